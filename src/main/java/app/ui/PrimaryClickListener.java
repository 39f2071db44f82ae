/*
 * Click handler that starts the purchase flow on the owning ProFragment, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
   public final ProFragment owner;

   public PrimaryClickListener(ProFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.startPurchase();
   }
}
