/*
 * Runs when the settings sheet dialog appears and forces it fully open. It sizes the sheet
 * container to the display height, skips the collapsed state, expands the sheet and attaches a
 * SheetCallback bound to the settings fragment; a dialog that is not a BottomSheetDialog is left
 * alone.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.logic.flipclockpro.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final SettingsFragment settingsFragment;

    public BottomSheetShowListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout;
        androidx.appcompat.app.AppCompatDialog dialog = (!(dialogInterface instanceof com.google.android.material.bottomsheet.BottomSheetDialog) ? null : (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface);
        if (dialog != null) {
            frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            // With collapsing skipped, a downward drag goes straight from expanded to hidden.
            behavior.setSkipCollapsed(true);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            int height;
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                settingsFragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
            } catch (Exception unused) {
                height = AppUtils.dpToPx(600);
            }
            if (layoutParams != null) {
                layoutParams.height = height;
            }
            // The height is written before the state change, so the expanded sheet spans the whole
            // display.
            frameLayout.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            SheetCallback sheetCallback = new SheetCallback(settingsFragment);
            behavior.addBottomSheetCallback(sheetCallback);
        }
    }
}
