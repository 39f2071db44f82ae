/*
 * Keeps switchDate in step with the observed Boolean in inverted form, checking it when the value
 * is false and unchecking it when true.
 */
package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

public final class DateSwitchObserver implements Observer {
    public final SettingsFragment fragment;

    public DateSwitchObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean value = (Boolean) t;
        SettingsBinding binding = fragment.binding;
        SwitchCompat dateSwitch;
        // A null binding or switch leaves nothing to update.
        if (binding == null) {
            dateSwitch = null;
        } else {
            dateSwitch = binding.switchDate;
        }
        if (dateSwitch != null) {
            dateSwitch.setChecked(!value);
        }
    }
}
