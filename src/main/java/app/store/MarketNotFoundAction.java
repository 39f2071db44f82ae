package app.store;

import app.theme.ToastUtils;

import e.p.b.k;

/**
 * Stateless, so the shared INSTANCE serves every caller; invoking it only shows a short toast.
 */
public final class MarketNotFoundAction extends k implements e.p.a.a {
   public static final MarketNotFoundAction INSTANCE = new MarketNotFoundAction();

   public MarketNotFoundAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      ToastUtils.showShortToast("Not found market");
      return e.k.a;
   }
}
