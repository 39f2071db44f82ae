/*
 * Restores unlocked features by querying in-app purchases on the IO dispatcher and acting on the
 * first one in the purchased state.
 */
package app.ui

import app.AppUtils
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkHasPurchaseRecord(fragment: SettingFragment) {
    val superSupporterPurchaseRecord = withContext(Dispatchers.IO) {
        fragment.billingClient?.queryPurchases("inapp")
    }
    superSupporterPurchaseRecord?.purchasesList?.forEach {
        when (it.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                it.orderId
                it.purchaseTime
                it.isAcknowledged

                AppUtils.put("coffee purchased", true)
                fragment.unlockProFeatures()
                // This returns from the whole function, so later purchases are skipped; records in
                // any other state have no effect.
                return
            }
        }
    }
}
