/*
 * Sends the user to the app's store listing. It logs a click, then passes a VIEW intent with a
 * market details URI to AppUtils.launchIntent, together with an OpenStoreAction built from the
 * same intent and context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.store.OpenStoreAction;

public final class MarketClickListener implements View.OnClickListener {
  /**
   * A single shared listener, created in the static block.
   */
  public static final MarketClickListener INSTANCE;

  public MarketClickListener() {
  }

  @Override
  public final void onClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("event", "click");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("click_launch_market", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    Context context = view.getContext();
    // The click is logged before this check, so a view without a context records an event but
    // launches nothing.
    if (context == null) {
      return;
    } else {
      Intent intent = new Intent("android.intent.action.VIEW");
      Uri data = Uri.parse("market://details?id=com.logic.flipclockpro");
      intent.setData(data);
      OpenStoreAction action = new OpenStoreAction(intent, context);
      AppUtils.launchIntent(context, intent, action);
      return;
    }
  }

  static {
    MarketClickListener listener = new MarketClickListener();
    INSTANCE = listener;
  }
}
