/*
 * Chooses once, at construction, the NotchCompat that applies display-cutout flags, first by OS
 * level and then by the brand DeviceInfo reports; the static instance keeps that choice for shared
 * use.
 */
package app.notch;

import android.os.Build;

import app.notch.device.DeviceInfo;
import app.notch.impl.HuaweiVivoNotchHandler;
import app.notch.impl.OppoNotchHandler;
import app.notch.impl.PieNotchHandler;
import app.notch.impl.XiaomiNotchHandler;

public class NotchManager {

    public static final NotchManager instance = new NotchManager();

    /**
     * Handling notch screens adaptation for specific devices.
     */
    public final NotchCompat handler;

    public NotchManager() {
        NotchCompat compat = null;
        {
            // API 28 and up wins over any brand; below API 26, or for a brand not matched exactly
            // by equals, handler stays null, so callers must null-check it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                compat = new PieNotchHandler();
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if ("huawei".equals(DeviceInfo.getBrand()))
                    compat = new HuaweiVivoNotchHandler();
                else if ("oppo".equals(DeviceInfo.getBrand()))
                    compat = new OppoNotchHandler();
                else if ("vivo".equals(DeviceInfo.getBrand()))
                    compat = new HuaweiVivoNotchHandler();
                else if ("xiaomi".equals(DeviceInfo.getBrand()))
                    compat = new XiaomiNotchHandler();
            }
        }
        handler = compat;
    }

}
