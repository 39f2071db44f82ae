/*
 * Builds a flip-clock card from four stacked full-size children (a background, two digit TextViews
 * and a transparent top View) and clips every child to the upper half when drawing. Each style
 * setter saves its value and pushes it to whichever child views exist, rebuilding the background
 * drawable from both color and radius so neither setting loses the other. The animator, half view,
 * flip scale, realText and text fields are only stored and returned by accessors here.
 */
package app.valvarex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.theme.ThemeUtils;

public final class DoubleFlipView extends FrameLayout {

    public ValueAnimator valueAnimator;
    public View halfView;
    public float flipScaleY = 0.5f;

    public TextView textView, textView2, realText;
    public View topView, bgView;
    public CharSequence text;

    public float textSize = 56f;
    /**
     * Field initializers run right after super(context), so getContext() is already valid; these
     * defaults, like textSize and bgRadius, reach the children only through the setters.
     */
    public int textColor = ThemeUtils.resolveFlipTextColor(getContext());
    public int bgColor = ThemeUtils.resolveFlipCardBgColor(getContext());
    public float bgRadius = 20f;

    public DoubleFlipView(Context context) {
        super(context);
        View top = new View(getContext());
        GradientDrawable topDrawable = new GradientDrawable();
        topDrawable.setColor(Color.TRANSPARENT);
        top.setBackground(topDrawable);
        setTopView(top);
        View background = new View(getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Starts with the theme color and no corner radius; the 20 in bgRadius is applied only
        // once setBgRadius or setBgColor runs.
        gradientDrawable.setColor(ThemeUtils.resolveFlipCardBgColor(background.getContext()));
        background.setBackground(gradientDrawable);
        setBgView(background);
        // One static params object is passed to every addView, for this card and any other view
        // built with FlipViewFactory.
        FrameLayout.LayoutParams params = FlipViewFactory.fullCenterParams;
        addView(getBgView(), params);
        // Add order fixes z-order from bottom to top: background, textView2, textView, then the
        // top view, so textView draws over textView2.
        setTextView2(FlipViewFactory.createDigitView(getContext()));
        addView(getTextView2(), params);
        setTextView(FlipViewFactory.createDigitView(getContext()));
        addView(getTextView(), params);
        addView(getTopView(), params);
    }

    // Only the upper half of the card is drawn.
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // getHeight() / 2 is integer division: a 101-px card keeps rows 0 to 49, dropping the odd
        // middle row; with a null canvas clipping is skipped but drawing is still delegated.
        if (canvas != null)
            canvas.clipRect(0, 0, getWidth(), getHeight() / 2);
        return super.drawChild(canvas, child, drawingTime);
    }

    public final float getBgRadius() {
        return bgRadius;
    }

    /**
     * A fresh drawable is built with the current bgColor so the color survives the radius change;
     * without bgView only the field is updated, and a later setBgColor will use it.
     */
    public final void setBgRadius(float value) {
        if (getBgView() != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(getBgColor());
            gradientDrawable.setCornerRadius(value);
            getBgView().setBackground(gradientDrawable);
        }
        this.bgRadius = value;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final void setBgColor(int value) {
        if (getBgView() != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(value);
            gradientDrawable.setCornerRadius(getBgRadius());
            getBgView().setBackground(gradientDrawable);
        }
        this.bgColor = value;
    }

    public final int getTextColor() {
        return textColor;
    }

    /**
     * Applies to both digit views; realText, if set, is not touched.
     */
    public final void setTextColor(int value) {
        if (getTextView() != null)
            getTextView().setTextColor(value);
        if (getTextView2() != null)
            getTextView2().setTextColor(value);
        this.textColor = value;
    }

    public final float getTextSize() {
        return textSize;
    }

    /**
     * Values are in sp, so 56 scales with the user's font-size setting.
     */
    public final void setTextSize(float value) {
        if (getTextView() != null)
            getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        if (getTextView2() != null)
            getTextView2().setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        this.textSize = value;
    }

    public final TextView getTextView() {
        return textView;
    }

    /**
     * Only swaps the reference; the view added in the constructor stays in the layout while later
     * setters style the new one.
     */
    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    public final TextView getTextView2() {
        return textView2;
    }

    public final void setTextView2(TextView textView2) {
        this.textView2 = textView2;
    }

    public final TextView getRealText() {
        return realText;
    }

    public final void setRealText(TextView realText) {
        this.realText = realText;
    }

    public final View getTopView() {
        return topView;
    }

    public final void setTopView(View topView) {
        this.topView = topView;
    }

    public final View getBgView() {
        return bgView;
    }

    public final void setBgView(View bgView) {
        this.bgView = bgView;
    }

    public final ValueAnimator getValueAnimator() {
        return valueAnimator;
    }

    public final void setValueAnimator(ValueAnimator valueAnimator) {
        this.valueAnimator = valueAnimator;
    }

    public final View getHalfView() {
        return halfView;
    }

    public final void setHalfView(View halfView) {
        this.halfView = halfView;
    }

    public final float getFlipScaleY() {
        return flipScaleY;
    }

    public final void setFlipScaleY(float flipScaleY) {
        this.flipScaleY = flipScaleY;
    }
}
