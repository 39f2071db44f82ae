// A small stand-in for the RichPath library (not served by any registry here), written from the project's calls.
package com.richpath;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

/**
 * One named path of a RichPathView, in viewport coordinates, with its fill, stroke and trim.
 */
public class RichPath {

    final String name;
    private final View view;
    private final Path path;
    private final Path trimmedPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int fillColor;
    private float fillAlpha;
    private int strokeColor;
    private final float strokeWidth;
    private float trimPathEnd = 1f;

    RichPath(View view, String name, Path path, int fillColor, float fillAlpha, int strokeColor, float strokeWidth) {
        this.view = view;
        this.name = name;
        this.path = path;
        this.fillColor = fillColor;
        this.fillAlpha = fillAlpha;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        view.invalidate();
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        view.invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        view.invalidate();
    }

    /**
     * Fraction of the path length drawn, from its start: 0.75 draws the first three quarters.
     */
    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        Path drawn = trimPathEnd >= 1f ? path : trim();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(Math.round(Color.alpha(fillColor) * fillAlpha));
        canvas.drawPath(drawn, paint);
        if (strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(drawn, paint);
        }
    }

    /**
     * The trim length runs over all contours in order, as in a vector drawable.
     */
    private Path trim() {
        trimmedPath.reset();
        pathMeasure.setPath(path, false);
        float total = 0f;
        do {
            total += pathMeasure.getLength();
        } while (pathMeasure.nextContour());
        float end = total * trimPathEnd;
        pathMeasure.setPath(path, false);
        float start = 0f;
        do {
            float length = pathMeasure.getLength();
            if (end > start) {
                pathMeasure.getSegment(0f, Math.min(length, end - start), trimmedPath, true);
            }
            start += length;
        } while (start < end && pathMeasure.nextContour());
        return trimmedPath;
    }
}
