package app.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.logic.flipclockpro.R
import app.theme.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePurchase(fragment: SettingFragment, purchase: Purchase) {
    ToastUtils.showLongToast(R.string.thanks)
    fragment.unlockProFeatures()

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
                e.printStackTrace()
                null
            }
        }
    }
}
