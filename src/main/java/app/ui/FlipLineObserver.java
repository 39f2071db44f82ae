/*
 * Observer of a Boolean that passes the value, with the key "hideLine", to
 * support.AnalyticsHelper.setHideLine for both tomato flip views under root. A view missing from
 * root is skipped, and the other view is still updated.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.view.FlipView;

public final class FlipLineObserver implements Observer {
   public final View root;

   public FlipLineObserver(View root) {
      this.root = root;
   }

   @Override
   public final void onChanged(Object value) {
      View root = this.root;
      Boolean hideLine = (Boolean)value;
      FlipView minuteView = (FlipView)root.findViewById(R.id.tomato_minute);
      if (minuteView != null) {
         support.AnalyticsHelper.setHideLine(hideLine, "hideLine", minuteView);
      }
      FlipView secondView = (FlipView)root.findViewById(R.id.tomato_second);
      if (secondView != null) {
         support.AnalyticsHelper.setHideLine(hideLine, "hideLine", secondView);
      }
   }
}
