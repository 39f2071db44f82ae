/*
 * No-argument callback that points the held intent at the app's store details page and launches it
 * through AppUtils.launchIntent, passing MarketNotFoundAction as the third argument.
 */
package app.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.AppUtils;

import kotlin.jvm.internal.Lambda;

public final class OpenStoreAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;
   public final Intent intent;

   public OpenStoreAction(Intent intent, Context context) {
      super(0);
      this.intent = intent;
      this.context = context;
   }

   @Override
   public Object invoke() {
      // setData changes the caller's intent in place, so that Intent object keeps this URI
      // afterwards.
      this.intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.logic.flipclockpro"));
      AppUtils.launchIntent(this.context, this.intent, MarketNotFoundAction.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }
}
