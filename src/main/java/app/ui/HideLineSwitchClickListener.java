/*
 * Handles a tap on the hide-line switch in settings. It logs an analytics event, reads the
 * switch's checked state, posts that state to the view model's hideLine and saves it under
 * "hide_line".
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.AppUtils;
import app.binding.layout.SettingsBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;
import support.AnalyticsHelper;

public final class HideLineSwitchClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public HideLineSwitchClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = AnalyticsHelper.buildEventBundle(settingsFragment, "settingsFragment", "click_switch_line", "eventName", "event", "click");
        // An analytics failure is only printed, so the setting is still applied.
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_switch_line", bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        SettingsBinding settingsBinding = settingsFragment.binding;
        Boolean checked = null;
        if (settingsBinding != null) {
            CompoundButton switchLine = settingsBinding.switchLine;
            if (switchLine != null) {
                checked = switchLine.isChecked();
            }
        }
        // When the binding or the switch is missing, checked stays null, and null counts as false
        // here.
        boolean hideLine = kotlin.jvm.internal.Intrinsics.areEqual(checked, Boolean.TRUE);
        // postValue hands the value to the main thread later, so observers see it after this click
        // handler returns.
        settingsFragment.getViewModel().hideLine.postValue(Boolean.valueOf(hideLine));
        AppUtils.put("hide_line", Boolean.valueOf(hideLine));
    }
}
