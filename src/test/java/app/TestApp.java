package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the app as a user does and lets it run: the clock loops wait on real time on a worker
 * thread and post to the main looper.
 */
public final class TestApp {

    public static MainActivity start(boolean firstUse) {
        if (!firstUse) {
            AppUtils.put("first_use", false);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runFor(300);
        return activity;
    }

    /** Lets real time and the main looper's clock run together. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen shown in the main fragment's container. */
    public static Fragment screen(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return main.getChildFragmentManager().findFragmentById(R.id.f_container);
    }

    /** The text a flip card shows once its flip has ended. */
    public static String card(FlipView card) {
        return ((TextView) card.getChildAt(0)).getText().toString();
    }

    /**
     * Asserts that a card or label shows the time {@code now}, or the time two seconds before: the
     * cards change at the end of their flip, so just after a turn they still show the time before.
     */
    public static void assertShowsTime(String pattern, long now, String shown) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String current = format.format(new Date(now));
        String before = format.format(new Date(now - 2000));
        Assert.assertTrue(shown + " is neither " + current + " nor " + before,
                shown.equals(current) || shown.equals(before));
    }
}
