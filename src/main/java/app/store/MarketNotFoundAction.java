/*
 * Shared no-argument callback that shows the short toast "Not found market" and returns Unit;
 * OpenStoreAction passes its INSTANCE to AppUtils.launchIntent.
 */
package app.store;

import app.theme.ToastUtils;

import kotlin.jvm.internal.Lambda;

public final class MarketNotFoundAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public static final MarketNotFoundAction INSTANCE = new MarketNotFoundAction();

   public MarketNotFoundAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      ToastUtils.showShortToast("Not found market");
      return kotlin.Unit.INSTANCE;
   }
}
