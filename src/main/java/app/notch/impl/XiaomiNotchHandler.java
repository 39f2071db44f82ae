/*
 * Applies cutout flags by calling Window's addExtraFlags through reflection on the activity's
 * window.
 */
package app.notch.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Method;

import app.notch.NotchCompat;

@TargetApi(26)
public class XiaomiNotchHandler implements NotchCompat {

    @Override
    public void applyCutoutFlags(Activity activity) {
        try {
            // Window#addExtraFlags is hidden, so it is called by reflection.
            Method addExtraFlagsMethod = Window.class.getMethod("addExtraFlags", int.class);
            // Three flag bits are ORed into one argument; any exception, including a missing
            // method or a null activity, is swallowed and the window is left unchanged.
            addExtraFlagsMethod.invoke(activity.getWindow(), 0x00000100 | 0x00000200 | 0x00000400);
        } catch (Exception ignored) {
        }
    }

}
