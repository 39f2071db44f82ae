package com.mad.zenflipclock.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.FontConfig;

/**
 * TextView that takes its typeface, size scale, letter spacing and font padding from a FontConfig.
 */
public final class ZTextView extends AppCompatTextView {

    /**
     * Text size in px before the font scale; 0 until a size is set or the first font is applied.
     */
    public float baseTextSize;
    public FontConfig font;

    public ZTextView(Context context) {
        super(context);
    }

    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null config or an empty path gives the default typeface; a null config also keeps scale 1.
     */
    public final void setTextFont(FontConfig font) {
        if (baseTextSize == 0f) {
            baseTextSize = getTextSize();
        }
        this.font = font;
        if (font == null || font.path.isEmpty()) {
            setTypeface(Typeface.DEFAULT);
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), font.path));
        }
        if (font != null) {
            setLetterSpacing(font.letterSpace);
            setIncludeFontPadding(!font.deletePadding);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * getFontScale());
    }

    /**
     * The given size is kept as the unscaled size, and the current font's scale is applied on top.
     */
    @Override
    public void setTextSize(int unit, float size) {
        baseTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * getFontScale());
    }

    private float getFontScale() {
        return font == null ? 1f : font.scale;
    }
}
