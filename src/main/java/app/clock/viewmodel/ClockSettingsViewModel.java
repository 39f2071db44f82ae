/*
 * Holds the clock's display switches as LiveData, each set once in the constructor from a stored
 * preference with false as the fallback, plus a clockTime holder that starts with no value.
 * Nothing in this class writes the preferences back or sets clockTime, so observers see only the
 * loaded values until other code posts to these fields.
 */
package app.clock.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.model.TimeState;

public final class ClockSettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<TimeState> clockTime;

    public final MutableLiveData<Boolean> hideSecond;
    public final MutableLiveData<Boolean> hideWeek;
    public final MutableLiveData<Boolean> is24Hour;

    public ClockSettingsViewModel(Application application) {
        super(application);
        this.clockTime = new MutableLiveData<>();

        this.hideSecond = new MutableLiveData<>();
        this.hideWeek = new MutableLiveData<>();
        this.is24Hour = new MutableLiveData<>();

        this.hideSecond.setValue(AppUtils.get("hide_second", false));

        this.hideWeek.setValue(AppUtils.get("hide_week", false));

        this.is24Hour.setValue(AppUtils.get("is_24_hour", false));
    }

    /**
     * Relies on ZApp.instance already being set when this view model is created.
     */
    public ClockSettingsViewModel() {
        this(ZApp.instance);
    }

}
