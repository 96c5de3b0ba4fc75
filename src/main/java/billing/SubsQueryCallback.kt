/*
 * Finishes BillingManager.queryPurchases: it appends the subscriptions to the in-app purchases,
 * rebuilds the manager's verified purchases, then runs the completion.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class SubsQueryCallback(
    timeStart: Long,
    private val inAppResult: BillingResult,
    private val manager: BillingManager,
    private val purchasesList: MutableList<Purchase>,
    private val completion: () -> Unit,
): PurchasesResponseListener {

    override fun onQueryPurchasesResponse(subsResult: BillingResult, subsList: MutableList<Purchase>) {

        val timeEnd = System.currentTimeMillis()

        // A failed subscription query appends nothing, so the rebuild uses the in-app purchases
        // alone.
        if (subsResult.responseCode == 0) {

            this.purchasesList.addAll(subsList)
        }

        // Passes the in-app result, so a failed in-app query leaves the map unchanged even when
        // subscriptions came back. The completion runs either way.
        BillingManager.updatePurchaseMap(
            manager,
            result = this.inAppResult,
            purchases = this.purchasesList
        )

        completion.invoke()
    }
}
