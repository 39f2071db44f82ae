package app.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun purchaseHandleJob(purchase: Purchase, proFragment: ProFragment) {
    if (!purchase.isAcknowledged) {
        val token = purchase.purchaseToken

        withContext(Dispatchers.IO) {
            try {
                proFragment.billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(token ?: throw IllegalArgumentException("Purchase token must be set"))
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    proFragment.onPurchaseRestored()
}
