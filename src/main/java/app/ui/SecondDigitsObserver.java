/*
 * Fades both seconds digits together from an observed Boolean: true animates each to alpha 0 and
 * false to alpha 1. ClockDisplayObserver only flips the seconds and plays its sound while
 * flip_second_1 has alpha above 0, so this fade also decides whether the seconds keep ticking.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.view.FlipView;

public final class SecondDigitsObserver implements Observer {
    public final View view;

    public SecondDigitsObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View root = this.view;
        Boolean hidden = (Boolean) obj;
        FrameLayout firstDigit = (FlipView) root.findViewById(R.id.flip_second_1);
        ViewPropertyAnimator firstAnimator;
        if (firstDigit == null) {
            firstAnimator = null;
        } else {
            firstAnimator = firstDigit.animate();
        }
        if (firstAnimator != null) {
            ViewPropertyAnimator alphaAnimator = firstAnimator.alpha(hidden.booleanValue() ? 0.0F : 1.0F);
            if (alphaAnimator != null) {
                alphaAnimator.start();
            }
        }
        FrameLayout secondDigit = (FlipView) root.findViewById(R.id.flip_second_2);
        ViewPropertyAnimator secondAnimator = null;
        // Each digit is looked up and animated on its own, so a missing second digit does not stop
        // the first from fading.
        if (secondDigit != null) {
            secondAnimator = secondDigit.animate();
        }
        if (secondAnimator != null) {
            ViewPropertyAnimator alphaAnimator = secondAnimator.alpha(!hidden.booleanValue() ? 1.0F : 0.0F);
            if (alphaAnimator != null) {
                alphaAnimator.start();
            }
        }
    }
}
