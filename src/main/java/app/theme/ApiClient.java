/*
 * Sends form-encoded POST requests synchronously through one shared OkHttp client with fixed
 * timeouts. The constructor builds that client and stores the newest object in the static instance
 * field. executePost rewrites ws/wss URLs to http/https, encodes the form map into a body,
 * attaches optional headers, and runs the call on the calling thread, blocking it until a response
 * or a timeout.
 */
package app.theme;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final ApiClient NONE = null;
    public volatile OkHttpClient client;
    public static ApiClient instance = new ApiClient();

    /**
     * Timeouts are 10 s to connect, 30 s between reads and 10 s between writes. Each construction
     * replaces the static instance, including the object made by the static initializer.
     */
    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(10L, unit);
        this.client = builder.build();
        instance = this;
    }

    public static final Response executePost(ApiClient apiClient, String _url, Map<String, String> formParams, Map<String, String> headers, int flags) {
        Objects.requireNonNull(apiClient);
        String url = _url;

        if (kotlin.text.StringsKt.startsWith(_url, "ws:", true)) {
            url = "http" + _url.substring(2);
        } else if (kotlin.text.StringsKt.startsWith(_url, "wss:", true)) {
            url = "https" + _url.substring(3);
        }

        // HttpUrl.get throws IllegalArgumentException for a malformed URL; it sits outside the
        // try, so that exception reaches the caller instead of giving null.
        HttpUrl httpUrl = HttpUrl.get(url);

        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> formParams1 = formParams;
        for (Map.Entry<? extends String, ? extends String> item : formParams1.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            // Null values are sent as empty fields instead of being dropped.
            if (value == null) {
                value = "";
            }

            // percent-encode key and value for the form body
            formBuilder.add(key, value);
        }

        FormBody formBody1 = formBuilder.build();

        Request.Builder _request = new Request.Builder();
        _request.url(httpUrl);
        _request.method("POST", formBody1);
        if (headers != null) {
            _request.headers(okhttp3.Headers.of(headers));
        }
        Request request = _request.build();

        try {
            OkHttpClient mClient = apiClient.client;
            if (mClient == null) {
                throw new NullPointerException();
            }
            okhttp3.Call call = mClient.newCall(request);
            // The caller owns the returned Response and must close it. Only IOException, which
            // includes timeouts, is turned into a null result.
            return call.execute();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
