/*
 * Handles the tomato vibration setting: after logging "click_tomato_vib", it inverts switchVib's
 * checked state, posts the result to the view model's tomatoVibration, saves it as "tomato_vib"
 * and logs a second event under the same name carrying the new value.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.binding.layout.SettingsBinding;
import app.clock.viewmodel.DisplayViewModel;
import kotlin.jvm.internal.Intrinsics;
import outline.AnalyticsHelper;

public final class TomatoVibClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TomatoVibClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = AnalyticsHelper.createEventBundle(fragment, "fragment", "click_tomato_vib", "eventName", "event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_tomato_vib", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SettingsBinding binding = fragment.binding;
        Boolean checked = null;
        if (binding != null) {
            CompoundButton button = binding.switchVib;
            if (button != null) {
                checked = button.isChecked();
            }
        }
        // Only a switch that reads checked counts; a null binding or switch yields false.
        boolean isChecked = Intrinsics.areEqual(checked, Boolean.TRUE);
        DisplayViewModel viewModel = fragment.getViewModel();
        // Inverting means a checked switch turns vibration off and an unchecked or missing one
        // turns it on, so a missing binding always enables vibration.
        boolean vibrate = !isChecked;
        viewModel.tomatoVibration.postValue(vibrate);
        AppUtils.put("tomato_vib", vibrate);
        Bundle vibBundle = new Bundle();
        vibBundle.putBoolean("tomato_vib", vibrate);
        vibBundle.putString("event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_tomato_vib", vibBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
