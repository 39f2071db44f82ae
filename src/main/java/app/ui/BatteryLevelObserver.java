/*
 * Redraws the battery icon each time a BatteryInfo is posted. The outline and the level path share
 * one fixed color, the level path is trimmed to the charge fraction, and the charge glyph shows
 * only while charging.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.notch.device.BatteryInfo;
import com.logic.flipclockpro.R;
import com.richpath.RichPath;
import com.richpath.RichPathView;

public final class BatteryLevelObserver implements Observer {
    public final View view;

    public BatteryLevelObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.view;
        BatteryInfo batteryInfo = (BatteryInfo) obj;
        RichPathView batteryView = (RichPathView) view.findViewById(R.id.battery);
        if (batteryView != null) {
            float level = batteryInfo.level;
            RichPath bgPath = batteryView.findRichPathByName("bg");
            if (bgPath != null) {
                bgPath.setStrokeColor(-291923559);
                bgPath.setFillColor(-291923559);
            }
            RichPath levelPath = batteryView.findRichPathByName("level");
            if (levelPath != null) {
                levelPath.setStrokeColor(-291923559);
                // level is a percentage, so dividing by 100 turns 45 into a trim end of 0.45,
                // which draws 45% of the level path.
                levelPath.setTrimPathEnd(level / 100);
            }
            RichPath chargePath = batteryView.findRichPathByName("charge");
            if (chargePath != null) {
                // Alpha 0 hides the glyph when not charging, and the path itself stays in place.
                chargePath.setFillAlpha(batteryInfo.charging ? 0.58f : 0.0f);
            }
        }
    }
}
