package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.binding.layout.PrivacyDialogBinding;

/**
 * Full-screen guide dialog. The OK, disagree and privacy controls get their click listeners here.
 */
public final class GuideDialogFragment extends c.k.b.c_2 {
  public PrivacyDialogBinding binding;

  @Override
  public View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int flags = PrivacyDialogBinding.defaultFlags;
    c.j.b_2 defaults = c.j.d_2.a;
    PrivacyDialogBinding binding = (PrivacyDialogBinding) ViewDataBinding.e(inflater, R.layout.layout_guide, container, false, null);
    this.binding = binding;
    View root;
    // A null binding gives a null root. Every later step checks the binding and its fields for
    // null.
    if (binding == null) {
      root = null;
    } else {
      root = binding.g;
    }
    return root;
  }

  @Override
  public void F(Bundle savedInstanceState) {
    super.F(savedInstanceState);
    int i = 2;
    b0 = i;
    // g0 reads c0 as the dialog's theme, so Theme_Panel here decides the dialog style.
    int id = android.R.style.Theme_Panel;
    c0 = id;
  }

  @Override
  public void N() {
    boolean bit = true;
    G = bit;
    Dialog dialog = g0;
    if (dialog != null) {
      h0 = false;
      dialog.show();
    }
    // After show(), the window is stretched to match its parent both ways, with a transparent
    // background and an opaque black navigation bar.
    dialog = g0;
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(w, h);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        ColorDrawable drawable = new ColorDrawable(0);
        window.setBackgroundDrawable(drawable);
        window.setNavigationBarColor(ViewCompat.MEASURED_STATE_MASK);
      }
    }
  }

  @Override
  public void P(View view, Bundle savedInstanceState) {
    Bundle bundle = new Bundle();
    bundle.putString("event", "page_enter");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("guide_fragment", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    PrivacyDialogBinding binding;
    // Both literals are equal, so this block always runs.
    boolean is_gp = "gp".equals("gp");
    if (is_gp) {
      TextView disagree = null;
      binding = this.binding;
      if (binding != null) {
        disagree = binding.disagreeText;
      }
      if (disagree != null) {
        // On this path the disagree text and privacy button are GONE, so their listeners below
        // can't be tapped.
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
      Context context = m();
      if (context != null) {
        binding = this.binding;
        if (binding != null) {
          TextView okText = binding.okText;
          if (okText != null) {
            // The label is looked up by the resource name "okay". It is skipped when there is no
            // context.
            String text = AppUtils.getStringByName(context, "okay");
            okText.setText(text);
          }
        }
      }
    }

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
  public Dialog g0(Bundle savedInstanceState) {
    Context context = U();
    int style = c0;
    Dialog dialog = new Dialog(context, style);
    Window window = dialog.getWindow();
    if (window != null) {
      // Translucent status and fullscreen flags are added before the dialog is returned, so they
      // are in place when it is first shown.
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

  public static final void show(c.k.b.r manager) {
    // Any exception while showing is printed and swallowed, so callers never see a failure.
    try {
      GuideDialogFragment fragment = new GuideDialogFragment();
      e.p.b.d_2 clazz = (e.p.b.d_2) e.p.b.o.a(GuideDialogFragment.class);
      String tag = clazz.b();
      fragment.i0(manager, tag);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
