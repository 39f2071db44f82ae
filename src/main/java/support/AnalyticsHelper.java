package support;

import android.os.Bundle;

import com.mad.zenflipclock.view.FlipView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared steps of the settings listeners and the hide-line observers.
 */
public final class AnalyticsHelper {

    public static Bundle buildEventBundle(Object owner, String ownerName, Object eventName, String eventNameName,
            String key, String value) {
        return outline.AnalyticsHelper.createEventBundle(owner, ownerName, eventName, eventNameName, key, value);
    }

    /**
     * Checks the observed value is present, then shows or hides the flip view's middle line.
     */
    public static void setHideLine(Boolean value, String name, FlipView view) {
        Intrinsics.checkNotNullExpressionValue(value, name);
        view.setHideLine(value);
    }
}
