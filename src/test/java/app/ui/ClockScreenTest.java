package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ClockScreenTest {

    @Test
    public void clockShowsTheCurrentTime() {
        MainActivity activity = TestApp.start(false);
        TestApp.runFor(1500);
        assertTrue(TestApp.screen(activity) instanceof ClockFragment2);
        View root = TestApp.screen(activity).requireView();
        Date now = new Date();
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(now),
                TestApp.card(root.findViewById(R.id.flip_minute)));
        assertEquals(new SimpleDateFormat("h", Locale.getDefault()).format(now),
                TestApp.card(root.findViewById(R.id.flip_hour)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now),
                ((TextView) root.findViewById(R.id.tv_date)).getText().toString());
    }
}
