package app.ui;

import android.animation.ValueAnimator;

import android.view.ViewGroup;

import com.mad.zenflipclock.ui.ColorFrameLayout;
import com.mad.zenflipclock.ui.MainActivity;

/**
 * Turns the hue of the whole screen with the activity's animator.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity activity;

    public ColorAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The root of layout_main; the animated value 0 to 1 turns the hue up to a full circle.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildAt(0) instanceof ColorFrameLayout) {
            ColorFrameLayout root = (ColorFrameLayout) content.getChildAt(0);
            root.setColor((Float) animator.getAnimatedValue() * 180f);
            root.invalidate();
        }
    }
}
