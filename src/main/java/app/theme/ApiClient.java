package app.theme;

import f.b0;
import f.d0;
import f.f0;
import f.u;
import f.y;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final ApiClient NONE = null;
    public volatile b0 client;
    public static ApiClient instance = new ApiClient();

    public ApiClient() {
        b0.a builder = new b0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        // All three timeouts are in seconds: 10, 30 and 10.
        builder.r = f.k0.c_2.b("timeout", 10L, unit);
        builder.s_2 = f.k0.c_2.b("timeout", 30L, unit);
        builder.t_2 = f.k0.c_2.b("timeout", 10L, unit);
        this.client = new b0(builder);
        // Every construction replaces the shared instance, so the most recently built ApiClient is
        // the one other code sees.
        instance = this;
    }

    public static final f0 executePost(ApiClient $receiver, String _url, Map<String, String> formParams, Map<String, String> headers, int flags) {
        Objects.requireNonNull($receiver);
        String url = _url;

        if (e.u.e_2.x(_url, "ws:", true)) {
            url = "http" + _url.substring(2);
        } else if (e.u.e_2.x(_url, "wss:", true)) {
            url = "https" + _url.substring(3);
        }

        y.a httpBuilder = new y.a();
        httpBuilder.d(null, url);

        ArrayList<String> formNames = new ArrayList<>();
        ArrayList<String> formValues = new ArrayList<>();
        Map<String, String> formParams1 = formParams;
        // formParams must not be null.
        for (Map.Entry<? extends String, ? extends String> item : formParams1.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            // A null form value is sent as an empty string rather than being dropped.
            if (value == null) {
                value = "";
            }

            // percent-encode key and value for the form body
            formNames.add(y.b_2.a(y.b, key, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            formValues.add(y.b_2.a(y.b, value, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
        }

        u formBody1 = new u(formNames, formValues);

        d0.a _request = new d0.a();
        _request.e(httpBuilder.a());
        _request.c("POST", formBody1);
        d0 request = _request.a();

        try {
            b0 mClient = $receiver.client;
            // A null client throws NullPointerException, which the IOException handler below does
            // not catch.
            if (mClient == null) {
                throw new NullPointerException();
            }
            f.k0.g.e_2 call = new f.k0.g.e_2(mClient, request, false);
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            return call.c();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
