package app.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Restarts fadeInAnimation each time it ends, which loops the fade until the fragment sets
 * isRunning.
 */
public final class FadeRestartListener implements Animation.AnimationListener {
    public final View $view;
    public final TomatoFragment this$0;

    public FadeRestartListener(TomatoFragment this$0, View $view) {
        this.this$0 = this$0;
        this.$view = $view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TomatoFragment fragment = this.this$0;
        if (!fragment.isRunning) {
            this.$view.startAnimation(fragment.fadeInAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
