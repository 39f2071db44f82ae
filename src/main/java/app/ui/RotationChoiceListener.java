/*
 * Applies the rotation picked in a choice dialog. The chosen position maps to a label resource id
 * and then to a stored value. That value is posted to the view model and saved under "rotation",
 * and then the dialog and the settings sheet both close.
 */
package app.ui;

import android.content.DialogInterface;

import app.AppUtils;
import app.clock.viewmodel.DisplayViewModel;
import app.theme.OrientationOptions;

public final class RotationChoiceListener implements DialogInterface.OnClickListener {
    public final SettingsFragment settingsFragment;

    public RotationChoiceListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        String str = OrientationOptions.labelResToValue.get(OrientationOptions.orientationLabelIds.get(i));
        DisplayViewModel viewModel = settingsFragment.getViewModel();
        // A label without a mapped value falls back to "system".
        if (str == null) {
            str = "system";
        }
        viewModel.rotation.postValue(str);
        AppUtils.put("rotation", str);
        settingsFragment.dismiss();
    }
}
