/*
 * Handles a click on the screen-protect check: after logging "click_screen_protect", a locked
 * fragment shows its unlock dialog, while an unlocked one derives the new setting from
 * screenCheck, posts it to the view model's screenProtect and saves it under "screen_protect".
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.binding.layout.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import outline.AnalyticsHelper;

public final class ScreenProtectClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ScreenProtectClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = AnalyticsHelper.createEventBundle(fragment, "fragment", "click_screen_protect", "eventName", "event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_screen_protect", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!fragment.isUnlocked()) {
            fragment.showUnlockDialog();
        } else {
            SettingsBinding binding = fragment.binding;
            Boolean checked = null;
            if (binding != null) {
                CompoundButton button = binding.screenCheck;
                if (button != null) {
                    checked = button.isChecked();
                }
            }
            // protect is true only when the check reads unchecked; a checked box, or a missing
            // binding or check whose null does not equal FALSE, gives false.
            boolean protect = Intrinsics.areEqual(checked, Boolean.FALSE);
            fragment.getViewModel().screenProtect.postValue(protect);
            AppUtils.put("screen_protect", protect);
        }
    }
}
