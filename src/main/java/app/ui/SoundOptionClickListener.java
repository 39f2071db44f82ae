package app.ui;

import android.app.Dialog;
import android.view.View;

import java.util.List;

import app.AppUtils;

/**
 * A row of the sound picker. Sounds after the first two need the pro version; a free or unlocked
 * row selects its sound, stores it and closes the picker.
 */
public final class SoundOptionClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    public final int index;
    public final SettingsFragment settingsFragment;
    public final List<String> keys;

    public SoundOptionClickListener(kotlin.jvm.internal.Ref.ObjectRef dialogRef, int index, SettingsFragment settingsFragment, List<String> keys) {
        this.dialogRef = dialogRef;
        this.index = index;
        this.settingsFragment = settingsFragment;
        this.keys = keys;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment this$0 = this.settingsFragment;
        if (index > 1 && !this$0.isUnlocked()) {
            this$0.showUnlockDialog();
        } else {
            String key = keys.get(index);
            this$0.getViewModel().sound.postValue(key);
            AppUtils.put("sound", key);
            ((Dialog) dialogRef.element).dismiss();
        }
    }
}
