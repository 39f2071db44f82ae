/*
 * Keeps the window edge-to-edge and immersive: onCreate picks the light or dark theme from the
 * light_theme preference, makes the system bars transparent and hides them, and applyFullscreen
 * repeats the cutout and immersive setup each time the window gains focus.
 */
package app.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.logic.flipclockpro.R;

import app.AppUtils;
import app.notch.NotchCompat;
import app.notch.NotchManager;

public class FullscreenActivity extends androidx.appcompat.app.AppCompatActivity {
    public final void applyFullscreen() {
        NotchCompat notchCompat = NotchManager.instance.handler;
        if (notchCompat != null) {
            // The NotchManager handler, when one is set, applies its cutout flags first; then on
            // API 28 and later the standard cutout mode lets content extend into short-edge
            // cutouts.
            notchCompat.applyCutoutFlags(this);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attrs);
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // The flags are ORed into the current visibility so bits already set are kept.
        decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i;
        Boolean bool = Boolean.FALSE;
        try {
            bool = AppUtils.get("light_theme", bool);
        } catch (Exception e) {
        }
        if (bool.booleanValue()) {
            i = R.style.AppLightTheme;
        } else {
            i = R.style.AppTheme;
        }
        // The theme is set before super.onCreate so the window and inflated views pick it up.
        setTheme(i);
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyFullscreen();
        }
    }
}
