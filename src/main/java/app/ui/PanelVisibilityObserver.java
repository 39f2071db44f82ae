/*
 * Switches the settings screen between its pro and free states: a posted true calls
 * unlockProFeatures and false calls lockProFeatures. The posted value must not be null, since
 * unboxing null throws.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PanelVisibilityObserver implements Observer {
    public final SettingsFragment settingsFragment;

    public PanelVisibilityObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment this$0 = this.settingsFragment;
        Boolean isVisible = (Boolean) obj;
        if (isVisible.booleanValue()) {
            this$0.unlockProFeatures();
        } else {
            this$0.lockProFeatures();
        }
    }
}
