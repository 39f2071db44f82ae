/*
 * Tracks a timer's start as a TimeState and counts how many times it was started. The constructor
 * restores the start from the stored timer_start value, with the current time passed as the
 * fallback. resetTimer returns both the state and the count to zero.
 */
package app.clock.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.model.TimeState;

public final class TimerViewModel extends AndroidViewModel {
    public long startTime;
    public final MutableLiveData<Integer> tomatoCount;
    public final MutableLiveData<TimeState> timerState;

    public TimerViewModel(Application application) {
        super(application);
        this.tomatoCount = new MutableLiveData<>(0);
        this.timerState = new MutableLiveData<>();
        TimeState value = new TimeState(0L, 1);
        value.timeMillis = ((Number) AppUtils.get("timer_start", System.currentTimeMillis())).longValue();
        timerState.setValue(value);
    }

    public TimerViewModel() {
        this(ZApp.instance);
    }

    public final void startTimer() {
        startTime = System.currentTimeMillis();
        timerState.setValue(new TimeState(startTime));
        // tomatoCount begins at 0 and this class only sets numbers into it, so getValue() is never
        // null here. For example, a count of 2 becomes 3.
        tomatoCount.setValue(tomatoCount.getValue() + 1);
    }

    public final void resetTimer() {
        timerState.setValue(new TimeState(0L, 1));
        tomatoCount.setValue(0);
    }

}
