/*
 * Fades the battery indicator in or out whenever the observed Boolean changes: true animates its
 * alpha to 0 and false to 1, using the view's default animator timing.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.richpath.RichPathView;

public final class BatteryAlphaObserver implements Observer {
    public final View view;

    public BatteryAlphaObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View root = this.view;
        Boolean hidden = (Boolean) obj;
        ImageView batteryView = (RichPathView) root.findViewById(R.id.battery);
        ViewPropertyAnimator animator;
        // When the root has no battery view, no animator is created and the change is dropped.
        if (batteryView == null) {
            animator = null;
        } else {
            animator = batteryView.animate();
        }
        if (animator != null) {
            ViewPropertyAnimator alphaAnimator = animator.alpha(hidden.booleanValue() ? 0.0F : 1.0F);
            if (alphaAnimator != null) {
                alphaAnimator.start();
            }
        }
    }
}
