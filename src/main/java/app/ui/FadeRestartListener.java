package app.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Restarts fadeInAnimation each time it ends, which loops the fade until the fragment sets
 * isRunning.
 */
public final class FadeRestartListener implements Animation.AnimationListener {
    public final View view;
    public final TomatoFragment fragment;

    public FadeRestartListener(TomatoFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fragment.isRunning) {
            this.view.startAnimation(fragment.fadeInAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
