/*
 * Observer of TimeState updates that runs a countdown on two flip views under root, alternating
 * between work and rest periods. Each update takes the period length from one of two LongRefs
 * according to owner.isRunning and works out the seconds left. It then shows the time, marks the
 * end of the period, or switches to the next period. root must contain tomato_minute and
 * tomato_second, because both are cast and used without a null check.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Observer;

import app.AppUtils;
import app.model.TimeState;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.FlipView;

import kotlin.jvm.internal.Ref;

import java.util.Arrays;

public final class TimerObserver implements Observer {
   /**
    * Shared cells that hold period lengths in seconds. They are read on every update, so a change
    * made through them applies from the next update.
    */
   public final Ref.LongRef restSeconds;
   public final Ref.LongRef workSeconds;
   public final View root;
   public final TomatoFragment owner;

   public TimerObserver(TomatoFragment owner, Ref.LongRef workSeconds, Ref.LongRef restSeconds, View root) {
      this.owner = owner;
      this.workSeconds = workSeconds;
      this.restSeconds = restSeconds;
      this.root = root;
   }

   @Override
   public final void onChanged(Object value) {
      TomatoFragment owner = this.owner;
      Ref.LongRef workSeconds = this.workSeconds;
      Ref.LongRef restSeconds = this.restSeconds;
      View root = this.root;
      TimeState state = (TimeState)value;
      long seconds;
      if (owner.isRunning) {
         seconds = workSeconds.element;
      } else {
         seconds = restSeconds.element;
      }
      long stateMillis = state.timeMillis;
      // A timeMillis of 0 or less falls back to the current time plus seconds.
      long startMillis = stateMillis <= 0L ? System.currentTimeMillis() + seconds : stateMillis;
      // Example: a 1500-second period with startMillis 90,500 ms in the past gives 1500 - 90 =
      // 1410 seconds left.
      long left = seconds - (System.currentTimeMillis() - startMillis) / 1000;
      // A start time in the future makes left exceed seconds, and the full period is kept instead.
      // With 1500 and a start 1,500 ms ahead, the integer division gives -1, so left is 1501 and
      // 1500 is held.
      if (left <= seconds) {
         seconds = left;
      }
      // left is 0 only for one second of elapsed time, for example 1,500,000 to 1,500,999 ms in a
      // 1500-second period. An update that lands later goes to the switch branch below, and this
      // sound does not play.
      if (seconds == 0L) {
         ((FlipView)root.findViewById(R.id.tomato_minute)).flipTo("00");
         ((FlipView)root.findViewById(R.id.tomato_second)).flipTo("00");
         // endSound plays when a running period ends and startSound when a resting one ends. A
         // null player is skipped, and vibrate still runs.
         if (owner.isRunning) {
            MediaPlayer workPlayer = owner.endSound;
            if (workPlayer != null) {
               workPlayer.start();
            }
         } else {
            MediaPlayer restPlayer = owner.startSound;
            if (restPlayer != null) {
               restPlayer.start();
            }
            // Stops the fade that was started on root when the rest period began.
            root.clearAnimation();
         }
         owner.vibrate();
      } else {
         MainActivity activity = null;
         if (seconds < 0L) {
            // Period is over: switch between work and rest
            owner.isRunning ^= true;
            owner.getTomatoViewModel().startTomato();
            // Entering work cancels focusJob. Entering rest builds 3-second fades between alpha 1.0
            // and 0.3, wires their listeners and starts with the fade-out.
            if (owner.isRunning) {
               kotlinx.coroutines.Job job = owner.focusJob;
               if (job != null) {
                  AppUtils.cancelJob(job, null, 1, null);
               }
            } else {
               (owner.fadeInAnimation = new AlphaAnimation(0.3F, 1.0F)).setDuration(3000L);
               AlphaAnimation fadeIn = owner.fadeInAnimation;
               if (fadeIn != null) {
                  fadeIn.setInterpolator(new DecelerateInterpolator());
               }
               (owner.fadeOutAnimation = new AlphaAnimation(1.0F, 0.3F)).setDuration(3000L);
               AlphaAnimation fadeOut = owner.fadeOutAnimation;
               if (fadeOut != null) {
                  fadeOut.setInterpolator(new DecelerateInterpolator());
               }
               AlphaAnimation fadeInAnimation = owner.fadeInAnimation;
               if (fadeInAnimation != null) {
                  fadeInAnimation.setAnimationListener(new FadeAnimationListener(owner, root));
               }
               AlphaAnimation fadeOutAnimation = owner.fadeOutAnimation;
               if (fadeOutAnimation != null) {
                  fadeOutAnimation.setAnimationListener(new FadeRestartListener(owner, root));
               }
               root.startAnimation(owner.fadeOutAnimation);
            }
         } else {
            FlipView minuteView = (FlipView)root.findViewById(R.id.tomato_minute);
            Object[] args = new Object[1];
            long secondsPerMinute = 60;
            // Both fields are zero-padded to two digits: 1410 seconds shows minute "23" and second
            // "30", and 65 shows "01" and "05".
            args[0] = seconds / secondsPerMinute;
            minuteView.flipTo(String.format("%02d", Arrays.copyOf(args, 1)));
            ((FlipView)root.findViewById(R.id.tomato_second))
                  .flipTo(String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds % secondsPerMinute)}, 1)));
            androidx.fragment.app.FragmentActivity host = owner.getActivity();
            if (host instanceof MainActivity) {
               activity = (MainActivity)host;
            }
            if (activity != null) {
               // playSelectedSound runs on every update that has time left, but only when the host
               // activity is a MainActivity.
               activity.playSelectedSound();
            }
         }
      }
   }
}
