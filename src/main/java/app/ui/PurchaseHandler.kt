/*
 * Handles a completed purchase: it thanks the user, unlocks pro features on the fragment, then
 * acknowledges the purchase on the IO dispatcher if that has not happened yet. The class wraps
 * that suspend call as a function of a scope and a continuation, starting it with the given
 * completion.
 */
package app.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.logic.flipclockpro.R
import app.theme.ToastUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchase(fragment: SettingFragment, purchase: Purchase) {
    ToastUtils.showLongToast(R.string.thanks)
    // Features are unlocked before acknowledging, so they stay unlocked even if acknowledgement
    // fails.
    fragment.unlockProFeatures()

    // An already acknowledged purchase skips the billing call.
    if (!purchase.isAcknowledged) {
        val token = purchase.purchaseToken
        withContext(Dispatchers.IO) {
            try {
                fragment.billingClient?.let {
                    it.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(token)
                            .build()
                    )
                }
            } catch (e: Exception) {
                // A failed acknowledgement is only logged, and the block's null result is
                // discarded.
                e.printStackTrace()
                null
            }
        }
    }
}

class PurchaseHandler(private val fragment: SettingsFragment, private val purchase: Purchase, unused: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { handlePurchase(fragment, purchase) }.startCoroutineUninterceptedOrReturn(completion)
}
