/*
 * Posted to the UI thread when the prepay fetch throws. It shows a long network-error toast and
 * closes the pay activity.
 */
package app.wxapi.task;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.wxapi.WXPayEntryActivity;

import app.theme.ToastUtils;

public final class WxPayErrorTask implements Runnable {
	public final WXPayEntryActivity activity;

	@Override
	public final void run() {
		ToastUtils.showLongToast(R.string.network_error);
		activity.finish();
	}

	public WxPayErrorTask(WXPayEntryActivity activity) {
		this.activity = activity;
	}
}
