/*
 * Moves the tomato view model's mode one step forward on each tap.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class ModeCycleClickListener implements View.OnClickListener {
    public final TomatoFragment tomatoFragment;

    public ModeCycleClickListener(TomatoFragment tomatoFragment) {
        this.tomatoFragment = tomatoFragment;
    }

    @Override
    public final void onClick(View view) {
        int nextMode;
        MutableLiveData<Integer> mutableLiveData;
        TomatoFragment tomatoFragment = this.tomatoFragment;
        // Starting from 0, taps give 2, then 1, then 3, 1, 3 and so on, so this listener never
        // returns to 0 or 2 after the first steps.
        Integer value = tomatoFragment.getTomatoViewModel().mode.getValue();
        // cycles 1 -> 3, 3 -> 1, 2 -> 1, 0 -> 2
        if (value == null || value.intValue() != 1) {
            if (value == null || value.intValue() != 3) {
                if (value == null || value.intValue() != 2) {
                    if (value != null && value.intValue() == 0) {
                        mutableLiveData = tomatoFragment.getTomatoViewModel().mode;
                        nextMode = 2;
                    } else {
                        // A null mode or any value outside 0 to 3 returns without writing, so the
                        // mode stays as it is.
                        return;
                    }
                } else {
                    mutableLiveData = tomatoFragment.getTomatoViewModel().mode;
                    nextMode = 1;
                }
            } else {
                mutableLiveData = tomatoFragment.getTomatoViewModel().mode;
                nextMode = 1;
            }
        } else {
            mutableLiveData = tomatoFragment.getTomatoViewModel().mode;
            nextMode = 3;
        }
        // setValue notifies observers at once and must be called on the main thread, where click
        // handlers run.
        mutableLiveData.setValue(Integer.valueOf(nextMode));
    }
}
