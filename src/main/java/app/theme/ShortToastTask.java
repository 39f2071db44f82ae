package app.theme;

import android.widget.Toast;

public final class ShortToastTask implements Runnable {
    public final CharSequence text;

    public void run() {
        // This task is posted so the toast is built on the main thread.
        ToastUtils.showToast(this.text, Toast.LENGTH_SHORT);
    }

    public ShortToastTask(CharSequence text) {
        this.text = text;
    }
}
