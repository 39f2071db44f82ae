package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class HelpLinkClickListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public HelpLinkClickListener(final SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(final View view) {
        final SettingsFragment settingsFragment = this.settingsFragment;
        String name;

        name = "https://docs.example/help/guide-b";
        // The build flavor is compared against the Huawei flavor
        if (Objects.equals("gp", "huawei")) {
            name = "https://docs.example/help/guide-a";
        }

        // Both strings compared above are literals, so as written guide-b is always opened. The
        // intent is passed to settingsFragment.startActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(name));
        settingsFragment.startActivity(intent);
    }
}
