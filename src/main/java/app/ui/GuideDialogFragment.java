/*
 * Shows a first-run guide as a full-screen, frameless dialog inflated through data binding.
 * onCreate picks the panel theme, onCreateDialog builds a plain Dialog with that theme and
 * fullscreen flags, and onStart stretches the window once the dialog exists. onViewCreated logs a
 * page-enter event, hides the disagree text and privacy button, and sets the OK text. It then
 * attaches the OK, exit and help click listeners. Callers open it through the static show method.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.binding.layout.PrivacyDialogBinding;

public final class GuideDialogFragment extends androidx.fragment.app.DialogFragment {
  /**
   * Set in onCreateView and read in onViewCreated, where each use re-checks it for null.
   */
  public PrivacyDialogBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PrivacyDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_guide, container, false);
    this.binding = binding;
    View root;
    // A null binding returns a null view, and each later step then skips its setup.
    if (binding == null) {
      root = null;
    } else {
      root = binding.getRoot();
    }
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getTheme() reads the theme set here, so Theme_Panel decides the dialog style.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Panel);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs after super.onStart(), so the dialog and its window exist when the size and colors are
    // set.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(w, h);
        // A transparent background, so only the layout's own background shows.
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(drawable);
        window.setNavigationBarColor(Color.BLACK);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Bundle bundle = new Bundle();
    bundle.putString("event", "page_enter");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("guide_fragment", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    PrivacyDialogBinding binding;
    boolean is_gp = "gp".equals("gp");
    if (is_gp) {
      // Hides the disagree text and privacy button, then sets the OK text from the string resource
      // named okay, looked up by name.
      TextView disagree = null;
      binding = this.binding;
      if (binding != null) {
        disagree = binding.disagreeText;
      }
      if (disagree != null) {
        disagree.setVisibility(View.GONE);
      }
      Button privacy = null;
      binding = this.binding;
      if (binding != null) {
        privacy = binding.showPrivacyButton;
      }
      if (privacy != null) {
        privacy.setVisibility(View.GONE);
      }
      Context context = getContext();
      if (context != null) {
        binding = this.binding;
        if (binding != null) {
          TextView okText = binding.okText;
          if (okText != null) {
            String text = AppUtils.getStringByName(context, "okay");
            okText.setText(text);
          }
        }
      }
    }

    // Listeners are set whether or not their views were hidden above; a GONE view receives no
    // taps.
    binding = this.binding;
    if (binding != null) {
      TextView okText = binding.okText;
      if (okText != null) {
        FirstUseDismissClickListener clickListener = new FirstUseDismissClickListener(this);
        okText.setOnClickListener(clickListener);
      }
    }

    binding = this.binding;
    if (binding != null) {
      TextView disagreeText = binding.disagreeText;
      if (disagreeText != null) {
        ExitClickListener clickListener1 = new ExitClickListener(this);
        disagreeText.setOnClickListener(clickListener1);
      }
    }

    binding = this.binding;
    if (binding != null) {
      Button privacy1 = binding.showPrivacyButton;
      if (privacy1 != null) {
        OpenHelpClickListener clickListener2 = new OpenHelpClickListener(this);
        privacy1.setOnClickListener(clickListener2);
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A plain Dialog rather than an AlertDialog, so no title or buttons frame the bound layout.
    // Both window flags are added before the dialog is shown.
    Context context = requireContext();
    int style = getTheme();
    Dialog dialog = new Dialog(context, style);
    Window window = dialog.getWindow();
    if (window != null) {
      int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      window.addFlags(flags);
    }
    window = dialog.getWindow();
    if (window != null) {
      int flags2 = WindowManager.LayoutParams.FLAG_FULLSCREEN;
      window.addFlags(flags2);
    }
    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  public GuideDialogFragment() {
  }

  /**
   * Creates a new instance on each call and tags it with the class's simple name. show() commits a
   * transaction, which throws IllegalStateException once the manager has saved its state; that
   * error is only printed.
   */
  public static final void show(androidx.fragment.app.FragmentManager manager) {
    try {
      GuideDialogFragment fragment = new GuideDialogFragment();
      kotlin.jvm.internal.ClassReference clazz = (kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GuideDialogFragment.class);
      String tag = clazz.getSimpleName();
      fragment.show(manager, tag);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
