/*
 * Checks the main activity's gestures, its idle colour shift and how it keeps the system bars
 * hidden. Horizontal flings sent to onTouchEvent step between the tomato, clock and timer screens,
 * and an upward fling opens the settings sheet. Flings that start near an edge or travel only 60
 * dp must do nothing. The idle test sets the activity's lastTouchTime directly and lets
 * TestApp.runFor drive the periodic checks that start and stop the hue animator. A drawing test
 * renders a ColorFrameLayout into a bitmap to compare background and child pixels.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mad.zenflipclock.ui.ColorFrameLayout;
import com.mad.zenflipclock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import app.AppUtils;
import app.TestApp;
import app.notch.NotchManager;
import app.notch.impl.PieNotchHandler;

@RunWith(RobolectricTestRunner.class)
public class SwipeAndIdleTest {

    /** A finger moved by (dx, dy) from (x, y) in 80 ms. */
    private static void fling(MainActivity activity, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Events go straight to onTouchEvent with one down time, and the move is halfway: a fling
        // of (dx, 0) passes x + dx/2 at 40 ms and ends at x + dx at 80 ms.
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flingsSwitchScreensAndASwipeUpOpensSettings() {
        MainActivity activity = TestApp.start(false);
        float w = activity.metrics.widthPixels;
        float h = activity.metrics.heightPixels;
        // Forty percent of the width; on a 1080 px wide display that is 432 px. From the clock
        // screen, a right fling gives tomato and a second one the clock again; a left fling gives
        // timer and a second one the clock again.
        float far = w * 0.4f;
        fling(activity, w / 2, h / 2, far, 0);
        assertTrue(TestApp.screen(activity) instanceof TomatoFragment);
        fling(activity, w / 2, h / 2, far, 0);
        assertTrue(TestApp.screen(activity) instanceof ClockDisplayFragment);
        fling(activity, w / 2, h / 2, -far, 0);
        assertTrue(TestApp.screen(activity) instanceof TimerFragment);
        fling(activity, w / 2, h / 2, -far, 0);
        assertTrue(TestApp.screen(activity) instanceof ClockDisplayFragment);
        // The upward fling starts at 70% of the height and moves up by the same 40% of the width.
        fling(activity, w / 2, h * 0.7f, 0, -far);
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.class.getName()) instanceof SettingsFragment);
    }

    @Test
    public void flingsFromAnEdgeOrTooShortDoNothing() {
        MainActivity activity = TestApp.start(false);
        float w = activity.metrics.widthPixels;
        float h = activity.metrics.heightPixels;
        // Three flings start within 6% of the left, right or bottom edge and travel the distance
        // that worked above; two more travel only 60 dp from the centre. After all five, the clock
        // is still shown and no sheet exists.
        fling(activity, w * 0.06f, h / 2, w * 0.4f, 0);
        fling(activity, w * 0.94f, h / 2, -w * 0.4f, 0);
        fling(activity, w / 2, h * 0.97f, 0, -w * 0.4f);
        fling(activity, w / 2, h / 2, AppUtils.dpToPx(60), 0);
        fling(activity, w / 2, h / 2, 0, -AppUtils.dpToPx(60));
        assertTrue(TestApp.screen(activity) instanceof ClockDisplayFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
    }

    @Test
    public void idleScreenTurnsItsHueUntilProtectionIsTurnedOff() {
        ShadowChoreographer.setPaused(true);
        AppUtils.put("screen_protect", true);
        MainActivity activity = TestApp.start(false);
        ColorFrameLayout root = (ColorFrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Five seconds short of the timeout: nothing yet.
        activity.lastTouchTime = System.currentTimeMillis() - activity.timeoutMs + 5000;
        TestApp.runFor(1200);
        assertFalse(activity.animator.isRunning());
        // Long idle, but a touch comes before the next check.
        activity.lastTouchTime = 0;
        fling(activity, 100, 100, 0, 0);
        TestApp.runFor(1200);
        assertFalse(activity.animator.isRunning());
        // Past the timeout: the hue turns.
        activity.lastTouchTime = System.currentTimeMillis() - activity.timeoutMs - 1000;
        TestApp.runFor(1200);
        assertTrue(activity.animator.isRunning());
        // Index 0 of the 4x5 colour matrix is the red-to-red coefficient, which is 1 in the
        // identity; a turned hue moves it more than 0.01 away from that.
        assertNotEquals(1f, root.getCm().getArray()[0], 0.01f);
        // Protection off: the next check stops it.
        activity.getViewModel().screenProtect.setValue(false);
        TestApp.runFor(1200);
        assertFalse(activity.animator.isRunning());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hueTurnsEveryChannelOnceForBackgroundAndChildren() {
        // NATIVE graphics mode makes draw produce real pixels for the assertions to read back.
        MainActivity activity = TestApp.start(false);
        ColorFrameLayout root = new ColorFrameLayout(activity, null);
        root.setBackgroundColor(Color.BLUE);
        View child = new View(activity);
        child.setBackgroundColor(Color.BLUE);
        // The 10x10 child covers the top-left quarter, so (5, 5) is child and (15, 15) is
        // background only. Equal pixels there mean the child was turned once, not by itself and
        // again with the layer.
        root.addView(child, new ViewGroup.LayoutParams(10, 10));
        root.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 20, 20);
        root.setColor(45f);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // a quarter turn moves pure blue too, and the child is turned as much as the background
        assertNotEquals(Color.BLUE, bitmap.getPixel(15, 15));
        assertEquals(bitmap.getPixel(15, 15), bitmap.getPixel(5, 5));
    }

    @Test
    public void systemBarsAreHiddenAgainAfterTheyShow() {
        MainActivity activity = TestApp.start(false);
        View decor = activity.getWindow().getDecorView();
        // The mask keeps any other visibility bits out of the comparison.
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        assertTrue(NotchManager.instance.handler instanceof PieNotchHandler);

        // Clearing the flags, resetting the cutout mode and then reporting the change stands for
        // the bars showing. Once the looper runs, both the flags and the short-edges cutout mode
        // must be set again.
        decor.setSystemUiVisibility(0);
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        activity.getWindow().setAttributes(attrs);
        decor.dispatchSystemUiVisibilityChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
