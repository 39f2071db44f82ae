/*
 * Toggles seconds visibility when the seconds view is clicked: a visible view asks to hide, a
 * transparent one to show, and the choice is posted to hideSecond, saved as "hide_second" and
 * logged as a "click_second" event.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;

public final class SecondHandClickListener implements View.OnClickListener {
    public final ClockDisplayFragment fragment;

    public SecondHandClickListener(ClockDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Clicks rejected by isFading change no state and log nothing.
        if (!fragment.isFading(view)) {
            boolean hide;
            // Any alpha above 0, even a partly faded one, counts as visible, so the click hides
            // the seconds.
            if (view.getAlpha() > 0.0F) {
                hide = true;
            } else {
                hide = false;
            }
            fragment.getAppViewModel().hideSecond.postValue(hide);
            AppUtils.put("hide_second", hide);
            Bundle bundle = new Bundle();
            bundle.putBoolean("hide_second", hide);
            bundle.putString("event", "click");
            try {
                FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_second", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
