package app.ui;

import androidx.lifecycle.Observer;

import com.mad.zenflipclock.ui.MainActivity;

/**
 * Turns the idle colour shift (screen protection) on or off.
 */
public final class ScreenProtectObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public ScreenProtectObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean screenProtect) {
        activity.screenProtect = Boolean.TRUE.equals(screenProtect);
    }
}
