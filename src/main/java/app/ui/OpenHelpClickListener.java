/*
 * When the help button in the guide dialog is tapped, opens a web page through a VIEW intent. The
 * address is chosen by comparing two fixed strings, so the same page opens on every tap.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class OpenHelpClickListener implements View.OnClickListener {
    public final GuideDialogFragment guideDialogFragment;

    public OpenHelpClickListener(GuideDialogFragment guideDialogFragment) {
        this.guideDialogFragment = guideDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.guideDialogFragment;
        String str = kotlin.jvm.internal.Intrinsics.areEqual("gp", "huawei") ? "https://docs.example/help-a" : "https://docs.example/help-b";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        fragment.startActivity(intent);
    }
}
