package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;

/**
 * Plays a sound preview and switches the icon to pause.
 */
public final class DelayedPauseClickListener implements View.OnClickListener {
   public final Context context;
   public final String soundName;
   public final ImageView icon;
   public final SettingsFragment owner;

   public DelayedPauseClickListener(ImageView icon, SettingsFragment owner, Context context, String soundName) {
      this.icon = icon;
      this.owner = owner;
      this.context = context;
      this.soundName = soundName;
   }

   @Override
   public final void onClick(View view) {
      ImageView icon = this.icon;
      SettingsFragment owner = this.owner;
      Context context = this.context;
      String soundName = this.soundName;
      // The icon changes before playback, so it changes even when no sound plays.
      icon.setImageResource(R.drawable.pause_light);
      androidx.fragment.app.FragmentActivity host = owner.getActivity();
      MainActivity activity;
      if (host instanceof MainActivity) {
         activity = (MainActivity)host;
      } else {
         activity = null;
      }
      // Sound plays only when owner.getActivity() is a MainActivity, but the delayed runnable is posted
      // either way.
      if (activity != null) {
         activity.playSound(context, soundName, true);
      }
      // PlaySoundRunnable runs one second later with the same owner, context, sound and icon.
      view.postDelayed(new PlaySoundRunnable(owner, context, soundName, icon), 1000L);
   }
}
