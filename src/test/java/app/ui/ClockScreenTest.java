/*
 * Starts the app under Robolectric and checks the clock screen. It compares the cards and labels
 * against the wall clock, counts the battery view's painted pixels at several levels, and checks
 * the guide dialog on first start. It also checks the theme preference migration run by the
 * application's onCreate. The clock runs on real time, so the time checks allow the cards to lag
 * by up to two seconds.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;
import com.mad.zenflipclock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.AppUtils;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ClockScreenTest {

    @Test
    public void clockShowsTheCurrentTime() {
        MainActivity activity = TestApp.start(false);
        // Extra real time ensures at least one flip has ended, so the cards show a recent time.
        TestApp.runFor(1500);
        Fragment screen = TestApp.screen(activity);
        assertTrue(screen instanceof ClockDisplayFragment);
        // The clock screen keeps the display on while it is shown.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View root = screen.requireView();
        long now = System.currentTimeMillis();
        TestApp.assertShowsTime("mm", now, TestApp.card(root.findViewById(R.id.flip_minute)));
        // The pattern is "h" because the default is the 12-hour mode without a leading zero.
        TestApp.assertShowsTime("h", now, TestApp.card(root.findViewById(R.id.flip_hour)));
        String seconds = TestApp.card(root.findViewById(R.id.flip_second_1)) + TestApp.card(root.findViewById(R.id.flip_second_2));
        int shown = Integer.parseInt(seconds);
        int second = (int) (now / 1000 % 60);
        // Lets the shown seconds trail by up to two, even across the minute's wrap. For example,
        // at second 1 with 59 shown, (1 - 59 + 60) % 60 is 2, which passes.
        assertTrue(seconds, (second - shown + 60) % 60 <= 2);
        TestApp.assertShowsTime("E", now, text(root, R.id.tv_week));
        TestApp.assertShowsTime("yyyy-MM-dd", now, text(root, R.id.tv_date));
        // The period shown is the one whose label is fully opaque; the other label must be fully
        // transparent.
        boolean pm = root.findViewById(R.id.tv_pm).getAlpha() == 1f;
        TestApp.assertShowsTime("a", now, pm ? "PM" : "AM");
        View period = root.findViewById(pm ? R.id.tv_pm : R.id.tv_am);
        assertEquals(1f, period.getAlpha(), 0f);
        assertEquals(0f, root.findViewById(pm ? R.id.tv_am : R.id.tv_pm).getAlpha(), 0f);
        assertFalse(((TextView) period).getText().toString().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void batteryLevelAndChargingAreDrawn() {
        MainActivity activity = TestApp.start(false);
        View battery = TestApp.screen(activity).requireView().findViewById(R.id.battery);
        int low = batteryPixels(activity, battery, 20, 0);
        int high = batteryPixels(activity, battery, 80, 0);
        int charging = batteryPixels(activity, battery, 80, BatteryManager.BATTERY_PLUGGED_AC);
        // More charge must paint more pixels, and being plugged in must change the drawing at the
        // same level.
        assertTrue(low + " < " + high, low < high);
        assertTrue(high + " != " + charging, high != charging);
    }

    @Test
    public void guideShowsOnTheFirstStartOnly() {
        MainActivity first = TestApp.start(true);
        GuideDialogFragment guide = (GuideDialogFragment) first.getSupportFragmentManager()
                .findFragmentByTag("GuideDialogFragment");
        // start(true) leaves first_use unset, so the guide shows.
        assertTrue(guide.getDialog().isShowing());
        guide.binding.okText.performClick();
        idle();
        // Tapping OK stores first_use as false and removes the dialog.
        assertFalse(AppUtils.get("first_use", true));
        assertNull(first.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));

        // start(true) only skips writing the flag; the false stored by the first run keeps the
        // guide away.
        MainActivity second = TestApp.start(true);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("GuideDialogFragment"));
    }

    @Test
    public void themeMigrationRunsOnceAndAutoThemeWins() {
        ZApp app = (ZApp) RuntimeEnvironment.getApplication();
        AppUtils.getPreferences().edit().putBoolean("auto_theme", true).putBoolean("light_theme", true).commit();
        // With both old flags present, auto theme wins over light and gives "system". The old key
        // is then removed.
        app.onCreate();
        assertEquals("system", AppUtils.get("theme_key", "dark"));
        assertFalse(AppUtils.getPreferences().contains("auto_theme"));

        AppUtils.put("theme_key", "pandar");
        // Without auto_theme present, the migration leaves an existing theme_key alone.
        app.onCreate();
        assertEquals("pandar", AppUtils.get("theme_key", "dark"));

        AppUtils.getPreferences().edit().putBoolean("auto_theme", false).commit();
        // Writing auto_theme again makes the migration run again, and with it off the result is
        // "light".
        app.onCreate();
        assertEquals("light", AppUtils.get("theme_key", "dark"));
    }

    private static int batteryPixels(MainActivity activity, View battery, int level, int plugged) {
        // A sticky broadcast stays available, so the battery view gets it whether it reads the
        // sticky intent or listens for new ones.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
        // The bitmap starts fully transparent, so every non-zero pixel counted afterwards was
        // painted by the battery view.
        Bitmap bitmap = Bitmap.createBitmap(battery.getWidth(), battery.getHeight(), Bitmap.Config.ARGB_8888);
        battery.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper's clock by one second, so posted and delayed work due within it
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
