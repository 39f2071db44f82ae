/*
 * Holds a tomato session's state as LiveData. Its time is restored at construction from the stored
 * tomato_start value, with the current time passed as the fallback. startTomato replaces the state
 * and saves its time under that same key.
 */
package app.clock.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.model.TimeState;

public final class TomatoViewModel extends AndroidViewModel {
    public final MutableLiveData<TimeState> tomatoState;
    /**
     * mode starts at 0 and is not changed anywhere in this class.
     */
    public final MutableLiveData<Integer> mode = new MutableLiveData<>(0);

    public final void startTomato() {
        TimeState value = new TimeState(0L, 1);
        tomatoState.setValue(value);
        // Saved under the key the constructor reads back, so after a restart the same
        // timeMillis is restored.
        AppUtils.put("tomato_start", value.timeMillis);
    }

    public TomatoViewModel(Application application) {
        super(application);
        this.tomatoState = new MutableLiveData<>();
        TimeState value = new TimeState(0L, 1);
        value.timeMillis = ((Number) AppUtils.get("tomato_start", System.currentTimeMillis())).longValue();
        tomatoState.setValue(value);

    }

    public TomatoViewModel() {
        this(ZApp.instance);
    }
}
