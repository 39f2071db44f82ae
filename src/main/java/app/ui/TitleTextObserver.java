/*
 * Shows each posted string in the font value text of the settings layout and skips the update
 * while there is no binding. A null string leaves the text empty.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;

public final class TitleTextObserver implements Observer {
    public final SettingsFragment settingsFragment;

    public TitleTextObserver(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TextView textView;
        String text = (String) obj;
        SettingsBinding settingsBinding = settingsFragment.binding;
        if (!(settingsBinding == null || (textView = settingsBinding.fontValueText) == null)) {
            textView.setText(text);
        }
    }
}
