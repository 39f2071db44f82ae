/*
 * Acknowledges a purchase through the billing client on the IO dispatcher when it is not yet
 * acknowledged, then calls onPurchaseRestored in every case. PurchaseHandleJob wraps this as a
 * (scope, continuation) function value, like the clock job.
 */
package app.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun purchaseHandleJob(purchase: Purchase, proFragment: ProFragment) {
    if (!purchase.isAcknowledged) {
        val token = purchase.purchaseToken

        withContext(Dispatchers.IO) {
            // A null token throws inside this try, so the exception is only printed and the
            // restore callback still runs.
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
    // Also reached when acknowledgement failed or the billing client was null.
    proFragment.onPurchaseRestored()
}

class PurchaseHandleJob(private val purchase: Purchase, private val fragment: ProFragment, unused: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend body directly with the given completion, returning its result or the
     * suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { purchaseHandleJob(purchase, fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
