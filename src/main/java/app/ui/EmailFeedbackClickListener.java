/*
 * Opens a mail app for feedback. It logs a click, then starts an ACTION_SENDTO intent to a mailto
 * address, with the subject and body taken from string resources.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import app.theme.ToastUtils;

public final class EmailFeedbackClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public EmailFeedbackClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = fragment;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("event", "click");
            try {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ZApp.instance);
                analytics.logEvent("click_business", bundle);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Uri parse = Uri.parse("mailto:feedback@mail.example");
            Intent intent2 = new Intent("android.intent.action.SENDTO", parse);
            // With no context both extras are null. startActivity then throws on a detached
            // fragment, and the catch below handles it.
            Context context = fragment2.getContext();
            intent2.putExtra("android.intent.extra.SUBJECT",
                    context == null ? null : context.getString(R.string.email_subject));
            Context context2 = fragment2.getContext();
            intent2.putExtra("android.intent.extra.TEXT",
                    context2 != null ? context2.getString(R.string.email_tips) : null);
            fragment2.startActivity(intent2);
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showShortToast("can't launch email app");
        }
    }
}
