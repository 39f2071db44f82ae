/*
 * Click handler that sets the hide-battery flag in the owner's clock view model from the clicked
 * view's alpha.
 */
package app.ui;

import android.view.View;

public final class AlphaClickListener implements View.OnClickListener {
   public final ClockDisplayFragment owner;

   public AlphaClickListener(ClockDisplayFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ClockDisplayFragment owner = this.owner;
      // Ignore clicks while the view is still fading
      if (!(view.getAlpha() > 0.0F) || !(view.getAlpha() < 0.6)) {
         // Any visible alpha hides and 0 shows. 0.6F widens to a double just above 0.6, so a view
         // at alpha 0.6F is not treated as fading.
         boolean hide = view.getAlpha() > 0.0F;
         owner.getClockViewModel().setHideBattery(hide);
      }
   }
}
