package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

/**
 * Mirrors the observed value onto batterySwitch inverted, so true leaves the switch unchecked.
 */
public final class BatterySwitchInverseObserver implements Observer {
    public final SettingsFragment this$0;

    public BatterySwitchInverseObserver(SettingsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object t) {
        SettingsFragment fragment = this.this$0;
        Boolean value = (Boolean) t;
        SettingsBinding binding = fragment.binding;
        SwitchCompat batterySwitch;
        if (binding == null) {
            batterySwitch = null;
        } else {
            batterySwitch = binding.switchBattery;
        }
        if (batterySwitch != null) {
            // A null value would throw when unboxed. A missing binding or switch makes the update
            // a no-op.
            batterySwitch.setChecked(!value);
        }
    }
}
