/*
 * Posts params to url through ApiClient and parses the response body as a JSON object. It passes
 * the prepay id, nonce, sign, timestamp and package to a WxPayLauncher on the UI thread. Any
 * exception along the way posts WxPayErrorTask instead.
 */
package app.wxapi.task;

import com.mad.zenflipclock.wxapi.WXPayEntryActivity;

import app.theme.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.Map;

import org.json.JSONObject;

public final class WxPrepayFetcher implements Runnable {
	public final String url;
	public final Map params;
	public final WXPayEntryActivity activity;

	@Override
	public final void run() {
		try {
			String json = null;
			Response post = ApiClient.executePost(ApiClient.instance, url, params, null, 4);
			if (post != null) {
				ResponseBody body = post.body();
				if (body != null) {
					json = body.string();
				}
			}
			// With no response or no body, json stays null and this parse fails, landing in the
			// catch below.
			JSONObject jsonObject = new JSONObject(json);
			Intrinsics.stringPlus("generateOrderId: ", jsonObject);

			// optString returns "" for a missing key, so absent fields reach the PayReq as empty
			// strings instead of failing here.
			String prepayId = jsonObject.optString("prepayid");
			String nonceStr = jsonObject.optString("noncestr");
			String sign = jsonObject.optString("sign");
			String timeStamp = jsonObject.optString("timestamp");
			String packageValue = jsonObject.optString("package");

			activity.runOnUiThread(new WxPayLauncher(activity, prepayId, packageValue, nonceStr, timeStamp, sign));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new WxPayErrorTask(activity));
		}
	}

	public WxPrepayFetcher(String url, Map params, WXPayEntryActivity activity) {
		this.url = url;
		this.params = params;
		this.activity = activity;
	}
}
