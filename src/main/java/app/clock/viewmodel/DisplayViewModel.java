/*
 * Keeps the clock screen's display preferences and live battery state as LiveData. The constructor
 * loads every preference field from stored values with fixed fallbacks, then registers a battery
 * broadcast receiver whose readings flow into batteryLevel. onCleared unregisters that receiver,
 * so construction and clearing must stay paired. The setters for battery and date post the new
 * value, save it and log an analytics event. The theme setter posts and saves without logging. The
 * other fields are only loaded here.
 */
package app.clock.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mad.zenflipclock.ZApp;

import app.AppUtils;
import app.notch.device.BatteryInfo;

public final class DisplayViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> coffeePurchased;

    public final MutableLiveData<String> currentFragment;

    public final MutableLiveData<Boolean> hideLine;
    public final MutableLiveData<Boolean> hideBattery;
    public final MutableLiveData<Boolean> hideDate;
    public final MutableLiveData<Boolean> tomatoVibration;

    public final MutableLiveData<String> themeKey;

    public final MutableLiveData<Boolean> screenProtect;

    public final MutableLiveData<String> font;
    public final MutableLiveData<String> ampmStyle;
    public final MutableLiveData<String> sound;
    public final MutableLiveData<String> rotation;

    public final MutableLiveData<Long> breakDuration;
    public final MutableLiveData<Long> focusDuration;

    public final MutableLiveData<BatteryInfo> batteryLevel;
    public final Application application;
    // Publishes the battery percentage and charging state on every battery change broadcast
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The level is multiplied as an int before the float division: level 45 with scale 100
            // gives 45.0. With both extras missing, -100 / -1.0 gives 100.0.
            float percentage = level * 100 / (float) scale;
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Any positive plug type counts as charging. A missing extra (-1) or 0 means the
            // device is running on battery.
            boolean isCharging = chargePlug > 0;

            batteryLevel.postValue(new BatteryInfo(isCharging,percentage));
        }
    };

    /**
     * Only updates the LiveData and writes nothing to storage, unlike the setters below, so it
     * does not change what the constructor later reads under the stored key.
     */
    public final void setCoffeePurchased(boolean purchased) {
        this.coffeePurchased.setValue(purchased);
    }

    public final void setHideBattery(boolean hide) {
        // postValue delivers on the main thread at a later point, so observers can still see the
        // old value after the preference below has been saved.
        this.hideBattery.postValue(hide);
        AppUtils.put("hide_battery", hide);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_battery", hide);
        bundle.putString("event", "click");
        // Analytics failures are caught and printed, so the LiveData and stored value, already
        // updated above, stay changed.
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_battery", bundle);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    public final void setHideDate(boolean hide) {
        this.hideDate.postValue(hide);
        AppUtils.put("hide_date", hide);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_date", hide);
        bundle.putString("event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_date", bundle);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    public final void setTheme(String theme) {
        this.themeKey.postValue(theme);
        AppUtils.put("theme_key", theme);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Undoes the registration made in the constructor. Without it, the receiver would keep
        // this view model reachable and keep posting battery updates after it is cleared.
        application.unregisterReceiver(this.batteryReceiver);

    }

    public DisplayViewModel(Application application) {
        super(application);
        this.application = application;
        coffeePurchased = new MutableLiveData<>(false);
        currentFragment = new MutableLiveData<>("fragment_clock");
        hideLine = new MutableLiveData<>();
        hideBattery = new MutableLiveData<>();
        hideDate = new MutableLiveData<>();
        tomatoVibration = new MutableLiveData<>();
        themeKey = new MutableLiveData<>();
        screenProtect = new MutableLiveData<>();
        font = new MutableLiveData<>();
        ampmStyle = new MutableLiveData<>();
        sound = new MutableLiveData<>();
        rotation = new MutableLiveData<>();
        breakDuration = new MutableLiveData<>();
        focusDuration = new MutableLiveData<>();
        batteryLevel = new MutableLiveData<>();

        this.hideLine.setValue(AppUtils.get("hide_line", false));



        // Battery and date default to hidden, while the line defaults to shown.
        this.hideBattery.setValue(AppUtils.get("hide_battery", true));
        this.hideDate.setValue(AppUtils.get("hide_date", true));

        this.themeKey.setValue(AppUtils.get("theme_key", "dark"));
        this.screenProtect.setValue(AppUtils.get("screen_protect", false));

        this.tomatoVibration.setValue(AppUtils.get("tomato_vib", false));

        // The font and sound fallbacks are keys of ResourceCatalog.fontsByName and soundsByName.
        this.font.setValue(AppUtils.get("font", "BebasNeue"));
        this.ampmStyle.setValue(AppUtils.get("ampm", "none"));

        this.sound.setValue(AppUtils.get("sound", "none"));
        this.rotation.setValue(AppUtils.get("rotation", "system"));
        // Durations are in milliseconds: 5 * 60 * 1000 = 300000 for a break and 25 * 60 * 1000 =
        // 1500000 for focus.
        this.breakDuration.setValue(AppUtils.get("break_duration", 5 * 60 * 1000L));
        this.focusDuration.setValue(AppUtils.get("focus_duration", 25 * 60 * 1000L));
        this.coffeePurchased.setValue(AppUtils.get("coffee purchased", false));

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current
        // battery state right after registering and fills batteryLevel without waiting for a
        // change.
        application.getApplicationContext().registerReceiver(this.batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    }

    public DisplayViewModel() {
        this(ZApp.instance);
    }
}
