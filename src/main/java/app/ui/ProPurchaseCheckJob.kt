/*
 * Queries in-app purchases off the main thread and, on the first one in the PURCHASED state,
 * stores the coffee flag in AppUtils and in the fragment's view model.
 */
package app.ui

import app.AppUtils
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun proPurchaseCheckJob(proFragment: ProFragment) {
    val purchaseResponse = withContext(Dispatchers.IO) {
        proFragment.billingClient?.queryPurchases("inapp")
    }
    // A null billing client or purchase list leaves the flag untouched.
    purchaseResponse?.purchasesList?.forEach { purchase ->
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Handle the purchase here
            val orderId = purchase.orderId
            val purchaseTime = purchase.purchaseTime
            val isAcknowledged = purchase.isAcknowledged

            AppUtils.put("coffee purchased", true)
            proFragment.viewModel?.setCoffeePurchased(true)

            // Returns from the whole function, so later purchases are not examined.
            return
        }
    }
}
