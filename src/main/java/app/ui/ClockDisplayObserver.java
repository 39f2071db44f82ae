/*
 * Renders the clock screen from each TimeState: it flips the minute and hour digits, updates the
 * seconds and plays the selected sound only while those digits are visible, then sets the AM/PM
 * markers, the time-of-day label, the weekday and the date. The hour follows the is_24_hour
 * preference, and the label's text comes from the ampmStyle catalog entry or, failing that, from
 * string resources chosen by hour.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;
import com.mad.zenflipclock.view.ZTextView;

import app.AppUtils;
import app.clock.viewmodel.ResourceCatalog;
import app.model.KeyValues;
import app.model.TimeState;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockDisplayObserver implements Observer {
    public final View root;
    public final ClockDisplayFragment fragment;

    public ClockDisplayObserver(View root, ClockDisplayFragment fragment) {
        this.root = root;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object timeState) {
        long time = ((TimeState) timeState).timeMillis;

        FlipView minuteView = (FlipView) root.findViewById(R.id.flip_minute);
        Locale locale = Locale.getDefault();
        // Minutes are always zero-padded, so 7 minutes past the hour shows as "07".
        minuteView.flipTo(String.format(locale, "%02d", Integer.valueOf(new Date(time).getMinutes())));

        FlipView hourView = (FlipView) root.findViewById(R.id.flip_hour);
        int hours = new Date(time).getHours();
        // In 12-hour mode 13 to 23 become 1 to 11 and 0 becomes 12, so 13:05 shows hour 1 and
        // 00:30 shows hour 12; 12 itself stays 12.
        if (hours > 12 && !AppUtils.get("is_24_hour", Boolean.FALSE).booleanValue()) {
            hours -= 12;
        } else if (hours == 0 && !AppUtils.get("is_24_hour", Boolean.FALSE).booleanValue()) {
            hours = 12;
        }
        // Only 24-hour mode pads the hour, giving "09" there and "9" in 12-hour mode.
        hourView.flipTo(AppUtils.get("is_24_hour", Boolean.FALSE).booleanValue()
                ? String.format(Locale.getDefault(), "%02d", Integer.valueOf(hours))
                : String.format(Locale.getDefault(), "%d", Integer.valueOf(hours)));

        // Seconds are only updated while their digits are visible
        if (((FlipView) root.findViewById(R.id.flip_second_1)).getAlpha() > 0.0F) {
            ((FlipView) root.findViewById(R.id.flip_second_1)).flipTo(AppUtils.formatSeconds(time).substring(0, 1));
            ((FlipView) root.findViewById(R.id.flip_second_2)).flipTo(AppUtils.formatSeconds(time).subSequence(1, 2));
            // The sound plays once per update that refreshes the seconds, and only when the
            // hosting activity is a MainActivity.
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.playSelectedSound();
            }
        }

        // Whichever marker matches the hour gets full alpha and the other is made transparent, and
        // the visible one becomes the view whose text is set below.
        View periodView;
        // Reads the current device time rather than the TimeState's time.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12) {
            ((ZTextView) root.findViewById(R.id.tv_am)).setAlpha(0.0F);
            ((ZTextView) root.findViewById(R.id.tv_pm)).setAlpha(1.0F);
            periodView = root.findViewById(R.id.tv_pm);
        } else {
            ((ZTextView) root.findViewById(R.id.tv_am)).setAlpha(1.0F);
            ((ZTextView) root.findViewById(R.id.tv_pm)).setAlpha(0.0F);
            periodView = root.findViewById(R.id.tv_am);
        }
        TextView periodText = (ZTextView) periodView;
        // Kept on the fragment so the is24Hour check below can reach the visible period view.
        fragment.periodText = periodText;
        if (periodText != null) {
            Context context = fragment.getContext();
            String key = fragment.getClockViewModel().ampmStyle.getValue();
            // hour runs from 0 to 23 and indexes the catalog's values array directly, so entry 0
            // is used at midnight and entry 23 at 11 PM.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // hasKey is null when ampmStyle has no value, which skips the catalog lookup.
            Boolean hasKey = key == null ? null : Boolean.valueOf(!kotlin.text.StringsKt.isBlank(key));
            String text = null;
            // Prefer the catalog's text for this hour, otherwise use the built-in period names
            if (Intrinsics.areEqual(hasKey, Boolean.TRUE)
                    && Intrinsics.areEqual(context == null ? null : Boolean.valueOf(AppUtils.matchesLocale(context)), Boolean.TRUE)) {
                // The catalog is consulted only when ampmStyle holds a non-blank key and
                // AppUtils.matchesLocale returns true for the context; a null context skips it.
                KeyValues values = ResourceCatalog.timeNameSystems.get(key);
                String[] hourNames;
                if (values != null && (hourNames = values.values) != null) {
                    text = hourNames[hour];
                }
            }
            // A null or blank catalog entry falls through to the built-in names: 1 to 5 dawn, 6 to
            // 10 morning, 11 and 12 their own noon strings, 13 to 17 afternoon, 18 to 21 night, 22
            // and 23 late night, and 0 midnight.
            if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                if (1 <= hour && hour <= 5) {
                    text = ZApp.instance.getString(R.string.hour_dawn);
                } else if (6 <= hour && hour <= 10) {
                    text = ZApp.instance.getString(R.string.hour_morning);
                } else if (hour == 11) {
                    text = ZApp.instance.getString(R.string.hour_noon_11);
                } else if (hour == 12) {
                    text = ZApp.instance.getString(R.string.hour_noon_12);
                } else if (13 <= hour && hour <= 17) {
                    text = ZApp.instance.getString(R.string.hour_afternoon);
                } else if (18 <= hour && hour <= 21) {
                    text = ZApp.instance.getString(R.string.hour_night);
                } else {
                    Application app = ZApp.instance;
                    if (22 <= hour && hour <= 23) {
                        text = app.getString(R.string.hour_latenight);
                    } else {
                        text = app.getString(R.string.hour_midnight);
                    }
                }
            }
            periodText.setText(text);
        }

        ((ZTextView) root.findViewById(R.id.tv_week))
                .setText(new SimpleDateFormat("E", Locale.getDefault()).format(new Date(time)));
        // In 24-hour mode the label is made transparent after its text is set, undoing the alpha
        // of 1 given to the AM or PM view above; this check reads the app view model's is24Hour,
        // not the is_24_hour preference used for the hour digits.
        if (Intrinsics.areEqual(fragment.getAppViewModel().is24Hour.getValue(), Boolean.TRUE)) {
            TextView hiddenText = fragment.periodText;
            if (hiddenText != null) {
                hiddenText.setAlpha(0.0F);
            }
        }
        ((ZTextView) root.findViewById(R.id.tv_date))
                .setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time)));
    }
}
