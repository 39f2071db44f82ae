/*
 * Drives the timer screen from an observed integer state. State 1 shows the play icon, grows the
 * reset button back to full size and stamps the view model's startTime; state 3 later adds the
 * time since that stamp to the stored elapsed value. State 0 resets the stored time, saves it and
 * hides the reset button. State 2 shows the pause icon and starts the fragment's focus job, which
 * states 0 and 1 stop. A null value or any other number is ignored.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.AppUtils;
import app.clock.viewmodel.TimerViewModel;
import app.model.TimeState;

import com.logic.flipclockpro.R;

public final class TimerStateObserver implements Observer {

    public final TimerFragment timerFragment;
    public final View rootView;

    public TimerStateObserver(final TimerFragment timerFragment, final View rootView) {
        this.timerFragment = timerFragment;
        this.rootView = rootView;
    }

    @Override
    public final void onChanged(final Object obj) {
        final TimerFragment timerFragment = this.timerFragment;
        final View rootView = this.rootView;
        final Integer num = (Integer) obj;
        // The null check comes before unboxing, because comparing a null Integer with 3 would
        // throw.
        if (num != null && num == 3) {
            // Adds the time passed since startTime to the stored value, then moves on to state 2
            final TimerViewModel timerViewModel = timerFragment.getTimerViewModel();
            final long currentTimeMillis = System.currentTimeMillis();
            final long startTime = timerViewModel.startTime;
            final TimeState value = timerViewModel.timerState.getValue();
            // A missing stored state counts as zero. For example, a stored 5000 ms with startTime
            // 10000 and now 13000 gives 5000 + 3000 = 8000 ms.
            timerViewModel.timerState.setValue(new TimeState(((value != null) ? value.timeMillis : 0L) + (currentTimeMillis - startTime)));
            timerFragment.getTimerViewModel().tomatoCount.setValue(2);
            return;
        }
        // Only values 0 and 2 fall through to the block after this one; 1 is handled here, and
        // null or any other number just returns.
        if (num == null || num != 2) {
            if (num == null || num != 0) {
                if (num != null && num == 1) {
                    final ImageView imageView = (ImageView) rootView.findViewById(R.id.start_timer);
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }
                    final ImageView imageView2 = (ImageView) rootView.findViewById(R.id.reset_timer);
                    if (imageView2 != null) {
                        // Each step of the animator chain is null-checked, so a missing view or
                        // animator skips the animation without failing.
                        final ViewPropertyAnimator animate = imageView2.animate();
                        if (animate != null) {
                            final ViewPropertyAnimator scaleX = animate.scaleX(1.0f);
                            if (scaleX != null) {
                                final ViewPropertyAnimator scaleY = scaleX.scaleY(1.0f);
                                if (scaleY != null) {
                                    scaleY.start();
                                }
                            }
                        }
                    }
                    final TimerViewModel timerViewModel2 = timerFragment.getTimerViewModel();
                    // This stamp is the startTime that state 3 subtracts when it adds the elapsed
                    // span.
                    timerViewModel2.startTime = System.currentTimeMillis();
                    timerFragment.stopFocusJob();
                }
                return;
            }
        }

        final Integer num2 = (Integer) obj;
        if (num2 != null && num2 == 0) {
            final ImageView imageView3 = (ImageView) rootView.findViewById(R.id.start_timer);
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            }
            final ImageView imageView4 = (ImageView) rootView.findViewById(R.id.reset_timer);
            if (imageView4 != null) {
                final ViewPropertyAnimator animate2 = imageView4.animate();
                if (animate2 != null) {
                    final ViewPropertyAnimator scaleX2 = animate2.scaleX(0.0f);
                    if (scaleX2 != null) {
                        final ViewPropertyAnimator scaleY2 = scaleX2.scaleY(0.0f);
                        if (scaleY2 != null) {
                            scaleY2.start();
                        }
                    }
                }
            }
            final TimerViewModel timerViewModel3 = timerFragment.getTimerViewModel();
            final TimeState newState = new TimeState(0L, 1);
            // The reset state's timeMillis is written both to the view model and, under the
            // timer_start key, through AppUtils.put.
            timerViewModel3.timerState.setValue(newState);
            AppUtils.put("timer_start", newState.timeMillis);
            timerFragment.stopFocusJob();
        } else {
            // State 2: shows the pause icon and hides the reset button
            final ImageView imageView5 = (ImageView) rootView.findViewById(R.id.start_timer);
            if (imageView5 != null) {
                imageView5.setImageResource(R.drawable.ic_baseline_pause_24);
            }
            final ImageView imageView6 = (ImageView) rootView.findViewById(R.id.reset_timer);
            if (imageView6 != null) {
                final ViewPropertyAnimator animate3 = imageView6.animate();
                if (animate3 != null) {
                    final ViewPropertyAnimator scaleX3 = animate3.scaleX(0.0f);
                    if (scaleX3 != null) {
                        final ViewPropertyAnimator scaleY3 = scaleX3.scaleY(0.0f);
                        if (scaleY3 != null) {
                            scaleY3.start();
                        }
                    }
                }
            }
            // This observer starts the focus job only for state 2 and stops it for states 0 and 1.
            timerFragment.startFocusJob();
        }
    }
}
