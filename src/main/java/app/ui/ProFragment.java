/*
 * onCreate builds everything the dialog needs: the shared DisplayViewModel, analytics, the
 * registered WeChat API, and a billing client whose purchase results go to PurchaseListener. It
 * also starts the billing connection, which onDestroy ends. onViewCreated routes each button to a
 * listener. Restore goes through refreshPurchase, and both restore and new purchases end in
 * switchToPro. switchToPro stores the "coffee purchased" preference and sets the view model's
 * flag.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;
import java.util.List;

import app.AppUtils;
import app.binding.layout.ProDialogBinding;
import app.clock.viewmodel.DisplayViewModel;
import app.theme.ToastUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * The pro dialog: buys the in-app product through Play Billing, restores an earlier purchase, and
 * signs in to WeChat before a WeChat payment.
 */
public class ProFragment extends androidx.fragment.app.DialogFragment {
    public static final String PRODUCT_ID = "coffee";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Being static, this value is shared by every instance and outlives the dialog.
     */
    public static String pendingAction;

    public DisplayViewModel viewModel;
    public FirebaseAnalytics analytics;
    public BillingClient billingClient;
    public IWXAPI wxApi;

    private ProDialogBinding binding;

    public ProFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(DisplayViewModel.class);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        wxApi = WXAPIFactory.createWXAPI(requireContext(), APP_ID);
        wxApi.registerApp(APP_ID);
        billingClient = BillingClient.newBuilder(requireContext())
                .setListener(new PurchaseListener(this))
                .enablePendingPurchases()
                .build();
        // The connection is set up asynchronously. startPurchase checks isReady, so a tap before
        // setup completes only shows the failure toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_pro, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This uses the binding that onCreateView set, so it relies on running after inflation.
        binding.buyLayout.setOnClickListener(new PrimaryClickListener(this));
        binding.coffeeText.setOnClickListener(new SecondaryClickListener(this));
        binding.closeIcon.setOnClickListener(new ToggleClickListener(this));
        binding.restoreText.setOnClickListener(v -> refreshPurchase());
        binding.helloText.setOnClickListener(new WeChatLoginClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Ends the connection started in onCreate, tying the client to the fragment's lifetime.
        billingClient.endConnection();
        super.onDestroy();
    }

    /**
     * Looks up the product and opens the Play purchase screen for it. The result arrives in
     * PurchaseListener.
     */
    public void startPurchase() {
        if (!billingClient.isReady()) {
            ToastUtils.showShortToast(R.string.purchase_failed);
            return;
        }
        // Asks only for the single in-app product PRODUCT_ID.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(PRODUCT_ID))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A non-OK code, a null list or an empty list all end in the same toast. Otherwise
                // the first entry is used, since only one product was requested.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetailsList == null || skuDetailsList.isEmpty()) {
                    ToastUtils.showShortToast(R.string.purchase_failed);
                    return;
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
                billingClient.launchBillingFlow(requireActivity(), flowParams);
            }
        });
    }

    public void closeDialog() {
        dismiss();
    }

    /**
     * Asks billing for purchases already made; a purchased one turns pro on.
     */
    public void refreshPurchase() {
        // The job runs on the main dispatcher in this fragment's lifecycle scope, so it is
        // cancelled when the fragment is destroyed. AppUtils.launch ignores the 0, 2 and null
        // arguments and always uses the default start.
        AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), 0,
                (scope, continuation) -> ProPurchaseCheckJobKt.proPurchaseCheckJob(this, (Continuation) continuation), 2, null);
    }

    /**
     * Stores and publishes the pro state; the thanks toast is shown only when asked for.
     */
    public void switchToPro(boolean showThanks) {
        if (showThanks) {
            ToastUtils.showLongToast(R.string.thanks);
        }
        // AppUtils.put stores a Boolean through putBoolean and applies it asynchronously.
        // viewModel then publishes the new state to observers.
        AppUtils.put("coffee purchased", true);
        viewModel.setCoffeePurchased(true);
    }

    public void dismissSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismissAllowingStateLoss still closes the dialog after state has been saved, where plain
        // dismiss would throw.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /**
     * Runs once a new purchase has been acknowledged.
     */
    public void onPurchaseRestored() {
        // true shows the thanks toast, and the sheet is then closed allowing state loss.
        switchToPro(true);
        dismissSheet(true, false);
    }

    public void requestWeChatLogin(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for the user-info scope. The request returns at once, and the answer does
        // not come back through this method.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    /**
     * A known WeChat user goes straight to the payment screen.
     */
    public void loginWithOpenId(String openId) {
        // Set before the payment activity starts, so the value is already in place when it opens.
        pendingAction = "action_pay";
        Intent intent = new Intent(requireContext(), WXPayEntryActivity.class);
        intent.putExtra("open_id", openId);
        startActivity(intent);
    }
}
