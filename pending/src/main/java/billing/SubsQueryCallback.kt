package billing

import com.android.billingclient.api.Purchase

import w9.j_2

class SubsQueryCallback(
    timeStart: Long,
    private val inAppResult: w9.e_2,
    private val manager: BillingManager,
    private val purchasesList: MutableList<Purchase>,
    private val completion: () -> Unit,
): j_2 {

    override fun a(subsResult: w9.e_2, subsList: MutableList<Purchase>) {

        val timeEnd = System.currentTimeMillis()

        // Subscriptions are added only when their query succeeds. A failed subs query still
        // rebuilds the map from in-app purchases.
        if (subsResult.a == 0) {

            this.purchasesList.addAll(subsList)
        }

        // Whether the map is rebuilt depends on the in-app result, not the subs result.
        BillingManager.updatePurchaseMap(
            manager,
            result = this.inAppResult,
            purchases = this.purchasesList
        )

        completion.invoke()
    }
}
