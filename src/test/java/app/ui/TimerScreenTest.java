/*
 * Tests the timer screen, which one left swipe through flipController reaches from the clock
 * screen. shown joins the hour, minute and second flip cards with the timer_time text. label joins
 * the round type with whether the reset button is visible, so each assertion checks a whole screen
 * state in one string. TestApp.runFor advances time between clicks.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class TimerScreenTest {

    private static View swipeToTimer() {
        MainActivity activity = TestApp.start(false);
        activity.flipController.onSwipeLeft();
        TestApp.runFor(300);
        return ((TimerFragment) TestApp.screen(activity)).requireView();
    }

    private static String shown(View root) {
        return TestApp.card(root.findViewById(R.id.timer_hour)) + ":"
                + TestApp.card(root.findViewById(R.id.timer_minute)) + ":"
                + TestApp.card(root.findViewById(R.id.timer_second)) + " "
                + ((TextView) root.findViewById(R.id.timer_time)).getText();
    }

    private static String label(View root) {
        return ((TextView) root.findViewById(R.id.timer_type)).getText() + " "
                + (root.findViewById(R.id.reset_timer).getVisibility() == View.VISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startRunsTheCounterAndResetBringsItBack() {
        View root = swipeToTimer();
        // 2500 ms of running shows two whole seconds. The second click and 1000 ms more make 3500
        // ms, shown as three, so the count keeps going across that click.
        root.findViewById(R.id.start_timer).performClick();
        TestApp.runFor(2500);
        assertEquals("00:00:02 00:02", shown(root));
        root.findViewById(R.id.start_timer).performClick();
        TestApp.runFor(1000);
        assertEquals("00:00:03 00:03", shown(root));
        // the elapsed time stands clear of the round label's dots
        assertTrue(root.findViewById(R.id.timer_time).getLeft() >= root.findViewById(R.id.timer_indicator_4).getRight());

        // Reset brings the cards back to zero and the elapsed text to 0, and the label returns to
        // focus with reset visible.
        root.findViewById(R.id.reset_timer).performClick();
        TestApp.runFor(1500);
        assertEquals("00:00:00 0", shown(root));
        assertEquals("Focus true", label(root));
    }

    @Test
    public void runningTimerKeepsItsTimeWhenTheScreenComesBack() {
        View root = swipeToTimer();
        root.findViewById(R.id.start_timer).performClick();
        TestApp.runFor(2500);
        MainActivity activity = (MainActivity) root.getContext();
        // Two left swipes go from timer to clock and back to timer. With 2500 + 300 + 300 = 3100
        // ms passed, the check accepts either the 2 s or the 3 s reading.
        activity.flipController.onSwipeLeft();
        TestApp.runFor(300);
        activity.flipController.onSwipeLeft();
        TestApp.runFor(300);
        String time = shown(((TimerFragment) TestApp.screen(activity)).requireView());
        assertTrue(time, time.equals("00:00:02 00:02") || time.equals("00:00:03 00:03"));
    }

    @Test
    public void startButtonStepsThroughFocusAndBreaks() {
        View root = swipeToTimer();
        View start = root.findViewById(R.id.start_timer);
        assertEquals("Focus true", label(root));
        // Each click moves to the next round with no time run. Reset shows only in focus rounds,
        // and the fifth and sixth clicks both give the long break.
        String[] labels = {"Short Break false", "Focus true", "Short Break false", "Focus true",
                "Long Break false", "Long Break false"};
        for (String expected : labels) {
            start.performClick();
            TestApp.runFor(0);
            assertEquals(expected, label(root));
        }
    }
}
