package app.ui

import app.putFlag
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

                "coffee purchased".putFlag(true)
                fragment.unlockProFeatures()
                return
            }
        }
    }
}
