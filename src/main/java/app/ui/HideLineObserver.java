/*
 * Applies a posted hide-line flag to the four flip views of the clock layout: hour, minute and the
 * two second digits. Each view is found by id and passed, with the flag and the "hideLine" key, to
 * AnalyticsHelper.setHideLine. A view the layout lacks is skipped, since findViewById returns null
 * for it.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.view.FlipView;
import support.AnalyticsHelper;

public final class HideLineObserver implements Observer {
    public final View view;

    public HideLineObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.view;
        Boolean bool = (Boolean) obj;
        FlipView flipHour = (FlipView) view.findViewById(R.id.flip_hour);
        if (flipHour != null) {
            AnalyticsHelper.setHideLine(bool, "hideLine", flipHour);
        }
        FlipView flipMinute = (FlipView) view.findViewById(R.id.flip_minute);
        if (flipMinute != null) {
            AnalyticsHelper.setHideLine(bool, "hideLine", flipMinute);
        }
        FlipView flipSecond1 = (FlipView) view.findViewById(R.id.flip_second_1);
        if (flipSecond1 != null) {
            AnalyticsHelper.setHideLine(bool, "hideLine", flipSecond1);
        }
        FlipView flipSecond2 = (FlipView) view.findViewById(R.id.flip_second_2);
        if (flipSecond2 != null) {
            AnalyticsHelper.setHideLine(bool, "hideLine", flipSecond2);
        }
    }
}
