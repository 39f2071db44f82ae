/*
 * Drives the main activity's settings bottom sheet under Robolectric and checks what it shows,
 * what it stores through AppUtils and how the activity reacts. Each test seeds preferences before
 * TestApp.start. It then reaches the sheet by an upward swipe or by showing a SettingsFragment
 * under TAG, and acts through the helpers. Every helper idles the main looper, so fragment
 * transactions, dialogs and posted work finish before the next assertion. A choice row is worked
 * by clicking it and then calling pick, which reads the latest AlertDialog, so each pick must
 * follow the click that opened its dialog.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Collections;
import java.util.function.Predicate;

import app.AppUtils;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SettingsSheetTest {
    /**
     * Tag under which open shows the sheet and under which sheet looks it up. The swipe test finds
     * the sheet the activity opens itself under this same name, so the two must match.
     */
    static final String TAG = SettingsFragment.class.getName();

    static void idle() {
        // Runs the tasks now due on the main looper, so work posted by the step before has
        // happened when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks and then idles, because a click handler that commits a fragment, shows a dialog or
     * posts an update leaves that work queued until the looper runs.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger down and up at the view's centre, or with dy a swipe from there. */
    static void touch(Predicate<MotionEvent> target, View at, float dy) {
        // Starts at the view's centre in window coordinates; for a 100x40 view at (10, 300) that
        // is (60, 320).
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        float x = xy[0] + at.getWidth() / 2f, y = xy[1] + at.getHeight() / 2f;
        // The three events share one down time and are 40 ms apart, and the move goes half the
        // distance. With dy -200 the finger goes from y to y-100 to y-200; with dy 0 all three sit
        // on one spot and read as a tap. The boolean from target.test is ignored, and a Predicate
        // fits both onTouchEvent and dispatchTouchEvent.
        long t = SystemClock.uptimeMillis();
        target.test(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.test(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        target.test(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    static SettingsFragment sheet(MainActivity activity) {
        // Returns null when no sheet is shown under TAG, which is how the tests tell that closing
        // worked.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    static SettingsFragment open(MainActivity activity) {
        // show only schedules the fragment transaction, so the looper must idle before the lookup,
        // or sheet would return null.
        new SettingsFragment().show(activity.getSupportFragmentManager(), TAG);
        idle();
        return sheet(activity);
    }

    /** Picks item i of the single-choice dialog the last click opened. */
    static void pick(int i) {
        // The item view is built fresh from the adapter and passed with the position as its id, so
        // the list's click listener runs as it would for a real tap.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
    }

    /** The pro dialog is open (then closed again). */
    static void assertProShown(MainActivity activity) {
        ProFragment pro = (ProFragment) activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName());
        assertNotNull("pro dialog", pro);
        // Dismissing matters: a pro dialog left open would let a later assertProShown pass on the
        // old dialog even if the next row opened none.
        pro.dismiss();
        idle();
    }

    static String str(TextView view) {
        return view.getText().toString();
    }

    /** Whether the main screen was inflated in the theme with this window background. */
    static boolean screenIs(MainActivity activity, int color) {
        TypedValue value = new TypedValue();
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        // resolveRefs true follows a colour reference, so value.data holds the colour itself and
        // can be compared with getColor. The theme is read from the screen view's context, the one
        // it was inflated with.
        screen.getContext().getTheme().resolveAttribute(R.attr.flip_window_bg_color, value, true);
        return value.data == activity.getColor(color);
    }

    @Test
    public void sheetOpensOnSwipeShowsValuesAndCloses() {
        // Seeded before start so the sheet has these values to show; hide_date false appears below
        // as a checked switch, since the switch is on while the date is shown.
        AppUtils.put("theme_key", "pandar");
        AppUtils.put("rotation", "portrait");
        AppUtils.put("font", "VT323");
        AppUtils.put("sound", "drip");
        AppUtils.put("hide_date", false);
        MainActivity activity = TestApp.start(false);
        // A 200 px upward swipe from the centre of the content view, handed to the activity's own
        // touch handling.
        touch(activity::onTouchEvent, activity.findViewById(android.R.id.content), -200);
        SettingsFragment sheet = sheet(activity);
        FrameLayout bottom = sheet.requireDialog().findViewById(R.id.design_bottom_sheet);
        // Opened by a swipe, the sheet must be fully expanded and as tall as the display metrics
        // report.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottom).getState());
        assertEquals(activity.metrics.heightPixels, bottom.getLayoutParams().height);
        assertEquals("Panda", str(sheet.requireView().findViewById(R.id.tv_theme)));
        assertEquals("Portrait", str(sheet.binding.rotationText));
        assertEquals("VT323", str(sheet.binding.fontValueText));
        assertEquals("Drip", str(sheet.binding.soundValueText));
        assertTrue(sheet.binding.switchDate.isChecked());
        assertEquals("1.0", str(sheet.binding.versionText));

        click(sheet.binding.closeIcon);
        assertNull(sheet(activity));
        sheet = open(activity);
        bottom = sheet.requireDialog().findViewById(R.id.design_bottom_sheet);
        // Setting the collapsed state from code must close the sheet: after 500 ms of running, no
        // fragment remains under TAG.
        BottomSheetBehavior.from(bottom).setState(BottomSheetBehavior.STATE_COLLAPSED);
        TestApp.runFor(500);
        assertNull(sheet(activity));
    }

    @Test
    public void themeIsStoredLabelledAndRebuildsTheScreen() {
        MainActivity activity = TestApp.start(false);
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        click(open(activity).binding.changeThemeLayout);
        pick(1); // Light
        // 300 ms lets the theme change replace the screen fragment; assertNotSame shows that a new
        // fragment was made, rather than the old one being restyled.
        TestApp.runFor(300);
        assertEquals("light", AppUtils.get("theme_key", ""));
        assertNotSame(before, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(screenIs(activity, R.color.light_window_bg));
        // A fresh sheet reads the stored theme back as its label.
        assertEquals("Light", str(open(activity).requireView().findViewById(R.id.tv_theme)));

        // "system" follows the night mode of the configuration.
        click(sheet(activity).binding.changeThemeLayout);
        pick(0);
        TestApp.runFor(300);
        assertEquals("system", AppUtils.get("theme_key", ""));
        // Under the test's default, non-night configuration, system resolves to the light theme.
        assertTrue(screenIs(activity, R.color.light_window_bg));
        // A copy of the configuration with the night bit set is pushed into the resources and
        // handed to onConfigurationChanged directly, because no real configuration change happens
        // here. The rebuilt screen must then take the dark background.
        Configuration night = new Configuration(activity.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        activity.getResources().updateConfiguration(night, activity.getResources().getDisplayMetrics());
        activity.onConfigurationChanged(night);
        TestApp.runFor(300);
        assertTrue(screenIs(activity, R.color.dark_window_bg));

        // A label with no mapped value gives the dark theme.
        SettingsFragment sheet = open(activity);
        // The listener is driven without its dialog: position 0 of a one-item list holding
        // R.string.sensor, with the sheet's dialog passed as the interface.
        new OptionSelectListener(Collections.singletonList(R.string.sensor), sheet).onClick(sheet.requireDialog(), 0);
        TestApp.runFor(300);
        assertEquals("dark", AppUtils.get("theme_key", ""));
    }

    @Test
    public void rotationIsStoredAndAppliedAndTheSensorFollowsResume() {
        AppUtils.put("first_use", false);
        // Built through a controller rather than TestApp.start, because the pause and resume below
        // need it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The shadow of the activity's own sensor manager tells whether the sensor listener is
        // registered.
        ShadowSensorManager sensors = shadowOf(activity.sensorController.sensorManager);
        click(open(activity).binding.changeRotationLayout);
        // Items by position, as the stored values and requested orientations show: 1 landscape, 3
        // sensor, 2 portrait. The idle inside pick is all that runs before the orientation is
        // checked.
        pick(1);
        assertEquals("landscape", AppUtils.get("rotation", ""));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals("Landscape", str(open(activity).binding.rotationText));

        click(sheet(activity).binding.changeRotationLayout);
        pick(3);
        assertEquals("sensor", AppUtils.get("rotation", ""));
        // Sensor requests no fixed orientation and registers the listener, which must come off on
        // pause and back on on resume.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(sensors.hasListener(activity.sensorController.listener));
        controller.pause();
        assertFalse(sensors.hasListener(activity.sensorController.listener));
        controller.resume();
        assertTrue(sensors.hasListener(activity.sensorController.listener));

        click(open(activity).binding.changeRotationLayout);
        pick(2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Moving from sensor to portrait removes the listener again.
        assertFalse(sensors.hasListener(activity.sensorController.listener));
    }

    @Test
    public void switchesShowAndStoreTheirValuesAndProRowsStayLocked() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = open(activity);
        FlipView hour = TestApp.screen(activity).requireView().findViewById(R.id.flip_hour);
        // The switch is on while the line, child 3 of the hour FlipView, is visible, so on means
        // shown.
        assertTrue(sheet.binding.switchLine.isChecked());
        assertEquals(View.VISIBLE, hour.getChildAt(3).getVisibility());
        // A finger on the switch itself taps the row.
        touch(sheet.requireView().getRootView()::dispatchTouchEvent, sheet.binding.switchLine, 0);
        assertTrue(AppUtils.get("hide_line", false));
        assertFalse(sheet.binding.switchLine.isChecked());
        assertEquals(View.GONE, hour.getChildAt(3).getVisibility());

        // Each row flips its stored flag and its switch together: hide_date goes to false with the
        // switch on, and tomato_vib goes to true.
        click(sheet.binding.switchDateLayout);
        assertFalse(AppUtils.get("hide_date", true));
        assertTrue(sheet.binding.switchDate.isChecked());
        click(sheet.binding.vibLayout);
        assertTrue(AppUtils.get("tomato_vib", false));
        assertTrue(sheet.binding.switchVib.isChecked());

        // Pro rows while unpaid: the pro dialog, nothing stored.
        click(sheet.binding.switchBatteryLayout);
        assertProShown(activity);
        // The default given to get equals the expected value, so these checks pass whether the key
        // is missing or left as it was.
        assertTrue(AppUtils.get("hide_battery", true));
        assertFalse(sheet.binding.switchBattery.isChecked());
        click(sheet.binding.screenProtectLayout);
        assertProShown(activity);
        assertFalse(AppUtils.get("screen_protect", false));
        assertFalse(sheet.binding.screenCheck.isChecked());
    }
}
