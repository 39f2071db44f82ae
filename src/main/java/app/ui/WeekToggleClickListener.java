/*
 * Toggles the week label. A tap posts the opposite of the label's visible state to hideWeek, saves
 * it under hide_week and logs the choice.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;

public final class WeekToggleClickListener implements View.OnClickListener {
  public final ClockDisplayFragment fragment;

  public WeekToggleClickListener(ClockDisplayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // A tap while alpha is strictly between 0 and 1 is ignored, so a value is never computed from
    // a half-faded label. At alpha 1 the tap posts true; at alpha 0 it posts false.
    if (fragment.isFading(it)) {
      return;
    }
    // Visible text (alpha > 0) means this tap hides it.
    boolean hide = it.getAlpha() > 0f;
    fragment.getAppViewModel().hideWeek.postValue(hide);
    AppUtils.put("hide_week", hide);
    Bundle bundle = new Bundle();
    bundle.putBoolean("hide_week", hide);
    bundle.putString("event", "click");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("click_week", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
