/*
 * Copies a posted Boolean into the vibration switch of the settings layout and does nothing while
 * there is no binding or no switch. The posted value must not be null, since unboxing null throws.
 */
package app.ui;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

public final class SwitchStateObserver implements Observer {
    public final SettingsFragment settingsFragment;

    public SwitchStateObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SwitchCompat switchCompat;
        Boolean checked = (Boolean) obj;
        SettingsBinding settingsBinding = settingsFragment.binding;
        if (!(settingsBinding == null || (switchCompat = settingsBinding.switchVib) == null)) {
            switchCompat.setChecked(checked.booleanValue());
        }
    }
}
