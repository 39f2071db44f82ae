/*
 * When the feedback item in settings is tapped, opens a web page through a VIEW intent. The
 * address is chosen by comparing two fixed strings, so the same page opens on every tap.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class OpenFeedbackClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public OpenFeedbackClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        String str = kotlin.jvm.internal.Intrinsics.areEqual("gp", "huawei") ? "https://docs.example/help-a" : "https://docs.example/help-b";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        fragment.startActivity(intent);
    }
}
