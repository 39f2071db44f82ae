/*
 * Builds a one-layer flip-clock card: a theme-colored background with a single digit TextView on
 * top, clipped to its upper half when drawn. Style setters store the value and apply it to the
 * child views when they exist; setText writes straight through to the TextView.
 */
package app.valvarex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.theme.ThemeUtils;

public final class SingleFlipView extends FrameLayout {

    public TextView textView;
    public View bgView;

    public float textSize = 56f;
    /**
     * Initializers run after super(context), so getContext() works; textSize 56 and bgRadius 20
     * reach the views only through their setters, since the factory starts text at 54sp and the
     * background has no radius.
     */
    public int textColor = ThemeUtils.resolveFlipTextColor(getContext());
    public int bgColor = ThemeUtils.resolveFlipCardBgColor(getContext());
    public float bgRadius = 20f;

    public SingleFlipView(Context context) {
        super(context);
        View view = new View(getContext());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ThemeUtils.resolveFlipCardBgColor(view.getContext()));
        view.setBackground(gradientDrawable);
        setBgView(view);
        FrameLayout.LayoutParams params = FlipViewFactory.fullCenterParams;
        // Background is added first so the digit view draws above it; both share the static params
        // object.
        addView(getBgView(), params);
        setTextView(FlipViewFactory.createDigitView(getContext()));
        addView(getTextView(), params);
    }

    // Only the upper half of the card is drawn.
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // With odd heights the middle row is dropped: height 75 clips to rows 0 to 36.
        if (canvas != null)
            canvas.clipRect(0, 0, getWidth(), getHeight() / 2);
        return super.drawChild(canvas, child, drawingTime);
    }

    public final float getBgRadius() {
        return bgRadius;
    }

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

    /**
     * The drawable is rebuilt with the stored radius so a color change keeps the rounded corners
     * set earlier.
     */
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

    public final void setTextColor(int value) {
        if (getTextView() != null)
            getTextView().setTextColor(value);
        this.textColor = value;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setTextSize(float value) {
        if (getTextView() != null)
            getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, value);
        this.textSize = value;
    }

    /**
     * Text is not kept in a field, so it is lost if textView is later replaced, and a null
     * textView makes this a no-op.
     */
    public final void setText(CharSequence text) {
        if (getTextView() != null)
            getTextView().setText(text);
    }

    public final TextView getTextView() {
        return textView;
    }

    /**
     * Only swaps the reference; the constructor's view stays attached and receives no further
     * setter calls.
     */
    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    public final View getBgView() {
        return bgView;
    }

    public final void setBgView(View bgView) {
        this.bgView = bgView;
    }

}
