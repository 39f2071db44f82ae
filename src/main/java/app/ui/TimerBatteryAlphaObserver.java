/*
 * Fades the battery icon out when the posted flag is true and back to 60% opacity when it is
 * false, starting from the current alpha. If the layout has no battery view, nothing happens.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.richpath.RichPathView;

public final class TimerBatteryAlphaObserver implements Observer {
    public final View view;

    public TimerBatteryAlphaObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewPropertyAnimator animate;
        ViewPropertyAnimator alpha;
        View view = this.view;
        Boolean hidden = (Boolean) obj;
        ImageView batteryView = (RichPathView) view.findViewById(R.id.battery);
        // Each change starts a new alpha animation, which replaces any alpha animation still
        // running on that view.
        if (!(batteryView == null || (animate = batteryView.animate()) == null || (alpha = animate.alpha(hidden.booleanValue() ? 0.0f : 0.6f)) == null)) {
            alpha.start();
        }
    }
}
