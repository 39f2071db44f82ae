package app.ui;

import androidx.lifecycle.Observer;

import com.mad.zenflipclock.ui.MainActivity;

/**
 * Turns the idle colour shift (screen protection) on or off.
 */
public final class ActivityFlagObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public ActivityFlagObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean screenProtect) {
        activity.isFlipping = Boolean.TRUE.equals(screenProtect);
    }
}
