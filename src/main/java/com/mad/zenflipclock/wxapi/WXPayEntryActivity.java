package com.mad.zenflipclock.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import app.ui.ProFragment;
import app.wxapi.task.WxPrepayFetcher;

/**
 * Started with the user's open id and token, asks the server for a prepay order on a background
 * thread and hands it to WeChat; WeChat's pay result comes back here and closes the activity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String prepayUrl = "https://YOUR_PAY_SERVER/wxpay/prepay";

    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ProFragment.APP_ID);
        if (!wxApi.handleIntent(getIntent(), this)) {
            Map<String, String> params = new HashMap<>();
            params.put("open_id", getIntent().getStringExtra("open_id"));
            params.put("token", getIntent().getStringExtra("token"));
            new Thread(new WxPrepayFetcher(prepayUrl, params, this)).start();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
