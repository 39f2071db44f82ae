/*
 * Redraws the vector battery icon from each BatteryInfo update: the outline and level paths take
 * the theme's flip text color, the level path is trimmed to the charge percentage, and the charge
 * path is shown only while charging.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import app.theme.ThemeUtils;
import app.notch.device.BatteryInfo;

public final class BatteryViewObserver implements Observer {
    public final View view;

    public BatteryViewObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View root = this.view;
        BatteryInfo info = (BatteryInfo) obj;
        RichPathView batteryView = (RichPathView) root.findViewById(R.id.battery);
        if (batteryView != null) {
            float level = info.level;
            RichPath bgPath = batteryView.findRichPathByName("bg");
            if (bgPath != null) {
                bgPath.setStrokeColor(ThemeUtils.resolveFlipTextColor(batteryView.getContext()));
                bgPath.setFillColor(ThemeUtils.resolveFlipTextColor(batteryView.getContext()));
            }
            RichPath levelPath = batteryView.findRichPathByName("level");
            if (levelPath != null) {
                levelPath.setStrokeColor(ThemeUtils.resolveFlipTextColor(batteryView.getContext()));
                // level is treated as a percentage, so dividing by 100 gives the trim fraction; a
                // level of 45 draws the path up to 0.45 of its length.
                levelPath.setTrimPathEnd(level / 100);
            }
            RichPath chargePath = batteryView.findRichPathByName("charge");
            if (chargePath != null) {
                // 0.58 gives the charge path a partly transparent fill, and 0 hides it.
                chargePath.setFillAlpha(info.charging ? 0.58F : 0.0F);
            }
        }
    }
}
