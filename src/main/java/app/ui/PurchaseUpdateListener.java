/*
 * Receives billing results for the settings fragment and routes each to its purchase callbacks,
 * toasts and analytics. An OK result whose first purchase is in the purchased state launches
 * PurchaseHandler on the main dispatcher in the fragment's lifecycle scope. A cancel or other
 * failure calls onPurchaseNotCompleted, while an already owned item counts as completed.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ZApp;

import java.util.List;

import app.AppUtils;
import app.theme.ToastUtils;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener {
  public final SettingsFragment fragment;

  public PurchaseUpdateListener(SettingsFragment settingsFragment) {
    fragment = settingsFragment;
  }

  @Override
  public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List purchases) {
    SettingsFragment fragment = this.fragment;

    // Only the first purchase is read. An OK result with an empty list does nothing. An OK result
    // with a null list drops to the failure branch, logs code 0 and ends with the generic failure
    // toast.
    if (result.getResponseCode() == 0 && purchases != null) {
      Purchase purchase = (Purchase) kotlin.collections.CollectionsKt.getOrNull(purchases, 0);
      if (purchase != null) {
        // State 1 is PURCHASED. Pending or unknown purchases report not completed, and nothing is
        // granted.
        if (purchase.getPurchaseState() == 1) {
          kotlin.jvm.internal.Intrinsics.stringPlus("PURCHASED: ", purchase.getOrderId());
          LifecycleOwner owner = fragment;
          LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);

          AppUtils.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), 0, new PurchaseHandler(fragment, purchase, null), 2, null);
        } else {
          fragment.onPurchaseNotCompleted();
          purchase.getOrderId();
          purchase.getPurchaseState();
        }
      }
    } else {
      Bundle bundle = new Bundle();
      String rval_str = String.valueOf(result.getResponseCode());
      bundle.putString("purchase_fail_code", rval_str);

      FirebaseAnalytics analytics = fragment.analytics;
      if (analytics == null) {
        throw null;
      }
      analytics.logEvent("purchase", bundle);
      kotlin.jvm.internal.Intrinsics.stringPlus("[PURCHASE FAILED] code: ", result.getResponseCode());

      int result_code = result.getResponseCode();
      // Code 1 means the user canceled the flow.
      if (result_code == 1) {
        Bundle bundle1 = new Bundle();
        bundle1.putString("event", "show");
        try {
          FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(ZApp.instance);
          analytics1.logEvent("billing_canceled", bundle1);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        ToastUtils.showShortToast(R.string.purchase_canceled);
        fragment.onPurchaseNotCompleted();
      } else if (result_code == 7) {
        ToastUtils.showLongToast(R.string.thanks);
        Bundle bundle2 = new Bundle();
        bundle2.putString("event", "show");

        try {
          FirebaseAnalytics analytics2 = FirebaseAnalytics.getInstance(ZApp.instance);
          analytics2.logEvent("billing_already_owned", bundle2);
        } catch (Exception ex) {
          ex.printStackTrace();
        }

        fragment.onPurchaseCompleted();
      } else {
        fragment.onPurchaseNotCompleted();
        ToastUtils.showShortToast(R.string.purchase_failed);
      }
    }
  }

}
