/*
 * Applies a theme name posted to MainActivity, then rebuilds the main fragment so its views are
 * created under the new theme. "system" is first resolved from the device's night-mode flag, and
 * an unknown name keeps the current theme.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;

public final class ThemeObserver implements Observer {
    public final MainActivity activity;

    public ThemeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        String theme = (String) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(theme, "system")) {
            String str = "light";
            // Example: with the device in night mode, the masked uiMode equals UI_MODE_NIGHT_YES,
            // so "system" becomes "dark" and AppTheme is applied.
            if ((mainActivity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                str = "dark";
            }
            theme = str;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(theme, "light")) {
            mainActivity.setTheme(R.style.AppLightTheme);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(theme, "dark")) {
            mainActivity.setTheme(R.style.AppTheme);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(theme, "pandar")) {
            mainActivity.setTheme(R.style.AppPandaTheme);
        }
        // setTheme affects only views inflated after the call, so an existing fragment is replaced
        // by a new MainFragment, which also becomes the activity's flipController. With an empty
        // container, nothing is added here.
        if (mainActivity.getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            MainFragment mainFragment = new MainFragment();
            mainActivity.flipController = mainFragment;
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, mainFragment);
            transaction.commit();
        }
    }
}
