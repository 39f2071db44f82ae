/*
 * Observer of a Boolean that calls refreshPurchase on the owning ProFragment when the value is
 * true. False does nothing, and null throws when it is unboxed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRefreshObserver implements Observer {
   public final ProFragment owner;

   public PurchaseRefreshObserver(ProFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      ProFragment owner = this.owner;
      Boolean refresh = (Boolean)value;
      Intrinsics.stringPlus("refresh_purchase:", refresh);
      if (refresh) {
         owner.refreshPurchase();
      }
   }
}
