/*
 * Click handler that toggles the 24-hour setting unless the owner's isFading check consumes the
 * click. It posts the negated value to is24Hour, saves it under is_24_hour, and logs a click_hour
 * event that carries the new value.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.AppUtils;
import app.clock.viewmodel.ClockSettingsViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

public final class HourFormatClickListener implements View.OnClickListener {
   public final ClockDisplayFragment owner;

   public HourFormatClickListener(ClockDisplayFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ClockDisplayFragment owner = this.owner;
      // A click that isFading consumes does nothing else.
      if (!owner.isFading(view)) {
         ClockSettingsViewModel viewModel = owner.getAppViewModel();
         Boolean value = viewModel.is24Hour.getValue();
         // When there is no current value, nothing is changed or logged.
         if (value != null) {
            // postValue delivers the value later on the main thread, so the saved setting and the
            // event use the local negation instead of rereading it.
            viewModel.is24Hour.postValue(!value);
            AppUtils.put("is_24_hour", !value);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_24", !value);
            bundle.putString("event", "click");
            try {
               FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_hour", bundle);
            } catch (Exception ex) {
               ex.printStackTrace();
            }
         }
      }
   }
}
