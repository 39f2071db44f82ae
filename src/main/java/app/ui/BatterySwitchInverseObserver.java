/*
 * Mirrors an observed Boolean onto the battery switch in inverted form: true leaves switchBattery
 * unchecked and false checks it.
 */
package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

public final class BatterySwitchInverseObserver implements Observer {
    public final SettingsFragment fragment;

    public BatterySwitchInverseObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean value = (Boolean) t;
        SettingsBinding binding = fragment.binding;
        SwitchCompat batterySwitch;
        // A null binding or null switch makes the update a no-op.
        if (binding == null) {
            batterySwitch = null;
        } else {
            batterySwitch = binding.switchBattery;
        }
        if (batterySwitch != null) {
            batterySwitch.setChecked(!value);
        }
    }
}
