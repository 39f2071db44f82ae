/*
 * Turns accelerometer readings into a requested screen orientation for the main activity. The
 * constructor only looks up the sensor manager and the default accelerometer.
 * ActivityOrientationObserver registers the listener, and stop removes it. Each reading picks the
 * axis that carries more gravity, and its sign picks the side.
 */
package app.theme;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.mad.zenflipclock.ui.MainActivity;

/**
 * Follows the accelerometer for the "sensor" rotation: the side gravity pulls towards picks
 * portrait, landscape or their reverse.
 */
public final class OrientationSensorHelper {
    public MainActivity activity;
    public SensorManager sensorManager;
    public Sensor sensor;
    public SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            // Lying flat, neither axis carries enough of gravity to tell a side, so nothing changes.
            if (Math.max(Math.abs(x), Math.abs(y)) < SensorManager.GRAVITY_EARTH / 2) {
                // GRAVITY_EARTH / 2 is about 4.9 m/s². A reading of x = 0.3, y = 2.0 has a largest
                // component of 2.0, so it returns here.
                return;
            }
            int orientation;
            // The strict comparison sends ties to the portrait branch. For example, x = 7.5, y =
            // 3.0 gives landscape, and x = -8, y = 1 gives reverse landscape.
            if (Math.abs(x) > Math.abs(y)) {
                orientation = x > 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                orientation = y > 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
            // The check means a new orientation is requested only when the side actually changes,
            // not on every reading.
            if (activity.getRequestedOrientation() != orientation) {
                activity.setRequestedOrientation(orientation);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public OrientationSensorHelper(MainActivity activity) {
        this.activity = activity;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public final void stop() {
        // ActivityOrientationObserver calls this at the start of every rotation change, before it
        // picks the new mode.
        sensorManager.unregisterListener(listener);
    }
}
