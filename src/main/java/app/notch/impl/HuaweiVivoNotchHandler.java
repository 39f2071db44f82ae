package app.notch.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import app.notch.NotchCompat;

@TargetApi(26)
public class HuaweiVivoNotchHandler implements NotchCompat {

    @Override
    public void applyCutoutFlags(Activity activity) {
        // Any failure is swallowed, so the window simply keeps its current flags. Vivo has no such
        // class, so nothing changes there.
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Huawei's LayoutParamsEx is a vendor class, so it is reached by reflection.
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> constructor = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsEx = constructor.newInstance(attrs);
            Method addHwFlagsMethod = layoutParamsExClass.getMethod("addHwFlags", int.class);
            // 0x00010000 is FLAG_NOTCH_SUPPORT: lay the window out into the notch area.
            addHwFlagsMethod.invoke(layoutParamsEx, 0x00010000);
            window.setAttributes(attrs);
        } catch (Exception ignored) {
        }
    }

}
