/*
 * Maps a stored screen-orientation value to its label string resource and back, and turns a value
 * into display text through the application context. The label id list fixes the order, and the
 * static block builds both maps from it by index, so the two maps stay inverses of each other.
 */
package app.theme;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.util.List;
import java.util.Map;

/**
 * 屏幕旋转选项
 */
public final class OrientationOptions {

    public static final OrientationOptions instance = new OrientationOptions();
    public static final Map<String, Integer> valueToLabelRes;
    public static final Map<Integer, String> labelResToValue;
    /**
     * Static initializers run in text order, so this list is filled before the static block reads
     * indexes 0 to 3 from it.
     */
    public static final List<Integer> orientationLabelIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{
            R.string.system_rotation,
            R.string.landscape,
            R.string.portrait,
            R.string.sensor
    });

    public final String getOrientationName(String orientation) {
        // A null orientation is looked up as "system". An unknown value such as "upside" misses
        // the map and falls back to the system_rotation label, the same label "system" gets.
        Integer labelRes = valueToLabelRes.get(orientation != null ? orientation : "system");
        int resId = labelRes == null ? R.string.system_rotation : labelRes.intValue();
        // ZApp.instance must already be set when this runs.
        ZApp app = ZApp.instance;
        return app.getString(resId);
    }

    static {
        Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair<>("system", orientationLabelIds.get(0)),
                new kotlin.Pair<>("landscape", orientationLabelIds.get(1)),
                new kotlin.Pair<>("portrait", orientationLabelIds.get(2)),
                new kotlin.Pair<>("sensor", orientationLabelIds.get(3))
        });
        valueToLabelRes = map;
        map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair<>(orientationLabelIds.get(0), "system"),
                new kotlin.Pair<>(orientationLabelIds.get(1), "landscape"),
                new kotlin.Pair<>(orientationLabelIds.get(2), "portrait"),
                new kotlin.Pair<>(orientationLabelIds.get(3), "sensor")
        });
        labelResToValue = map;
    }
}
