/*
 * Checks what taps on the clock screen do: each part toggles its own preference and fades, and a
 * tap during a fade is ignored. It also checks that the hour card follows the 12- or 24-hour mode
 * at midnight and noon, and that the flip sound plays once per shown second. Stored preferences
 * carry over between TestApp starts within a test, which is how restarts are checked.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.Calendar;

import app.AppUtils;
import app.TestApp;
import app.clock.viewmodel.ClockSettingsViewModel;
import app.model.TimeState;
import app.valvarex.view.SingleFlipView;

@RunWith(RobolectricTestRunner.class)
public class ClockTapsTest {

    private static View clock(MainActivity activity) {
        return TestApp.screen(activity).requireView();
    }

    private static float alpha(View root, int id) {
        return root.findViewById(id).getAlpha();
    }

    @Test
    public void tapsHideOrShowTheirPartAndARestartKeepsTheChoice() {
        View root = clock(TestApp.start(false));
        // Defaults: seconds and weekday shown, date and battery hidden, 12-hour.
        assertEquals(1f, alpha(root, R.id.flip_second_2), 0f);
        assertEquals(1f, alpha(root, R.id.tv_week), 0f);
        assertEquals(0f, alpha(root, R.id.tv_date), 0f);
        assertEquals(0f, alpha(root, R.id.battery), 0f);
        // One tap each: the first seconds card hides both seconds cards, the week, date and
        // battery parts toggle, and the AM label switches to the 24-hour mode.
        for (int id : new int[] {R.id.flip_second_1, R.id.tv_week, R.id.tv_date, R.id.battery, R.id.tv_am}) {
            root.findViewById(id).performClick();
        }
        TestApp.runFor(1200);
        // Checks both the running screen and a fresh start, so the new state must be applied and
        // also stored.
        for (View screen : new View[] {root, clock(TestApp.start(false))}) {
            assertEquals(0f, alpha(screen, R.id.flip_second_1), 0f);
            assertEquals(0f, alpha(screen, R.id.flip_second_2), 0f);
            assertEquals(0f, alpha(screen, R.id.tv_week), 0f);
            assertEquals(1f, alpha(screen, R.id.tv_date), 0f);
            assertEquals(1f, alpha(screen, R.id.battery), 0f);
            // In the 24-hour mode both period labels are hidden.
            assertEquals(0f, alpha(screen, R.id.tv_am) + alpha(screen, R.id.tv_pm), 0f);
            // The pattern is "HH" because the hour now has two digits, from 00 to 23.
            TestApp.assertShowsTime("HH", System.currentTimeMillis(), TestApp.card(screen.findViewById(R.id.flip_hour)));
        }
        assertTrue(AppUtils.get("hide_second", false));
        assertTrue(AppUtils.get("hide_week", false));
        assertFalse(AppUtils.get("hide_date", true));
        assertFalse(AppUtils.get("hide_battery", true));
        assertTrue(AppUtils.get("is_24_hour", false));
    }

    @Test
    public void aTapMidFadeChangesNothing() {
        // Fades then take looper time instead of ending at the next idle.
        ShadowChoreographer.setPaused(true);
        View root = clock(TestApp.start(false));
        View week = root.findViewById(R.id.tv_week);
        View date = root.findViewById(R.id.tv_date);
        // Hides the weekday first; the one-second idle at the end of runFor(0) lets that fade
        // finish at 0.
        week.performClick();
        TestApp.runFor(0);
        // Both fade in from 0; a tap while under way would hide them again.
        week.performClick();
        date.performClick();
        // Six 20 ms steps put both fades 120 ms in, partway through.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(week.getAlpha() > 0f && week.getAlpha() < 0.6f);
        assertTrue(date.getAlpha() > 0f && date.getAlpha() < 0.6f);
        // These taps land while the fades are still running, so they must neither reverse the
        // fades nor write the preferences.
        week.performClick();
        date.performClick();
        // runFor idles the looper for a further second, enough for both fades to finish.
        TestApp.runFor(0);
        assertEquals(1f, week.getAlpha(), 0f);
        assertEquals(1f, date.getAlpha(), 0f);
        assertFalse(AppUtils.get("hide_week", true));
        assertFalse(AppUtils.get("hide_date", true));
    }

    @Test
    public void hourCardAtMidnightAndNoonInBothModes() {
        MainActivity activity = TestApp.start(false);
        // The activity-scoped view model is the one the clock screen observes, so setting its time
        // drives the hour card directly.
        ClockSettingsViewModel model = new ViewModelProvider(activity).get(ClockSettingsViewModel.class);
        View root = clock(activity);
        FlipView hour = root.findViewById(R.id.flip_hour);
        // Hours 0, 12 and 13 are read in the default 12-hour mode.
        String twelve = shown(model, hour, 0) + shown(model, hour, 12) + shown(model, hour, 13);
        // Tapping the PM label switches to the 24-hour mode, just as the AM label did in the first
        // test.
        root.findViewById(R.id.tv_pm).performClick();
        String twentyFour = shown(model, hour, 0) + shown(model, hour, 12) + shown(model, hour, 13);
        // In the 12-hour mode both midnight and noon show 12, and 13 shows 1. In the 24-hour mode
        // midnight is 00 and the hour keeps two digits.
        assertEquals("12,12,1,", twelve);
        assertEquals("00,12,13,", twentyFour);
    }

    /** The text the hour card turns to for a tick at the given hour of today. */
    private static String shown(ClockSettingsViewModel model, FlipView card, int hourOfDay) {
        // Minute 30 keeps the time away from the hour's edges, and the date stays today.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, 30);
        model.clockTime.setValue(new TimeState(time.getTimeInMillis()));
        // Reading child 1 instead of child 0, which TestApp.card reads, gives the new value
        // without waiting for the flip to end.
        return ((SingleFlipView) card.getChildAt(1)).textView.getText() + ",";
    }

    @Test
    public void everyShownSecondPlaysTheChosenSound() {
        AppUtils.put("sound", "tick");
        MainActivity activity = TestApp.start(false);
        ShadowSoundPool pool = shadowOf(activity.soundHolder.soundPool);
        // Drops sounds played before the count starts, such as during start-up.
        pool.clearPlayed();
        TestApp.runFor(3000);
        int plays = pool.getResourcePlaybacks(R.raw.flip_sound_tick).size();
        // Three seconds of real time should give about three flips; the range of two to four
        // allows for where the window falls against the second boundaries.
        assertTrue("plays: " + plays, plays >= 2 && plays <= 4);
        // Hidden seconds are not flipped, so they make no sound.
        clock(activity).findViewById(R.id.flip_second_1).performClick();
        TestApp.runFor(0);
        // The list is cleared after the hiding tap has settled, so only sounds during the next 1.5
        // seconds count.
        pool.clearPlayed();
        TestApp.runFor(1500);
        assertFalse(pool.wasResourcePlayed(R.raw.flip_sound_tick));

        // The hidden seconds were stored, so they are reset before the next start. With "none"
        // chosen, none of the six flip sounds may play.
        AppUtils.put("hide_second", false);
        AppUtils.put("sound", "none");
        ShadowSoundPool silent = shadowOf(TestApp.start(false).soundHolder.soundPool);
        TestApp.runFor(1500);
        for (int id : new int[] {R.raw.flip_sound_tick, R.raw.flip_sound_switch, R.raw.flip_sound_second_hand,
                R.raw.flip_sound_pendulum, R.raw.flip_sound_drip, R.raw.flip_sound_card}) {
            assertFalse(silent.wasResourcePlayed(id));
        }
    }
}
