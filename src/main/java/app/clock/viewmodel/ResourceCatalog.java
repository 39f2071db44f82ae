/*
 * Static lookup tables, built once when the class loads, that turn setting names into resource
 * descriptions. Fonts map to font files with tuning values, sounds map to audio file names, and
 * naming systems map to per-hour labels. DisplayViewModel's fallbacks BebasNeue and none are keys
 * here, so renaming a key can leave default or stored names without a match.
 */
package app.clock.viewmodel;

import java.util.Map;

import app.model.FontConfig;
import app.model.KeyValues;
import app.model.SoundConfig;
import kotlin.Pair;

public final class ResourceCatalog {

    public static final Map<String, FontConfig> fontsByName;
    public static final Map<String, SoundConfig> soundsByName;
    public static final Map<String, KeyValues> timeNameSystems;

    static {
        // Kotlin's mapOf with several pairs keeps insertion order and returns a read-only map, so
        // iteration follows this listing. A repeated key would keep only its last entry. Bai
        // Jamjuree and System use the four-argument FontConfig constructor, and System is the only
        // entry with an empty file name.
        fontsByName = kotlin.collections.MapsKt.mapOf(
                new Pair<>("BebasNeue", new FontConfig("bebas_neue_regular.ttf", 0.0f, 0.0f, false, 14)),
                new Pair<>("Anonymous Pro", new FontConfig("AnonymousPro-Bold.ttf", 0.85f, 0.0f, false, 12)),
                new Pair<>("Bai Jamjuree", new FontConfig("BaiJamjuree-Bold.ttf", 0.8f, 0.08f, true)),
                new Pair<>("VT323", new FontConfig("VT323-Regular.ttf", 0.0f, 0.0f, true, 6)),
                new Pair<>("Days One", new FontConfig("DaysOne-Regular.ttf", 0.7f, 0.06f, false, 8)),
                new Pair<>("DM Mono", new FontConfig("DMMono-Bold.ttf", 0.8f, 0.0f, false, 12)),
                new Pair<>("System", new FontConfig("", 0.9f, 0.0f, true)),
                new Pair<>("IBM Plex Mono", new FontConfig("IBMPlexMono-Bold.ttf", 0.8f, 0.0f, true, 4)),
                new Pair<>("Lato", new FontConfig("Lato-Bold.ttf", 0.8f, 0.0f, true, 4)),
                new Pair<>("pixopedia", new FontConfig("pixopedia-2.ttf", 0.8f, 0.0f, false, 4)),
                new Pair<>("Furore", new FontConfig("Furore-2.otf", 0.75f, 0.0f, true, 4)),
                new Pair<>("Quirky", new FontConfig("Quirky-Black-2.otf", 0.9f, 0.0f, true, 4)),
                new Pair<>("Aqum", new FontConfig("Aqum-2-Classic-2.otf", 0.8f, 0.0f, true, 4)),
                new Pair<>("Frizon", new FontConfig("Frizon-2.ttf", 0.75f, 0.0f, false, 4)),
                new Pair<>("Versa", new FontConfig("Versa-Versa-2.otf", 0.82f, 0.0f, false, 4)),
                new Pair<>("Aclonica", new FontConfig("Aclonica-Regular-2.ttf", 0.7f, 0.0f, false, 4)),
                new Pair<>("Klipan", new FontConfig("Klipan-Black-2.ttf", 0.7f, 0.0f, false, 4)),
                new Pair<>("JetBrainsMono", new FontConfig("JetBrainsMono-ExtraBold-6.ttf", 0.8f, 0.0f, true, 4)),
                new Pair<>("branch-zystoo", new FontConfig("branch-zystoo-Regular-2.otf", 0.8f, 0.0f, true, 4))
        );
    }

    static {
        // The key none maps to an empty file name, making it the only sound without an mp3.
        soundsByName = kotlin.collections.MapsKt.mapOf(
                new Pair<>("none", new SoundConfig("")),
                new Pair<>("tick", new SoundConfig("flip_sound_tick.mp3")),
                new Pair<>("switch", new SoundConfig("flip_sound_switch.mp3")),
                new Pair<>("second_hand", new SoundConfig("flip_sound_second_hand.mp3")),
                new Pair<>("pendulum", new SoundConfig("flip_sound_pendulum.mp3")),
                new Pair<>("drip", new SoundConfig("flip_sound_drip.mp3")),
                new Pair<>("card", new SoundConfig("flip_sound_card.mp3"))
        );
    }

    // Each system maps the 24 hours of the day to a period name
    static {
        // Each array has 24 names, so an index is an hour from 0 to 23. In dizhi, hour 13 gives
        // 未时, and hours 0 and 23 both give 子时. The second argument joins three of the array's own
        // names with a middle dot: for dizhi these are 午时, 酉时 and 子时, found at hours 11, 18 and 0.
        timeNameSystems = kotlin.collections.MapsKt.mapOf(
                new Pair<>("modern", new KeyValues("modern", "上午·中午·下午", new String[]{"午夜", "凌晨", "凌晨", "凌晨", "凌晨", "凌晨", "上午", "上午", "上午", "上午", "上午", "中午", "中午", "下午", "下午", "下午", "下午", "下午", "晚上", "晚上", "晚上", "晚上", "深夜", "深夜"})),
                new Pair<>("shichen", new KeyValues("shichen", "日中·日入·夜半", new String[]{"夜半", "鸡鸣", "鸡鸣", "平旦", "平旦", "日出", "日出", "食时", "食时", "隅中", "隅中", "日中", "日中", "日昳", "日昳", "哺时", "晡时", "日入", "日入", "黄昏", "黄昏", "人定", "人定", "夜半"})),
                new Pair<>("dizhi", new KeyValues("dizhi", "午时·酉时·子时", new String[]{"子时", "丑时", "丑时", "寅时", "寅时", "卯时", "卯时", "辰时", "辰时", "巳时", "巳时", "午时", "午时", "未时", "未时", "申时", "申时", "酉时", "酉时", "戌时", "戌时", "亥时", "亥时", "子时"}))
        );
    }

}
