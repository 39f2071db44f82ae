/*
 * Click handler that sets the hide-battery flag in the owner's main view model from the clicked
 * view's alpha, but only when the stored coffee purchased value is not Boolean.FALSE.
 */
package app.ui;

import android.view.View;

import app.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
   public final TomatoFragment owner;

   public PremiumClickListener(TomatoFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      TomatoFragment owner = this.owner;
      Boolean notPurchased = Boolean.FALSE;
      // Ignore clicks while the view is still fading
      if (!Intrinsics.areEqual((Boolean)AppUtils.get("coffee purchased", notPurchased), notPurchased)
            && (!(view.getAlpha() > 0.0F) || !(view.getAlpha() < 0.6))) {
         // Example: alpha 0 gives false, so the battery shows, and alpha 1.0 gives true, so it
         // hides; alphas strictly between 0 and 0.6 never reach this line.
         boolean hide = view.getAlpha() > 0.0F;
         owner.getMainViewModel().setHideBattery(hide);
      }
   }
}
