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
    private boolean drawing;

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix matrix = new ColorMatrix();
        // Starts with an identity matrix, so colors are unchanged until setColor is called.
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A null-bounds layer covers the whole canvas, and restore composites it back through the
        // paint's filter; inside draw, whose layer already filters the children, without it.
        canvas.saveLayer(null, drawing ? null : paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(null, paint);
        drawing = true;
        super.draw(canvas);
        drawing = false;
        canvas.restore();
    }

    public final void setColor(float colorValue) {
        // The rotation angle is in degrees and is twice the input: 45 gives 90 degrees.
        float value = colorValue * 2;
        cm.reset();
        // setRotate replaces a matrix, so each axis turns its own matrix, joined onto cm.
        ColorMatrix axis = new ColorMatrix();
        axis.setRotate(0, value);//RED
        cm.postConcat(axis);
        axis.setRotate(1, value);//GREEN
        cm.postConcat(axis);
        axis.setRotate(2, value);//BLUE
        cm.postConcat(axis);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    public final ColorMatrix getCm() {
        return cm;
    }
}
