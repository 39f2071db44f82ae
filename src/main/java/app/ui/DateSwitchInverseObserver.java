package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

/**
 * Sets switchLine, not switchDate, to the inverse of the observed value. A missing binding or
 * switch makes this a no-op.
 */
public final class DateSwitchInverseObserver implements Observer {
    public final SettingsFragment this$0;

    public DateSwitchInverseObserver(SettingsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onChanged(Object t) {
        SettingsFragment fragment = this.this$0;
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
