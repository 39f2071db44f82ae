package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

/**
 * Sets switchLine to the inverse of the observed value. A missing binding or switch makes this
 * a no-op.
 */
public final class LineSwitchInverseObserver implements Observer {
    public final SettingsFragment fragment;

    public LineSwitchInverseObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean value = (Boolean) t;
        SettingsBinding binding = fragment.binding;
        SwitchCompat secondarySwitch;
        if (binding == null) {
            secondarySwitch = null;
        } else {
            secondarySwitch = binding.switchLine;
        }
        if (secondarySwitch != null) {
            secondarySwitch.setChecked(!value);
        }
    }
}
