/*
 * Supplies the layout params and the digit TextView shared by both flip card views.
 */
package app.valvarex.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.AppUtils;
import app.clock.viewmodel.ResourceCatalog;
import app.model.FontConfig;
import app.theme.ThemeUtils;

import com.mad.zenflipclock.view.ZTextView;

public final class FlipViewFactory {

    /**
     * Fill parent and center.
     */
    public static final FrameLayout.LayoutParams fullCenterParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    /**
     * Builds a 54sp, centered, theme-colored ZTextView, then looks up the font named by
     * AppUtils.get for key "font", defaulting to "BebasNeue", in ResourceCatalog.fontsByName.
     */
    public static final TextView createDigitView(Context context) {
        ZTextView textView = new ZTextView(context, null, 0);
        try {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 54);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ThemeUtils.resolveFlipTextColor(context));
            // set font
            {
                String fontName = AppUtils.get("font", "BebasNeue");
                FontConfig item = ResourceCatalog.fontsByName.get(fontName);
                textView.setTextFont(item);
                // An unknown name gives a null item, which still goes to setTextFont, and spacing
                // falls back to 0.05 em.
                float letterSpacing = item == null
                        ? 0.05f
                        : item.letterSpace;
                textView.setLetterSpacing(letterSpacing);
            }
        } catch (Exception e) {
            // Any exception is only printed; the view is returned styled up to the failing step.
            e.printStackTrace();
        }
        return textView;
    }

}
