/*
 * Reacts to the billing library's purchase updates for a ProFragment. A successful result takes
 * only the first purchase in the list: if it is purchased, it goes to PurchaseHandleJob in a
 * coroutine, and any other state clears the coffee flag on the fragment's view model. Every other
 * result is logged to the fragment's analytics. After that, a user cancel or an already-owned item
 * each get their own toast, analytics event and flag value, and all remaining codes fall to a
 * generic failure toast.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.AppUtils;
import app.clock.viewmodel.DisplayViewModel;
import app.theme.ToastUtils;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

public final class PurchaseListener implements com.android.billingclient.api.PurchasesUpdatedListener {

    public final ProFragment billingActivity;

    public PurchaseListener(final ProFragment billingActivity) {
        this.billingActivity = billingActivity;
    }

    @Override
    public final void onPurchasesUpdated(final com.android.billingclient.api.BillingResult billingResult, final List list) {
        final ProFragment billingActivity = this.billingActivity;
        // The success path needs billingResult.getResponseCode() of 0 and a non-null list. A null list falls
        // through to the failure handling below.
        if (billingResult.getResponseCode() == 0 && list != null) {
            // getOrNull returns null for an empty list, so a success result with no purchases ends
            // at the outer return without touching the view model or showing a toast.
            final Purchase purchase = (Purchase) kotlin.collections.CollectionsKt.getOrNull(list, 0);
            if (purchase != null) {
                // Only purchase.getPurchaseState() of 1 is handled, in a coroutine on the main dispatcher in the
                // fragment's lifecycle scope, so it ends with that lifecycle.
                if (purchase.getPurchaseState() == 1) {
                    // Returning here skips the flag reset below; the job receives both the
                    // purchase and the fragment.
                    AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), Dispatchers.getMain(), 0, new PurchaseHandleJob(purchase, billingActivity, null), 2, null);
                    return;
                }
                // viewModel may be null, so every write to the coffee flag in this method is
                // guarded.
                final DisplayViewModel viewModel = billingActivity.viewModel;
                if (viewModel != null) {
                    viewModel.setCoffeePurchased(false);
                }
                purchase.getOrderId();
                purchase.getPurchaseState();
                return;
            }
            return;
        }
        // Every path reaching here first logs billingResult.getResponseCode() as text under "purchase".
        final Bundle bundle = new Bundle();
        bundle.putString("purchase_fail_code", String.valueOf(billingResult.getResponseCode()));
        billingActivity.analytics.logEvent("purchase", bundle);

        // Response codes follow the billing library: 1 is a user cancel and 7 an item already
        // owned. A code of 0 only gets here with a null list, and then takes the generic failure
        // path at the end.
        final int responseCode = billingResult.getResponseCode();
        if (responseCode == 1) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("event", "show");
            try {
                // An analytics failure is only printed, so the toast and the flag reset still run.
                FirebaseAnalytics.getInstance(ZApp.instance).logEvent("billing_canceled", bundle2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.showShortToast(R.string.purchase_canceled);
            final DisplayViewModel viewModel2 = billingActivity.viewModel;
            if (viewModel2 != null) {
                viewModel2.setCoffeePurchased(false);
            }
            return;
        } else if (responseCode == 7) {
            // The item is already owned
            ToastUtils.showLongToast(R.string.thanks);
            final Bundle bundle3 = new Bundle();
            bundle3.putString("event", "show");
            try {
                FirebaseAnalytics.getInstance(ZApp.instance).logEvent("billing_already_owned", bundle3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final DisplayViewModel viewModel3 = billingActivity.viewModel;
            if (viewModel3 != null) {
                viewModel3.setCoffeePurchased(true);
            }
            try {
                // If switchToPro throws, dismissSheet is skipped; the exception is printed and the
                // method still returns normally.
                billingActivity.switchToPro(false);
                billingActivity.dismissSheet(false, false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        final DisplayViewModel viewModel5 = billingActivity.viewModel;
        if (viewModel5 != null) {
            viewModel5.setCoffeePurchased(false);
        }
        ToastUtils.showShortToast(R.string.purchase_failed);
    }
}
