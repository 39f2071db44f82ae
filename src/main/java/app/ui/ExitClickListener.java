/*
 * On click, finishes the guide dialog's host activity along with the activities below it in the
 * same task that share its affinity. If the fragment has no activity, nothing happens.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final GuideDialogFragment guideDialogFragment;

    public ExitClickListener(GuideDialogFragment guideDialogFragment) {
        this.guideDialogFragment = guideDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.guideDialogFragment.getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
