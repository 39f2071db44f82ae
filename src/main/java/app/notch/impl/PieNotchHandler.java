package app.notch.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.notch.NotchCompat;

@TargetApi(28)
public class PieNotchHandler implements NotchCompat {

    @Override
    public void applyCutoutFlags(Activity activity) {
        // Lets the window extend into the cutout area on the short edges of the screen.
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attrs);
    }

}
