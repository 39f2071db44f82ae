/*
 * Looks up the app's own APK path through ApplicationInfo.sourceDir, passes that file to
 * AppUtils.readChannelJson, and reads the returned JSON object into a string map. The map's
 * "channel" entry is the result. A missing application info, an empty path, null JSON text, a
 * JSONException or a JSON object without "channel" each give null.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {

	public static String readChannel(Context context) {
		String apkPath;
		// Any Throwable from reading the application info is caught and treated like having no
		// path.
		try {
			ApplicationInfo applicationInfo = context.getApplicationInfo();
			if (applicationInfo != null) {
				apkPath = applicationInfo.sourceDir;
			} else {
				apkPath = null;
			}
		} catch (Throwable ignore) {
			apkPath = null;
		}

		ChannelInfo channelInfo;
		// TextUtils.isEmpty rejects both null and "", so an empty sourceDir never reaches new
		// File.
		if (!TextUtils.isEmpty(apkPath)) {
			File apkFile = new File(apkPath);
			HashMap<String, String> map;
			try {
				String content = AppUtils.readChannelJson(apkFile);
				if (content != null) {
					JSONObject jsonObject = new JSONObject(content);
					// keys() is used as a raw Iterator, so each key is turned back into a String
					// with toString.
					Iterator iterator = jsonObject.keys();
					map = new HashMap<>();
					while (iterator.hasNext()) {
						String next = iterator.next().toString();
						map.put(next, jsonObject.getString(next));
					}
				} else {
					map = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}

			if (map != null) {
				String channel = map.get("channel");
				// The map is passed on without "channel": {"channel":"a","k":"v"} gives channel
				// "a" and leftover {k=v}.
				map.remove("channel");
				channelInfo = new ChannelInfo(channel, map);
			} else {
				channelInfo = null;
			}
		} else {
			channelInfo = null;
		}

		return channelInfo != null ? channelInfo.channel : null;
	}
}
