/*
 * Walks a view tree depth-first and applies a font to every TextView in it. ZTextView instances
 * take the FontConfig, and other TextViews take the given Typeface in bold.
 */
package app.theme;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.FontConfig;
import com.mad.zenflipclock.view.ZTextView;

/**
 * 递归设置字体的工具类
 */
public final class FontUtils {

    /**
     * 递归设置字体
     *
     * @param v        要设置字体的视图
     * @param typeface 字体
     * @param font     字体配置
     */
    public static final void applyFontRecursive(View v, Typeface typeface, FontConfig font) {
        // Apply font to text views
        if (v instanceof ViewGroup) {
            // Children are handled before the view itself, so one call updates a whole subtree.
            int count = ((ViewGroup) v).getChildCount();
            for (int i = 0; i < count; i++) {
                applyFontRecursive(((ViewGroup) v).getChildAt(i), typeface, font);
            }
        }
        if (v instanceof TextView) {
            try {
                if (v instanceof ZTextView) {
                    ((ZTextView)v).setTextFont(font);
                } else {
                    // A null typeface falls back to the platform default, still bold. An error
                    // from one view is printed and the walk goes on to the rest.
                    Typeface mTypeface = typeface == null ? Typeface.DEFAULT : typeface;
                    ((TextView) v).setTypeface(mTypeface, Typeface.BOLD);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
