package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

/**
 * Unlike the battery and date observers, this one is not inverted. The switch's checked state
 * equals the observed value.
 */
public final class ScreenProtectSwitchObserver implements Observer {
    public final SettingsFragment this$0;

    public ScreenProtectSwitchObserver(SettingsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object t) {
        SettingsFragment fragment = this.this$0;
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
