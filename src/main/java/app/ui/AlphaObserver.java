/*
 * Observer of a Boolean that animates the owner's periodText to alpha 0 when the value is true and
 * to 1 when it is false.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Fades the owner's label in or out. Does nothing while periodText is null.
 */
public final class AlphaObserver implements Observer {
   public final ClockDisplayFragment owner;

   public AlphaObserver(ClockDisplayFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      ClockDisplayFragment owner = this.owner;
      // The value must be a non-null Boolean; null would throw when it is unboxed below while
      // periodText exists.
      Boolean hidden = (Boolean)value;
      TextView view = owner.periodText;
      ViewPropertyAnimator animator;
      if (view == null) {
         animator = null;
      } else {
         // A ViewPropertyAnimator starts from the view's current alpha, so a change that arrives
         // mid-fade continues from there.
         animator = view.animate();
      }
      if (animator != null) {
         ViewPropertyAnimator alphaAnimator = animator.alpha(hidden.booleanValue() ? 0.0F : 1.0F);
         if (alphaAnimator != null) {
            alphaAnimator.start();
         }
      }
   }
}
