/*
 * Pairs each stored theme value with its label string resource in both directions, and resolves a
 * value to its localized name through the application context.
 */
package app.theme;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.util.List;
import java.util.Map;

public final class ThemeOptions {
    /**
     * Order matters: indexes 0 to 3 feed "system", "light", "dark" and "pandar" in the static
     * block, so "system" is shown with the auto_theme label.
     */
    public static final List<Integer> themeLabelIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.string.auto_theme, R.string.light_theme, R.string.dark_theme, R.string.panda_theme});
    public static final ThemeOptions instance = new ThemeOptions();
    public static final Map<String, Integer> valueToLabelRes;
    public static final Map<Integer, String> labelResToValue;

    public final String getThemeName(String theme) {
        // Null and any value not in the map both end up with the dark_theme label. For example,
        // "blue" misses the lookup and takes the else branch.
        if (theme == null) {
            theme = "dark";
        }

        Integer labelRes = (Integer)valueToLabelRes.get(theme);
        int resId;
        if (labelRes != null) {
            resId = labelRes;
        } else {
            resId = R.string.dark_theme;
        }

        return ZApp.instance.getString(resId);
    }

    static {
        Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair<>("system", themeLabelIds.get(0)),
                new kotlin.Pair<>("light", themeLabelIds.get(1)),
                new kotlin.Pair<>("dark", themeLabelIds.get(2)),
                new kotlin.Pair<>("pandar", themeLabelIds.get(3))
        });
        valueToLabelRes = map;
        map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair<>(themeLabelIds.get(0), "system"),
                new kotlin.Pair<>(themeLabelIds.get(1), "light"),
                new kotlin.Pair<>(themeLabelIds.get(2), "dark"),
                new kotlin.Pair<>(themeLabelIds.get(3), "pandar")
        });
        labelResToValue = map;
    }
}
