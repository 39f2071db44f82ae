/*
 * Click handler with the same effect as PrimaryClickListener: it calls startPurchase on the owning
 * ProFragment.
 */
package app.ui;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
   public final ProFragment owner;

   public SecondaryClickListener(ProFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.startPurchase();
   }
}
