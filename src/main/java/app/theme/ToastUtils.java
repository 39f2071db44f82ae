/*
 * Shows one styled toast at a time, a centered, dark, rounded TextView built in code. The public
 * entry points check whether they run on the main looper; otherwise they post a task to
 * mainHandler, which later calls showToast on the main thread. showToast itself does no such
 * check, so callers must already be on the main thread.
 */
package app.theme;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.AppUtils;
import app.toast.HandlerToast;
import com.mad.zenflipclock.ZApp;

public class ToastUtils {
    /**
     * Holds the last toast so the next showToast call can cancel it before showing a new one.
     */
    public static Toast currentToast = null;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Resolves the text now on the calling thread, then goes through the CharSequence overload for
     * the thread check.
     */
    public static void showShortToast(int messageId) {
        showShortToast(ZApp.instance.getResources().getText(messageId));
    }

    public static void showLongToast(int messageId) {
        CharSequence text = ZApp.instance.getResources().getText(messageId);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text, Toast.LENGTH_LONG);
        } else {
            mainHandler.post(new LongToastTask(text));
        }
    }

    public static void showShortToast(CharSequence message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(message, Toast.LENGTH_SHORT);
        } else {
            mainHandler.post(new ShortToastTask(message));
        }
    }

    public static void showToast(CharSequence message, int duration) {
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = new HandlerToast(ZApp.instance);
        // The toast is centered on screen, then moved 200 dp down along y.
        currentToast.setGravity(Gravity.CENTER, 0, AppUtils.dpToPx(200));

        TextView textView = new TextView(ZApp.instance);
        textView.setId(android.R.id.message);

        // Alpha 0xe0 is 224 of 255, so both the white text and the black background are slightly
        // translucent.
        textView.setTextColor(0xe0ffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // With 8 dp as the base, horizontal padding is 32 dp, vertical padding is 12 dp (the cast
        // truncates) and the corner radius is 3 dp.
        int tmpPadding = AppUtils.dpToPx(8);
        int paddingX = tmpPadding * 4;
        int paddingY = (int) (tmpPadding * 1.5F);

        textView.setPadding(paddingX, paddingY, paddingX, paddingY);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xe0000000);
        gd.setCornerRadius(tmpPadding * 0.375f);
        textView.setBackground(gd);
        textView.setText(message);

        currentToast.setView(textView);
        currentToast.setDuration(duration);
        currentToast.show();
    }

}
