package app.wxapi.task;

import com.mad.zenflipclock.wxapi.WXPayEntryActivity;

import app.theme.ApiClient;

import e.p.b.j;

import f.f0;
import f.h0;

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
			f0 post = ApiClient.executePost(ApiClient.instance, url, params, null, 4);
			if (post != null) {
				h0 body = post.k;
				if (body != null) {
					json = body.u();
				}
			}
			JSONObject jsonObject = new JSONObject(json);
			j.i("generateOrderId: ", jsonObject);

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
