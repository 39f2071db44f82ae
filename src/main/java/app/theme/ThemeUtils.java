/*
 * Picks the app's light or dark style from the saved theme_key preference and reads single colors
 * from that style. Each color getter resolves the style first and then reads one attribute from
 * it. Nothing is cached, so a change to the preference shows on the next call.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;

public final class ThemeUtils {
    public static final int resolveThemeResource(Context context) {
        // Defaults to "dark" when nothing is saved. Only "system" follows the device night mode
        // and only "light" forces the light style; "dark", "pandar" or any other value gives
        // AppTheme.
        String themeKey = AppUtils.get("theme_key", "dark");
        boolean useLight;
        if (kotlin.jvm.internal.Intrinsics.areEqual(themeKey, "system")) {
            // A null context falls back to the application instance.
            Context ctx = context != null ? context : ZApp.instance;
            // Any night-mode state but yes, including undefined, picks the light theme.
            useLight = (ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        } else {
            useLight = kotlin.jvm.internal.Intrinsics.areEqual(themeKey, "light");
        }

        return useLight ? R.style.AppLightTheme : R.style.AppTheme;
    }

    public static final int resolveFlipTextColor(Context context) {
        Context ctx = context != null ? context : ZApp.instance;
        // The original, possibly null, context is passed on, because resolveThemeResource does its
        // own fallback.
        return resolveThemeColor(ctx, resolveThemeResource(context), R.attr.flip_text_color);
    }

    public static final int resolveBuyTextColor(Context context) {
        Context ctx = context != null ? context : ZApp.instance;
        return resolveThemeColor(ctx, resolveThemeResource(context), R.attr.buy_text_color);
    }

    public static final int resolveFlipWindowBgColor(Context context) {
        Context ctx = context != null ? context : ZApp.instance;
        return resolveThemeColor(ctx, resolveThemeResource(context), R.attr.flip_window_bg_color);
    }

    public static final int resolveFlipCardBgColor(Context context) {
        Context ctx = context != null ? context : ZApp.instance;
        return resolveThemeColor(ctx, resolveThemeResource(context), R.attr.flip_card_bg_color);
    }

    public static final int resolveThemeColor(Context context, int themeResId, int attrResId) {
        TypedArray a = null;
        int color;
        try {
            // The attribute is read straight from the style resource, not from the context's
            // current theme, so the result reflects themeResId whatever theme the activity has.
            a = context.obtainStyledAttributes(themeResId, new int[]{attrResId});
            // If the style lacks the attribute, the default 0 (fully transparent) comes back; only
            // a thrown exception gives opaque black.
            color = a.getColor(0, 0);
        } catch (Exception ex) {
            return Color.BLACK;
        } finally {
            // The finally block still runs when the catch returns, so the array is recycled on
            // both paths.
            if (a != null) {
                a.recycle();
            }

        }

        return color;
    }
}
