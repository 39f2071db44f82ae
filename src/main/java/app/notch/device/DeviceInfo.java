package app.notch.device;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device the app runs on.
 */
public class DeviceInfo {

    /**
     * The device manufacturer in lower case, for example "huawei" or "xiaomi".
     */
    public static String getBrand() {
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

}
