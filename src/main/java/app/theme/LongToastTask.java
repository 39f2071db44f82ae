package app.theme;

public final class LongToastTask implements Runnable {
    public final CharSequence text;

    public void run() {
        // Duration 1 is Toast.LENGTH_LONG; this task is posted so the toast is built on the main
        // thread.
        ToastUtils.showToast(this.text, 1);
    }

    public LongToastTask(CharSequence text) {
        this.text = text;
    }
}
