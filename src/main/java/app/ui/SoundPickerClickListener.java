/*
 * Builds and shows a sound picker dialog in code when the sound setting is tapped. It lists the
 * keys of ResourceCatalog.soundsByName in the map's iteration order, one row per sound, each with
 * a preview button, a localized name and a check mark or pro badge. Every row gets a
 * SoundOptionClickListener that shares a holder for the dialog. After the dialog is shown, an
 * analytics event is logged.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.AppUtils;
import app.clock.viewmodel.ResourceCatalog;
import app.model.SoundConfig;
import app.theme.ThemeUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.util.ArrayList;
import java.util.Map;

public final class SoundPickerClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public SoundPickerClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.settingsFragment;
        Context context = view.getContext();
        String value = settingsFragment.getViewModel().sound.getValue();
        Map<String, SoundConfig> map = ResourceCatalog.soundsByName;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, SoundConfig> entry : map.entrySet()) {
            arrayList.add(entry.getKey());
        }
        // indexOf gives -1 when the current sound is null or not in the catalog, and then no row
        // gets a check mark.
        int selectedIndex = kotlin.collections.CollectionsKt.indexOf(arrayList, value);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(settingsFragment.requireActivity());
        // The dialog does not exist yet while the rows are built. This holder goes to every row
        // listener and is filled after create, so those listeners can reach the dialog once it is
        // shown.
        kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(24), AppUtils.dpToPx(16), AppUtils.dpToPx(24));
        int index = 0;
        for (Object obj : arrayList) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it is used.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            // Dividers go only between rows, so n sounds give n - 1 dividers, each half a dp high.
            if (index > 0) {
                View divider = new View(context);
                divider.setBackground(new ColorDrawable(1436129689));
                linearLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(0.5));
            }
            // sounds past the first two need the pro version
            boolean locked = index > 1 && !settingsFragment.isUnlocked();
            SoundOptionClickListener soundOptionClickListener = new SoundOptionClickListener(dialogRef, index, settingsFragment, arrayList);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView playView = new ImageView(context);
            // The first row gets no preview button, but its empty 50 dp image still takes up room,
            // so its name lines up with the other rows.
            if (index > 0) {
                playView.setPadding(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0);
                playView.setImageResource(R.drawable.play_light);
                playView.setOnClickListener(new DelayedPauseClickListener(playView, settingsFragment, context, str));
            }
            row.addView(playView, AppUtils.dpToPx(50), AppUtils.dpToPx(50));
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setIncludeFontPadding(false);
            textView.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            // The label comes from the string resource named "sound_" followed by the key.
            textView.setText(AppUtils.getStringByName(context, kotlin.jvm.internal.Intrinsics.stringPlus("sound_", str)));
            if (locked) {
                textView.setTextColor(ThemeUtils.resolveBuyTextColor(context));
            }
            // A width of zero with weight 1 gives the name all the space left between the icons,
            // and a name that is too long is cut off with an ellipsis at the end.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;
            row.addView(textView, layoutParams);
            // The check mark wins over the badge: a selected row that is also locked shows the
            // check, not the pro badge.
            if (selectedIndex == index) {
                ImageView checkView = new ImageView(context);
                checkView.setPadding(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0);
                checkView.setImageResource(R.drawable.ic_baseline_check_24);
                row.addView(checkView, AppUtils.dpToPx(50), ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (locked) {
                ImageView vipView = new ImageView(context);
                vipView.setImageResource(R.drawable.ic_vip);
                int padding = AppUtils.dpToPx(14);
                vipView.setPadding(padding, padding, padding, padding);
                row.addView(vipView, AppUtils.dpToPx(50), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            linearLayout.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(56));
            // Locked rows also get the click listener, so what a tap on them does is decided by
            // SoundOptionClickListener.
            row.setOnClickListener(soundOptionClickListener);
            index = nextIndex;
        }
        ScrollView scrollView = new ScrollView(context);
        // The scroll view lets a long list fit on a short screen.
        scrollView.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setView(scrollView);
        Dialog dialog = builder.create();
        dialogRef.element = dialog;
        dialog.show();
        Bundle bundle = new Bundle();
        bundle.putString("event", "click");
        // Logged after show, and an analytics failure is only printed, so the picker stays open.
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_change_sound", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
