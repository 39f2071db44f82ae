package outline;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared steps of the settings click listeners.
 */
public final class AnalyticsHelper {

    /**
     * Checks the listener's owner and event name are present, then returns a bundle holding value
     * under key, for logging the event.
     */
    public static Bundle createEventBundle(Object owner, String ownerName, Object eventName, String eventNameName,
            String key, String value) {
        Intrinsics.checkNotNullParameter(owner, ownerName);
        Intrinsics.checkNotNullParameter(eventName, eventNameName);
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
