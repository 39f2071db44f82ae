/*
 * Tests the tomato screen, which one right swipe reaches from the clock. It counts a focus period
 * down, plays sounds and vibrates at zero, and fades during the break before the next focus.
 * Durations come from focus_duration and break_duration, seeded before start. The second test
 * stops the fragment's own focusJob and drives a TimerObserver by hand with TimeState start times.
 * The time shown then follows only from those times and the work and rest lengths given to the
 * observer.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import app.AppUtils;
import app.TestApp;
import app.model.TimeState;
import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class TomatoScreenTest {

    private static TomatoFragment swipeToTomato(MainActivity activity) {
        activity.flipController.onSwipeRight();
        TestApp.runFor(300);
        return (TomatoFragment) TestApp.screen(activity);
    }

    private static String cards(View root) {
        return TestApp.card(root.findViewById(R.id.tomato_minute)) + ":"
                + TestApp.card(root.findViewById(R.id.tomato_second));
    }

    @Test
    public void focusCountsDownThenBreakThenFocusComesBack() {
        // Every media source gets a 60 s duration and no preparation delay, so the shadow players
        // can prepare the sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
        // 2 s of focus and 1 s of break, with vibration on. After 1000 ms one second is left, and
        // reset shows the full 00:02 again.
        AppUtils.put("focus_duration", 2000L);
        AppUtils.put("break_duration", 1000L);
        AppUtils.put("tomato_vib", true);
        TomatoFragment tomato = swipeToTomato(TestApp.start(false));
        View root = tomato.requireView();
        TestApp.runFor(1000);
        assertEquals("00:01", cards(root));
        root.findViewById(R.id.reset_tomato).performClick();
        TestApp.runFor(300);
        assertEquals("00:02", cards(root));

        // Once the 2 s have counted down, the end sound plays and the vibrator gets the pattern,
        // while the start sound is only prepared.
        TestApp.runFor(2000);
        assertEquals("00:00", cards(root));
        assertEquals(State.STARTED, shadowOf(tomato.endSound).getState());
        assertArrayEquals(new long[]{100, 200, 100, 200, 100, 200}, shadowOf(
                (Vibrator) tomato.requireContext().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertEquals(State.PREPARED, shadowOf(tomato.startSound).getState());

        // The break's fading keeps the main looper busy until the break's end clears it.
        TestApp.runFor(1000);
        // After the 1 s break the start sound plays. One second later focus is running again at
        // full length, with no animation left on the view.
        assertEquals(State.STARTED, shadowOf(tomato.startSound).getState());
        TestApp.runFor(1000);
        assertTrue(tomato.isRunning);
        assertEquals("00:02", cards(root));
        assertNull(root.getAnimation());
    }

    @Test
    public void remainingTimeAndPeriodSwitchRules() {
        TomatoFragment tomato = swipeToTomato(TestApp.start(false));
        View root = tomato.requireView();
        // Each visit from the clock screen starts a fresh 25-minute focus
        assertEquals("25:00", cards(root));
        // Stops the fragment's own countdown so that only the observer below sets the cards.
        tomato.focusJob.cancel(null);
        TestApp.runFor(0);

        // Work and rest lengths in seconds: 1500 is 25 minutes and 300 is five.
        Ref.LongRef work = new Ref.LongRef();
        work.element = 1500;
        Ref.LongRef rest = new Ref.LongRef();
        rest.element = 300;
        TimerObserver observer = new TimerObserver(tomato, work, rest, root);
        // Started 90.5 s ago, so 1500 - 90.5 = 1409.5 s remain, shown rounded up as 23:30. A start
        // 60 s in the future shows the full 25:00.
        observer.onChanged(new TimeState(System.currentTimeMillis() - 90_500));
        TestApp.runFor(0);
        assertEquals("23:30", cards(root));
        observer.onChanged(new TimeState(System.currentTimeMillis() + 60_000));
        TestApp.runFor(0);
        assertEquals("25:00", cards(root));

        // Zero without tomato_vib: no vibration, and the period goes on
        observer.onChanged(new TimeState(System.currentTimeMillis() - 1_500_000));
        TestApp.runFor(0);
        assertEquals("00:00", cards(root));
        assertNull(shadowOf((Vibrator) tomato.requireContext().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertTrue(tomato.isRunning);
        // A start time of 0 shows the full focus again.
        observer.onChanged(new TimeState(0L));
        TestApp.runFor(0);
        assertEquals("25:00", cards(root));

        // Past zero the focus turns into the fading break, and past the break's end back again
        observer.onChanged(new TimeState(System.currentTimeMillis() - 1_501_000));
        assertFalse(tomato.isRunning);
        assertSame(tomato.fadeOutAnimation, root.getAnimation());
        // In the break, the start time is measured against rest: 301 s ago is past the 300 s
        // break, so focus runs again.
        observer.onChanged(new TimeState(System.currentTimeMillis() - 301_000));
        assertTrue(tomato.isRunning);
        TestApp.runFor(0);
        assertEquals("25:00", cards(root));
    }

    @Test
    public void hideLineAppliesAndBatteryTapNeedsPro() {
        TomatoFragment tomato = swipeToTomato(TestApp.start(false));
        View root = tomato.requireView();
        FlipView second = root.findViewById(R.id.tomato_second);
        // The line is the last child of the second card; setting hideLine on the view model hides
        // it at once.
        View line = second.getChildAt(second.getChildCount() - 1);
        assertEquals(View.VISIBLE, line.getVisibility());
        tomato.getMainViewModel().hideLine.setValue(true);
        assertEquals(View.GONE, line.getVisibility());

        root.findViewById(R.id.battery).performClick();
        TestApp.runFor(0);
        // Without pro, the tap must leave hideBattery true.
        assertTrue(tomato.getMainViewModel().hideBattery.getValue());
    }
}
