/*
 * Shows one character on a card and animates each change as a split-flap turn. The constructor
 * stacks four children in drawing order, bottom first. flipTo records the new text, loads it into
 * the upper half and the back of the flap, and starts a 600 ms animator whose listener gets the
 * flap and the dark flag. Each colour, radius and text size setter pushes the same value to every
 * layer so the layers stay matched. Text size is applied only once the view has a width.
 */
package com.mad.zenflipclock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.logic.flipclockpro.R;

import app.AppUtils;
import app.theme.ThemeUtils;
import app.valvarex.view.DoubleFlipView;
import app.valvarex.view.FlipAnimationListener;
import app.valvarex.view.FlipViewFactory;
import app.valvarex.view.SingleFlipView;

/**
 * Flip-clock card. Children bottom to top: the static card text (current digit, over this view's
 * own rounded background), the upper half showing the new digit during a flip, the falling flap
 * (front old digit, back new digit) and the divider line across the middle.
 */
public final class FlipView extends FrameLayout {

    /**
     * The static digit; flipTo writes it directly only on its first call.
     */
    private final TextView realText;
    private final SingleFlipView halfView;
    private final DoubleFlipView flapView;
    private final View lineView;
    /**
     * True when the context's theme is AppTheme; passed to each flip's animation listener.
     */
    private final boolean dark;

    private int bgColor;
    /**
     * Zero until setBgRadius runs, so the background drawn in the constructor has square corners.
     */
    private int bgRadius;
    /**
     * Fraction of the card width: a 200 px wide card with 0.8 gets 160 px text.
     */
    private float textSizePercent = 0.8f;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = ThemeUtils.resolveFlipCardBgColor(context);
        dark = ThemeUtils.resolveThemeResource(context) == R.style.AppTheme;
        // Uses the bgColor resolved just above; bgRadius is still 0 at this point.
        updateBackground();

        // The three card layers share one params object, so all of them fill and centre on the
        // card alike.
        FrameLayout.LayoutParams params = FlipViewFactory.fullCenterParams;
        realText = FlipViewFactory.createDigitView(context);
        addView(realText, params);

        halfView = new SingleFlipView(context);
        // Starts transparent, so only realText shows until a flip.
        halfView.setAlpha(0f);
        addView(halfView, params);

        // The flap turns around its centre, which is the divider line.
        flapView = new DoubleFlipView(context);
        flapView.setAlpha(0f);
        // A large camera distance, scaled by screen density, keeps the 3D turn flat; a small one
        // would make the flap bulge toward the viewer.
        flapView.setCameraDistance(10000 * getResources().getDisplayMetrics().density);
        flapView.setHalfView(halfView);
        flapView.setRealText(realText);
        addView(flapView, params);

        lineView = new View(context);
        // Height 0 for now; setLineColorAndHeight below sets the real height.
        addView(lineView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.CENTER_VERTICAL));
        // Must come after addView, because it reads the layout params that addView attached to
        // lineView.
        setLineColorAndHeight(AppUtils.dpToPx(2), ThemeUtils.resolveFlipWindowBgColor(context));
    }

    /**
     * Unchanged text is ignored. The first text is shown at once; later ones flip the card, and a
     * flip still running is finished first.
     */
    public final void flipTo(CharSequence value) {
        // flapView.text holds the last requested text and the comparison is null-safe, so
        // repeating the same digit starts no flip.
        if (TextUtils.equals(flapView.text, value)) {
            return;
        }
        ValueAnimator running = flapView.getValueAnimator();
        if (running != null && running.isRunning()) {
            // end() jumps the old flip to its final frame, so its listener finishes before the
            // texts below change.
            running.end();
        }
        CharSequence old = flapView.text;
        // On later calls realText and the flap's front are not written here and still show the old
        // digit when the animation starts.
        flapView.text = value;
        halfView.setText(value);
        flapView.getTextView2().setText(value);
        // Only the first call has no previous text; every layer gets the value at once and nothing
        // animates.
        if (old == null) {
            realText.setText(value);
            flapView.getTextView().setText(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600L);
        animator.addUpdateListener(new FlipAnimationListener(flapView, dark));
        // Kept on the flap so the next flipTo can find the animator and end it.
        flapView.setValueAnimator(animator);
        animator.start();
    }

    public final void setBgColor(int color) {
        bgColor = color;
        updateBackground();
        // All layers get the same colour, so the flap's edges match the card beneath.
        halfView.setBgColor(color);
        flapView.setBgColor(color);
    }

    public final int getBgRadius() {
        return bgRadius;
    }

    public final void setBgRadius(int radius) {
        bgRadius = radius;
        updateBackground();
        halfView.setBgRadius(radius);
        flapView.setBgRadius(radius);
    }

    public final float getTextSizePercent() {
        return textSizePercent;
    }

    /**
     * Digit text size as a fraction of the card width.
     */
    public final void setTextSizePercent(float percent) {
        textSizePercent = percent;
        // Before layout getWidth() is 0, so this only stores the percent and onSizeChanged applies
        // it later.
        updateTextSize(getWidth());
    }

    public final void setLineColorAndHeight(int heightPx, int color) {
        lineView.getLayoutParams().height = heightPx;
        lineView.setBackgroundColor(color);
        lineView.requestLayout();
    }

    public final void setHideLine(boolean hide) {
        lineView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTextSize(w);
    }

    private void updateTextSize(int width) {
        // A width of zero, as before layout, would give 0 px text, so it is skipped.
        if (width <= 0) {
            return;
        }
        float size = width * textSizePercent;
        realText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        halfView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        flapView.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        flapView.getTextView2().setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private void updateBackground() {
        // A new drawable each time, combining the current colour and radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(bgRadius);
        setBackground(drawable);
    }
}
