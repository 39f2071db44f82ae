package app.theme;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SoundPool for the flip sounds and the sample id loaded for each sound name.
 */
public final class SoundHelper {
    /**
     * How many more sounds may be loaded; the loader counts it down.
     */
    public int freeSlots;
    public SoundPool soundPool;
    public Map<String, Integer> soundIds = new HashMap<>();

    public SoundHelper(int slots) {
        this.freeSlots = slots;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // SoundPool needs room for at least one stream.
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(Math.max(slots, 1))
                .setAudioAttributes(attributes)
                .build();
    }
}
