/*
 * A task that plays one sound preview and then resets its play button. It holds the settings
 * fragment, a context, the sound name and the button image. When run, it asks the host
 * MainActivity to play the sound with the flag set to true, and then switches the image back to
 * the play icon.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;

public final class PlaySoundRunnable implements Runnable {
    public final SettingsFragment settingsFragment;

    public final Context context;

    public final String sound;

    public final ImageView imageView;

    public PlaySoundRunnable(SettingsFragment settingsFragment, Context context, String sound, ImageView imageView) {
        this.settingsFragment = settingsFragment;
        this.context = context;
        this.sound = sound;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.sound;
        ImageView imageView = this.imageView;
        androidx.fragment.app.FragmentActivity activity = settingsFragment.getActivity();
        MainActivity mainActivity;
        // Any other host, or no host once the fragment has detached, skips playback but the icon
        // is still reset.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.playSound(context, str, true);
        }
        imageView.setImageResource(R.drawable.play_light);
    }
}
