package app.notch;

import android.app.Activity;

/**
 * Per-device strategy for laying an activity's window out around a display cutout.
 */
public interface NotchCompat {

    /**
     * apply cutout flags to a spec {@link Activity}.
     */
    void applyCutoutFlags(Activity activity);

}
