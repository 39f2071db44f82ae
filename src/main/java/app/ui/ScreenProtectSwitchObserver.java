/*
 * Copies the observed Boolean straight onto screenCheck, without the inversion the battery and
 * date switch observers apply; a null binding or check makes it a no-op.
 */
package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

public final class ScreenProtectSwitchObserver implements Observer {
    public final SettingsFragment fragment;

    public ScreenProtectSwitchObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean value = (Boolean) t;
        SettingsBinding binding = fragment.binding;
        SwitchCompat screenProtectSwitch;
        if (binding == null) {
            screenProtectSwitch = null;
        } else {
            screenProtectSwitch = binding.screenCheck;
        }
        if (screenProtectSwitch != null) {
            screenProtectSwitch.setChecked(value);
        }
    }
}
