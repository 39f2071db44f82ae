package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.binding.layout.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import outline.AnalyticsHelper;

/**
 * Unlike the battery and screen-protect switches, this one has no unlock check. Every click
 * reaches setHideDate.
 */
public final class DateSwitchClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DateSwitchClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = AnalyticsHelper.createEventBundle(fragment, "fragment", "click_switch_date", "eventName", "event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_switch_date", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SettingsBinding binding = fragment.binding;
        Boolean checked = null;
        if (binding != null) {
            CompoundButton button = binding.switchDate;
            if (button != null) {
                checked = button.isChecked();
            }
        }
        // A missing binding or switch counts as unchecked, so setHideDate receives false.
        boolean isChecked = Intrinsics.areEqual(checked, Boolean.TRUE);
        fragment.getViewModel().setHideDate(isChecked);
    }
}
