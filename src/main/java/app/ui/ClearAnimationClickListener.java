/*
 * On click, starts the tomato timer through the view model, stops any animation on the clicked
 * view, then has the fragment refresh its state.
 */
package app.ui;

import android.view.View;

public final class ClearAnimationClickListener implements View.OnClickListener {
    public final TomatoFragment fragment;

    public ClearAnimationClickListener(TomatoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getTomatoViewModel().startTomato();
        view.clearAnimation();
        fragment.refreshState();
    }
}
