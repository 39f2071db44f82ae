/*
 * Tests the login and pay entry activities against a local HTTP server that records each request
 * as method, path and body and replies with whatever answer holds. The login test routes the app's
 * HTTP client to that server through an interceptor, and the pay test points
 * WXPayEntryActivity.prepayUrl at it. Each activity is built from an intent shaped like the SDK's
 * callback and run for 500 ms. The test then checks the recorded requests, stored values, the next
 * started activity, the toasts and whether the activity is finishing.
 */
package app.wxapi.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;
import com.mad.zenflipclock.wxapi.WXEntryActivity;
import com.mad.zenflipclock.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppUtils;
import app.TestApp;
import app.theme.ApiClient;
import app.ui.ProFragment;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * Written from the server's handler thread and read by the test thread, hence a thread-safe
     * list and a volatile answer.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile String answer;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress;
        // backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is logged as "METHOD path body", which the tests split on spaces or
            // compare by prefix.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        new ApiClient();
    }

    @Test
    public void loginResponseFetchesTheTokenThenGoesOnToPayOrShowsTheNetworkError() {
        // The token address is fixed in the app; the client sends it to the local server instead.
        new ApiClient().client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request()
                .newBuilder().url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1")
                        .port(server.getAddress().getPort()).build()).build())).build();
        // With pendingAction set to action_pay, a successful login must start the pay activity
        // with the open id and token.
        ProFragment.pendingAction = "action_pay";
        answer = "{\"openid\":\"o1\",\"access_token\":\"t1\"}";
        WXEntryActivity activity = login("c1");
        // The first 29 characters are the method, a space and the token path; the form body
        // follows them.
        assertEquals("POST /sns/oauth2/access_token", requests.get(0).substring(0, 29));
        assertTrue(requests.get(0), requests.get(0).contains("code=c1&grant_type=authorization_code"));
        assertEquals("o1", AppUtils.get("wx_open_id", ""));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("open_id"));
        assertEquals("t1", pay.getStringExtra("token"));
        assertTrue(activity.isFinishing());

        // A body that is not the expected JSON must end in the network error toast, whose view is
        // the TextView holding the message, and in the activity finishing.
        answer = "<html>502 Bad Gateway</html>";
        WXEntryActivity failed = login("c2");
        assertEquals(ZApp.instance.getString(R.string.network_error),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void payPostsTheOrderFormThenHandsOverOrShowsTheNetworkError() {
        WXPayEntryActivity.prepayUrl = "ws://127.0.0.1:" + server.getAddress().getPort() + "/prepay";
        answer = "{\"prepayid\":\"p1\",\"noncestr\":\"n1\",\"sign\":\"s1\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\"}";
        pay();
        // The logged line splits into method, path and form body. The fields are compared as a
        // set, so their order does not matter, and token is empty because the intent carries only
        // open_id.
        String[] request = requests.get(0).split(" ");
        assertEquals("POST /prepay", request[0] + " " + request[1]);
        assertEquals(new HashSet<>(Arrays.asList("open_id=o1", "token=")), new HashSet<>(Arrays.asList(request[2].split("&"))));
        // WeChat is not installed here, so the pay request stops at the launcher's toast.
        assertEquals("您尚未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // With the server stopped the request cannot connect, which must give the same network
        // error toast.
        server.stop(0);
        WXPayEntryActivity failed = pay();
        assertEquals(ZApp.instance.getString(R.string.network_error),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(failed.isFinishing());
    }

    /** The intent WeChat sends back after the user allowed the login, as the SDK reads it. */
    private static WXEntryActivity login(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Besides the response bundle, the intent carries the token key, the sender package and a
        // checksum from the SDK's own call, which the SDK reads along with the response.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, 0, "com.tencent.mm"));
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // 500 ms lets the network call and whatever it posts back finish before the caller
        // asserts.
        TestApp.runFor(500);
        return activity;
    }

    private static WXPayEntryActivity pay() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("open_id", "o1")).setup().get();
        TestApp.runFor(500);
        return activity;
    }
}
