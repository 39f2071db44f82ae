/*
 * Animation listener that starts owner.fadeOutAnimation on the held view when an animation ends
 * while owner.isRunning is false. TimerObserver attaches it to the fade-in when a rest period
 * begins. Once isRunning turns true, this listener no longer restarts the fade-out.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public final class FadeAnimationListener implements Animation.AnimationListener {
   public final TomatoFragment owner;
   public final View view;

   public FadeAnimationListener(TomatoFragment owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      TomatoFragment owner = this.owner;
      if (!owner.isRunning) {
         this.view.startAnimation(owner.fadeOutAnimation);
      }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
