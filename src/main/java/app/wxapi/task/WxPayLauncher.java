/*
 * Takes the prepay fields that WxPrepayFetcher parsed, builds a WeChat PayReq from them plus fixed
 * app and partner ids, and sends it through the activity's IWXAPI on the UI thread. A finishing
 * activity is left alone.
 */
package app.wxapi.task;

import android.widget.Toast;

import com.mad.zenflipclock.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.jvm.internal.Intrinsics;

public final class WxPayLauncher implements Runnable {
	public final WXPayEntryActivity activity;
	public final String prepayId;
	public final String packageValue;
	public final String nonceStr;
	public final String timeStamp;
	public final String sign;

	@Override
	public final void run() {
		String description = "activity = [" + activity + "], prepayId = [" + prepayId + "], packageValue = [" + packageValue
				+ "], nonceStr = [" + nonceStr + "], timeStamp = [" + timeStamp + "], sign = [" + sign + "]";
		if (!activity.isFinishing()) {
			IWXAPI wxApi = activity.wxApi;
			// The left side is Boolean.FALSE only when wxApi exists and reports the client
			// missing. A null wxApi gives null here, so it goes to the else branch, where the null
			// check below keeps the request from being sent.
			if (Intrinsics.areEqual(wxApi == null ? null : Boolean.valueOf(wxApi.isWXAppInstalled()), Boolean.FALSE)) {
				Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
			} else {
				// The server's fields are copied as they are; timeStamp stays a string, as PayReq
				// expects.
				PayReq request = new PayReq();
				request.appId = "YOUR_WECHAT_APP_ID";
				request.partnerId = "YOUR_WECHAT_PARTNER_ID";
				request.prepayId = prepayId;
				request.packageValue = packageValue;
				request.nonceStr = nonceStr;
				request.timeStamp = timeStamp;
				request.sign = sign;
				// wxApi is checked again because a null API can reach this branch.
				IWXAPI api = activity.wxApi;
				if (api != null) {
					api.sendReq(request);
				}
			}
		}
	}

	public WxPayLauncher(WXPayEntryActivity activity, String prepayId, String packageValue, String nonceStr,
			String timeStamp, String sign) {
		this.activity = activity;
		this.prepayId = prepayId;
		this.packageValue = packageValue;
		this.nonceStr = nonceStr;
		this.timeStamp = timeStamp;
		this.sign = sign;
	}
}
