package app.theme;

public final class ShortToastTask implements Runnable {
    public final CharSequence text;

    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT; this task is posted so the toast is built on the main
        // thread.
        ToastUtils.showToast(this.text, 0);
    }

    public ShortToastTask(CharSequence text) {
        this.text = text;
    }
}
