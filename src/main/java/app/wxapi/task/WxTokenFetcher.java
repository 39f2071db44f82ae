/*
 * Trades the login code for tokens by posting appid, secret, code and grant_type to the WeChat
 * OAuth access_token endpoint. It reads openid, access_token and refresh_token from the JSON reply
 * into a WxTokenModel and posts WxLoginResultTask to the UI thread. Any exception posts
 * WxLoginErrorTask instead.
 */
package app.wxapi.task;

import com.mad.zenflipclock.wxapi.WXEntryActivity;

import app.theme.ApiClient;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.Map;

import org.json.JSONObject;

public final class WxTokenFetcher implements Runnable {
	public final String code;
	public final WXEntryActivity activity;

	@Override
	public final void run() {
		try {
			Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("appid", "YOUR_WECHAT_APP_ID"),
					new kotlin.Pair<>("secret", "YOUR_WECHAT_APP_SECRET"), new kotlin.Pair<>("code", code),
					new kotlin.Pair<>("grant_type", "authorization_code"));
			ResponseBody body = null;
			// the last argument marks which parameters take their default value
			Response post = ApiClient.executePost(ApiClient.instance, "https://api.weixin.qq.com/sns/oauth2/access_token", map, null, 4);
			// Mask 31 sets all five bits, so every field starts as "" or 0.
			WxTokenModel model = new WxTokenModel(null, 0, null, null, null, 31);
			if (post != null) {
				body = post.body();
			}
			String json;
			// A missing response or body falls back to "{}". Unlike the prepay fetch, an empty
			// reply still counts as success, with empty openid and tokens.
			if (body == null || (json = body.string()) == null) {
				json = "{}";
			}
			JSONObject jsonObject = new JSONObject(json);
			// Keys absent from the reply become "" through optString. expires_in and scope are
			// never read and keep their defaults.
			model.openid = jsonObject.optString("openid");
			model.accessToken = jsonObject.optString("access_token");
			model.refreshToken = jsonObject.optString("refresh_token");
			activity.runOnUiThread(new WxLoginResultTask(activity, model));
		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new WxLoginErrorTask(activity));
		}
	}

	public WxTokenFetcher(String code, WXEntryActivity activity) {
		this.code = code;
		this.activity = activity;
	}
}
