/*
 * Application entry point that publishes itself in a static field, tags analytics with the install
 * channel and migrates an older theme preference. The channel falls back to "default" when it
 * cannot be read. Each SDK setup sits in its own try block, so one failing does not stop the next
 * step or the preference migration.
 */
package com.mad.zenflipclock;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.AppUtils;
import app.channel.ChannelReader;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CustomProperties;

public class ZApp extends Application {

    /**
     * This is set in attachBaseContext as well as in onCreate, so code reached after attach
     * already finds it.
     */
    public static ZApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String main_channel = "default";
        try {
            String channel = ChannelReader.readChannel(this);
            if (channel != null) {
                main_channel = channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class[] services = {Analytics.class, Crashes.class};
            AppCenter.start(this, "YOUR_APPCENTER_APP_SECRET", services);
            CustomProperties properties = new CustomProperties();
            properties.set("channel", main_channel);
            AppCenter.setCustomProperties(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setUserProperty("channel", main_channel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences preferences = AppUtils.getPreferences();
        if (preferences != null) {
            // The old key acts as the marker and is removed below, so the migration runs only
            // once. Example: auto_theme false and light_theme true become theme_key "light".
            // light_theme itself is left in place.
            if (preferences.contains("auto_theme")) {
                String theme;
                if (preferences.getBoolean("auto_theme", false)) {
                    theme = "system";
                } else if (preferences.getBoolean("light_theme", false)) {
                    theme = "light";
                } else {
                    theme = "dark";
                }
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("theme_key", theme);
                edit.remove("auto_theme");
                // apply changes the in-memory preferences at once and writes them to disk
                // asynchronously.
                edit.apply();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

}
