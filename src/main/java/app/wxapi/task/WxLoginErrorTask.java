/*
 * Posted to the UI thread when the token fetch throws. It shows a long network-error toast and
 * then closes the login activity.
 */
package app.wxapi.task;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.wxapi.WXEntryActivity;

import app.theme.ToastUtils;

public final class WxLoginErrorTask implements Runnable {
	public final WXEntryActivity activity;

	@Override
	public final void run() {
		ToastUtils.showLongToast(R.string.network_error);
		activity.finish();
	}

	public WxLoginErrorTask(WXEntryActivity activity) {
		this.activity = activity;
	}
}
