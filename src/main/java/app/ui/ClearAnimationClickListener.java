package app.ui;

import android.view.View;

public final class ClearAnimationClickListener implements View.OnClickListener {
    public final TomatoFragment this$0;

    public ClearAnimationClickListener(TomatoFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Toggles the timer before clearing the view's animation, then calls refreshState once both
     * are done.
     */
    @Override
    public final void onClick(View view) {
        TomatoFragment fragment = this.this$0;
        fragment.getTimerViewModel().startTomato();
        view.clearAnimation();
        fragment.refreshState();
    }
}
