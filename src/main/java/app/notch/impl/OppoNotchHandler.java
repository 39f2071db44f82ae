/*
 * Satisfies NotchCompat with a no-op: applyCutoutFlags leaves the activity's window unchanged.
 */
package app.notch.impl;

import android.annotation.TargetApi;
import android.app.Activity;

import app.notch.NotchCompat;

@TargetApi(26)
public class OppoNotchHandler implements NotchCompat {

    @Override
    @Deprecated
    public void applyCutoutFlags(Activity activity) {
    }

}
