package com.mad.zenflipclock.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws itself and its children through the paint's color matrix filter.
 */
public final class ColorFrameLayout extends FrameLayout {
    public final Paint paint = new Paint();
    public final ColorMatrix cm = new ColorMatrix();

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix matrix = new ColorMatrix();
        // Starts with an identity matrix, so colors are unchanged until setColor is called.
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A null-bounds layer covers the whole canvas, and restore composites it back through the
        // paint's filter.
        canvas.saveLayer(null, paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, paint);
        super.draw(canvas);
        canvas.restore();
    }

    public final void setColor(float colorValue) {
        // The rotation angle is in degrees and is twice the input: 45 gives 90 degrees.
        float value = colorValue * 2;
        cm.reset();
        cm.setRotate(0, value);//RED
        cm.setRotate(1, value);//GREEN
        cm.setRotate(2, value);//BLUE
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    public final ColorMatrix getCm() {
        return cm;
    }
}
