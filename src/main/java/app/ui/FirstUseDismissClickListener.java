/*
 * On click, stores false under "first_use" to record that the first-use guide has been seen, then
 * dismisses the guide. The flag is written before dismiss is called.
 */
package app.ui;

import android.view.View;

import app.AppUtils;

public final class FirstUseDismissClickListener implements View.OnClickListener {
    public final GuideDialogFragment guideDialogFragment;

    public FirstUseDismissClickListener(GuideDialogFragment guideDialogFragment) {
        this.guideDialogFragment = guideDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.guideDialogFragment;
        AppUtils.put("first_use", Boolean.FALSE);
        dialogFragment.dismiss();
    }
}
