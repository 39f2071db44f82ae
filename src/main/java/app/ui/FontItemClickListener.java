package app.ui;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import app.AppUtils;

/**
 * A row of the font picker. Fonts after the first three need the pro version; a free or unlocked
 * row selects its font, stores it and closes the picker.
 */
public final class FontItemClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    public final int index;
    public final SettingsFragment fragment;
    public final List<String> keys;

    public FontItemClickListener(kotlin.jvm.internal.Ref.ObjectRef dialogRef, int index, SettingsFragment fragment, List<String> keys) {
        this.dialogRef = dialogRef;
        this.index = index;
        this.fragment = fragment;
        this.keys = keys;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        if (index > 2 && !fragment.isUnlocked()) {
            fragment.showUnlockDialog();
        } else {
            String key = keys.get(index);
            fragment.getViewModel().font.postValue(key);
            AppUtils.put("font", key);
            ((Dialog) dialogRef.element).dismiss();
        }
    }
}
