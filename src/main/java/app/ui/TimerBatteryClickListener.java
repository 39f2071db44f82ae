/*
 * Sets the stats view model's hide-battery flag from the clicked view's alpha: a fully transparent
 * view asks to show the battery, and one at 0.6 or more asks to hide it.
 */
package app.ui;

import android.view.View;

public final class TimerBatteryClickListener implements View.OnClickListener {

    public final TimerFragment timerFragment;

    public TimerBatteryClickListener(final TimerFragment timerFragment) {
        this.timerFragment = timerFragment;
    }

    @Override
    public final void onClick(final View view) {
        final TimerFragment timerFragment = this.timerFragment;

        // Clicks are ignored while the view is only partly faded in
        final boolean shown = view.getAlpha() > 0.0f;
        // For example, alpha 0.3 is skipped and 0.0 sets the flag to false.
        if (!shown || !(view.getAlpha() < 0.6)) {
            final boolean hide = view.getAlpha() > 0.0f;
            timerFragment.getStatsViewModel().setHideBattery(hide);
        }
    }
}
