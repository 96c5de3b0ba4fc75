package app.ui.actions3

import app.billing.PurchaseResult
import billing.BillingManager
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * A billing action run once the connection is set up; [kind] 7, the one its callers build, queries the store's
 * details of the products [productIds] of [productType] and hands the result and the list to [completion]. Any setup
 * result but SUCCESS queries nothing.
 */
class SwitchAction(
    private val productIds: List<String>,
    private val billingManager: BillingManager,
    private val completion: (Any?, Any?) -> Any?,
    private val productType: String,
    private val kind: Int,
) : (PurchaseResult) -> Unit {
    override fun invoke(setupResult: PurchaseResult) {
        if (setupResult != PurchaseResult.SUCCESS) return
        val products = productIds.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingManager.billingClient.queryProductDetailsAsync(params, ProductDetailsResponseListener { result, details -> completion(result, details) })
    }
}
