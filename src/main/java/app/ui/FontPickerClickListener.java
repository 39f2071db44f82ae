/*
 * Builds and shows a font choice dialog from ResourceCatalog.fontsByName. There is one row per
 * font name, each drawing the current date and time in that font. A radio button is checked on the
 * font that the settings view model holds. Rows past the third are marked for purchase unless the
 * fragment reports it is unlocked. Row and radio taps both go to one FontItemClickListener per
 * row, which receives the row index, the key list and the shared dialog holder. The click event is
 * logged only after the dialog is shown.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.AppUtils;
import app.clock.viewmodel.ResourceCatalog;
import app.model.FontConfig;
import app.theme.ThemeUtils;

public final class FontPickerClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;

  public FontPickerClickListener(SettingsFragment settingsFragment) {
    fragment = settingsFragment;
  }

  @Override
  public final void onClick(View itRaw) {
    final View it = itRaw;
    SettingsFragment fragment = this.fragment;
    String font = fragment.getViewModel().font.getValue();
    Map<String, FontConfig> fontsByName = ResourceCatalog.fontsByName;

    // Keys are copied in the map's iteration order. The index given to each row's listener is a
    // position in this list, so rows and keys stay aligned.
    ArrayList arr = new ArrayList(fontsByName.size());
    for (Map.Entry<String, FontConfig> entry : fontsByName.entrySet()) {
      String key = entry.getKey();
      arr.add(key);
    }

    List keys = arr;
    // indexOf gives -1 when the saved font is not a key, and then no radio starts checked.
    int selected = kotlin.collections.CollectionsKt.indexOf(keys, font);
    Context context = it.getContext();
    androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity());

    // Every row listener shares this holder. Its element field is set to the dialog before show(),
    // so it is filled before any row can be tapped.
    final kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
    final LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    int vpad = AppUtils.dpToPx(24);
    int hpad = AppUtils.dpToPx(16);
    root.setPadding(hpad, vpad, hpad, vpad);

    long current_millilis = System.currentTimeMillis();
    Date date = new Date(current_millilis);
    Locale loc = Locale.getDefault();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d H:mm", loc);
    String now_str = sdf.format(date);

    int index = 0;
    Iterator iterator = keys.iterator();
    while (iterator.hasNext()) {
      int i = index;
      int val = i + 1;
      String name = (String) iterator.next();
      // fonts after the first three are only for buyers
      boolean type_is_vip = i > 2 && !fragment.isUnlocked();
      FontItemClickListener fontSelectListener = new FontItemClickListener(holder, i, fragment, keys);
      LinearLayout item = new LinearLayout(context);
      item.setOrientation(LinearLayout.HORIZONTAL);
      item.setGravity(Gravity.CENTER_VERTICAL);
      RadioButton radio = new RadioButton(context);
      radio.setChecked(i == selected);
      radio.setOnClickListener(fontSelectListener);
      item.addView(radio);
      TextView label = new TextView(context);

      FontConfig fontConfig = ResourceCatalog.fontsByName.get(name);
      String path = fontConfig == null ? null : fontConfig.path;
      Typeface typeface;
      try {
        // A null or blank path, or an asset that fails to load, leaves the typeface null instead
        // of aborting the dialog.
        if (path != null && !kotlin.text.StringsKt.isBlank(path)) {
          AssetManager assetManager = ZApp.instance.getAssets();
          typeface = Typeface.createFromAsset(assetManager, path);
        } else {
          typeface = null;
        }
      } catch (Exception ex) {
        typeface = null;
      }
      label.setTypeface(typeface);
      label.setGravity(Gravity.CENTER_VERTICAL);
      label.setSingleLine(true);
      label.setEllipsize(TextUtils.TruncateAt.END);
      label.setIncludeFontPadding(false);
      int hpadding = AppUtils.dpToPx(8);
      label.setPadding(hpadding, 0, hpadding, 0);
      FontConfig scaleConfig = ResourceCatalog.fontsByName.get(name);
      // A missing config scales by 1. For example, scale 1.25 gives 18 × 1.25 = 22.5 dp text.
      float scale = scaleConfig == null ? 1f : scaleConfig.scale;
      label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f * scale);
      label.setText(now_str);
      if (type_is_vip) {
        int color = ThemeUtils.resolveBuyTextColor(context);
        label.setTextColor(color);
      }
      // Width 0 with weight 1 lets the label fill the space left beside the radio and the optional
      // 50 dp icon, ellipsizing long text.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.weight = 1f;
      item.addView(label, params);
      if (type_is_vip) {
        ImageView vip = new ImageView(context);
        vip.setImageResource(R.drawable.ic_vip);
        int pad = AppUtils.dpToPx(14);
        vip.setPadding(pad, pad, pad, pad);
        int size = AppUtils.dpToPx(Integer.valueOf(50));
        item.addView(vip, size, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      int itemHeight = AppUtils.dpToPx(Integer.valueOf(50));
      root.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
      item.setOnClickListener(fontSelectListener);
      index = val;
    }

    ScrollView scrollview = new ScrollView(context);
    scrollview.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    b.setView(scrollview);

    // The click is logged only after show(), so an exception while building rows logs nothing.
    Dialog dialog = b.create();
    holder.element = dialog;
    dialog.show();
    Bundle bundle = new Bundle();
    bundle.putString("event", "click");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("click_change_font", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
