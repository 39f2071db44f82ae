package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.logic.flipclockpro.R;

import app.AppUtils;
import app.notch.NotchCompat;
import app.notch.NotchManager;

/**
 * Base activity that picks its theme from "light_theme" and keeps the system bars hidden.
 */
public class FullscreenActivity extends androidx.appcompat.app.AppCompatActivity {
    public final void applyFullscreen() {
        NotchCompat notchCompat = NotchManager.instance.handler;
        if (notchCompat != null) {
            notchCompat.applyCutoutFlags(this);
        }
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, available only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            attrs.layoutInDisplayCutoutMode = 1;
        }
        getWindow().setAttributes(attrs);
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 2, 4 and 4096 are SYSTEM_UI_FLAG_HIDE_NAVIGATION, SYSTEM_UI_FLAG_FULLSCREEN and
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
        decorView.setSystemUiVisibility(systemUiVisibility | 2 | 4 | 4096);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i;
        Boolean bool = Boolean.FALSE;
        try {
            // If the preference read fails, the default false selects the dark AppTheme.
            bool = AppUtils.get("light_theme", bool);
        } catch (Exception e) {
        }
        if (bool.booleanValue()) {
            i = R.style.AppLightTheme;
        } else {
            i = R.style.AppTheme;
        }
        // setTheme has to run before super.onCreate so the theme applies to everything inflated
        // afterwards.
        setTheme(i);
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        View decorView = getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(systemUiVisibility | 2 | 4 | 4096);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen settings are reapplied each time the window regains focus.
        if (hasFocus) {
            applyFullscreen();
        }
    }
}
