package app.theme;

import android.widget.Toast;

public final class LongToastTask implements Runnable {
    public final CharSequence text;

    public void run() {
        // This task is posted so the toast is built on the main thread.
        ToastUtils.showToast(this.text, Toast.LENGTH_LONG);
    }

    public LongToastTask(CharSequence text) {
        this.text = text;
    }
}
