/*
 * Handles a click on the battery setting: it first logs a "click_switch_battery" analytics event,
 * then either asks the user to unlock or forwards the switch's checked state to the view model's
 * setHideBattery.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.binding.layout.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import outline.AnalyticsHelper;

public final class BatterySwitchClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public BatterySwitchClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = AnalyticsHelper.createEventBundle(fragment, "fragment", "click_switch_battery", "eventName", "event", "click");
        // Analytics failures are printed and swallowed so they do not stop the setting from being
        // applied.
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_switch_battery", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the fragment reports it is locked, the dialog is shown instead and the switch state
        // is not read, so the view model keeps its current value.
        if (!fragment.isUnlocked()) {
            fragment.showUnlockDialog();
        } else {
            SettingsBinding binding = fragment.binding;
            Boolean checked = null;
            if (binding != null) {
                CompoundButton button = binding.switchBattery;
                if (button != null) {
                    checked = button.isChecked();
                }
            }
            // A missing binding or switch counts as unchecked, so setHideBattery receives false.
            boolean isChecked = Intrinsics.areEqual(checked, Boolean.TRUE);
            fragment.getViewModel().setHideBattery(isChecked);
        }
    }
}
