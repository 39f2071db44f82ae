/*
 * Click handler that logs a click_about analytics event with event=click and then opens the app's
 * store page with a VIEW intent through AppUtils.launchIntent, passing null as the third argument.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

public final class AboutClickListener implements View.OnClickListener {
   public static final AboutClickListener INSTANCE = new AboutClickListener();

   @Override
   public final void onClick(View view) {
      Bundle bundle = new Bundle();
      bundle.putString("event", "click");
      // An analytics failure is printed and ignored, so the store page still opens.
      try {
         FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_about", bundle);
      } catch (Exception e) {
         e.printStackTrace();
      }
      AppUtils.launchIntent(view.getContext(),
            new Intent("android.intent.action.VIEW",
            Uri.parse("https://play.google.com/store/apps/details?id=com.logic.flipclockpro/")), null);
   }
}
