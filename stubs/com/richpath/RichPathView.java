// A small stand-in for the RichPath library (not served by any registry here), written from the project's calls.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the paths of the vector drawable named by app:vector, scaled from its viewport to fit the
 * view, and gives access to each path by its android:name.
 */
public class RichPathView extends AppCompatImageView {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String APP = "http://schemas.android.com/apk/res-auto";

    private final List<RichPath> paths = new ArrayList<>();
    private float viewportWidth;
    private float viewportHeight;

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int vector = attrs.getAttributeResourceValue(APP, "vector", 0);
        if (vector != 0) {
            loadVector(vector);
        }
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (name.equals(path.name)) {
                return path;
            }
        }
        return null;
    }

    private void loadVector(int id) {
        XmlResourceParser parser = getResources().getXml(id);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only vector and path tags are read in this stub, so any transforms of enclosing
                // group tags are dropped, unlike the RichPath library, which applies a path's
                // group transforms when it draws.
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 0f);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 0f);
                } else if ("path".equals(parser.getName())) {
                    paths.add(new RichPath(this,
                            parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")),
                            readColor(parser, "fillColor"),
                            parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f),
                            readColor(parser, "strokeColor"),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f)));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        } finally {
            parser.close();
        }
    }

    /**
     * A literal colour, or a @color reference.
     */
    private int readColor(XmlResourceParser parser, String attribute) {
        int resId = parser.getAttributeResourceValue(ANDROID, attribute, 0);
        if (resId != 0) {
            return ContextCompat.getColor(getContext(), resId);
        }
        return parser.getAttributeIntValue(ANDROID, attribute, 0);
    }

    /**
     * The viewport keeps its aspect ratio and is centred in the padded area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewportWidth <= 0f || viewportHeight <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(width / viewportWidth, height / viewportHeight);
        canvas.save();
        canvas.translate(getPaddingLeft() + (width - viewportWidth * scale) / 2f,
                getPaddingTop() + (height - viewportHeight * scale) / 2f);
        canvas.scale(scale, scale);
        for (RichPath path : paths) {
            path.draw(canvas);
        }
        canvas.restore();
    }
}
