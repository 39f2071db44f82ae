/*
 * Applies the rotation string to the main activity. Each change first stops the sensor helper. It
 * then requests fixed landscape or portrait, or unspecified for any other value. Only "sensor"
 * also registers the accelerometer listener again.
 */
package app.ui;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;

import androidx.lifecycle.Observer;

import com.mad.zenflipclock.ui.MainActivity;

import app.theme.OrientationSensorHelper;

/**
 * Applies the rotation setting: system, landscape, portrait or sensor.
 */
public final class ActivityOrientationObserver implements Observer<String> {
    public final MainActivity activity;

    public ActivityOrientationObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String rotation) {
        // A null helper means sensor mode just leaves the orientation unspecified.
        OrientationSensorHelper helper = activity.sensorController;
        if (helper != null) {
            helper.stop();
        }
        if ("landscape".equals(rotation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("portrait".equals(rotation)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Sensor mode also starts from unspecified, so the system decides until a reading
            // passes the threshold.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // The sensor is listened to only while the activity is resumed.
            if ("sensor".equals(rotation) && helper != null && activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                // Re-pointing the helper makes its orientation requests go to this activity.
                helper.activity = activity;
                helper.sensorManager.registerListener(helper.listener, helper.sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }
}
