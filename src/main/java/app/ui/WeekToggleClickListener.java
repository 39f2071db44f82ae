package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;

/**
 * Toggles the week text and saves the choice under "hide_week".
 */
public final class WeekToggleClickListener implements View.OnClickListener {
  public final ClockFragment2 fragment;

  public WeekToggleClickListener(ClockFragment2 clockFragment2) {
    fragment = clockFragment2;
  }

  @Override
  public final void onClick(View it) {
    ClockFragment2 clockFragment2 = fragment;
    // Taps during a fade are ignored, so the value can't flip twice mid-animation.
    if (clockFragment2.isFading(it)) {
      return;
    }
    // Visible text (alpha > 0) means this tap hides it, so isShow is the new hide_week value: true
    // means hide.
    boolean isShow = it.getAlpha() > 0f;
    clockFragment2.getAppViewModel().hideWeek.postValue(isShow);
    AppUtils.put("hide_week", isShow);
    Bundle bundle = new Bundle();
    bundle.putBoolean("hide_week", isShow);
    bundle.putString("event", "click");
    try {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
      analytics.logEvent("click_week", bundle);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
