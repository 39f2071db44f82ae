/*
 * Posted to the UI thread after a token fetch. It stores the openid under "wx_open_id" and, when a
 * payment is pending, opens WXPayEntryActivity with the openid and access token. Then it closes
 * the login activity.
 */
package app.wxapi.task;

import android.content.Intent;

import com.mad.zenflipclock.wxapi.WXEntryActivity;
import com.mad.zenflipclock.wxapi.WXPayEntryActivity;

import app.AppUtils;
import app.ui.ProFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WxLoginResultTask implements Runnable {
	public final WXEntryActivity activity;
	public final WxTokenModel model;

	@Override
	public final void run() {
		// A finishing activity gets nothing: no stored id, no new screen.
		if (!activity.isFinishing()) {
			Intrinsics.stringPlus("model:", model);
			AppUtils.put("wx_open_id", model.openid);
			// areEqual is null-safe, so a null pendingAction just skips the payment hand-off.
			if (Intrinsics.areEqual(ProFragment.pendingAction, "action_pay")) {
				Intent intent = new Intent(activity, WXPayEntryActivity.class);
				intent.putExtra("open_id", model.openid);
				intent.putExtra("token", model.accessToken);
				activity.startActivity(intent);
			}
			activity.finish();
		}
	}

	public WxLoginResultTask(WXEntryActivity activity, WxTokenModel model) {
		this.activity = activity;
		this.model = model;
	}
}
