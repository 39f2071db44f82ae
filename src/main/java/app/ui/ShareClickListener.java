/*
 * Opens the system share sheet for the app's share_title text: it logs a "click_share" event,
 * builds a plain-text ACTION_SEND intent that records the calling package and activity, and starts
 * it through a chooser. If anything in that path throws, it falls back to starting a bare
 * ACTION_SEND intent from the clicked view's context.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import outline.AnalyticsHelper;

public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShareClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.settingsFragment;
        Bundle bundle = AnalyticsHelper.createEventBundle(fragment, "fragment", "click_share", "eventName", "event", "click");
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_share", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When getContext() returns null, shareText stays null and the share goes out with no text.
        Context context = fragment.getContext();
        String shareText;
        if (context == null) {
            shareText = null;
        } else {
            shareText = context.getString(R.string.share_title);
        }
        try {
            // requireActivity throws when the fragment has no activity, which sends control to the
            // fallback below.
            androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
            ComponentName componentName = activity.getComponentName();
            Intent intent = new Intent().setAction("android.intent.action.SEND");
            // The calling package and activity are stored under both the androidx and the older
            // support-library keys, so receivers reading either name find them.
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            // FLAG_ACTIVITY_NEW_DOCUMENT asks for the share target to be launched as a separate
            // document in the recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
            intent.setType("text/plain");
            if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
                intent.setAction("android.intent.action.SEND");
                intent.removeExtra("android.intent.extra.STREAM");
            }
            // A null title gives the chooser no custom heading.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a plain share intent started from the clicked view
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            try {
                // If the fallback also fails, for example because no app accepts text/plain, the
                // error is dropped and the click does nothing more.
                view.getContext().startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
