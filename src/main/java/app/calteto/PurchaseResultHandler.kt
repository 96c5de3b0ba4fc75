/*
 * Handles two kinds of callback for the Google purchase screen, chosen by the index fixed at
 * construction. Index 0 takes the product id the user picked. It records the id, flags that
 * product as selected and sets the buy button text. Any other index treats the argument as the
 * billing setup result. Failures become error dialogs, and success goes on to query the configured
 * subscription products. All state lives in the view model, and the handler keeps none of its own.
 */
package app.calteto

import analytics.AnalyticsEvent
import analytics.StringParam
import purchase.PurchaseProduct
import app.billing.PurchaseResult
import com.android.billingclient.api.BillingClient
import app.constants6.StringConstants
import app.dispatch3.SwitchLambda
import app.ui.actions3.SwitchAction
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel

class PurchaseResultHandler(
    private val viewModel: GooglePurchaseViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // p1 must be a String here; any other type throws ClassCastException.
                val sku = p1 as String
                viewModel.selectedProductId = sku
                viewModel.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "google_purchase_selected_plan",
                        mapOf(
                            "sku" to StringParam(sku)
                        )
                    )
                )
                val products = viewModel.products
                // Each entry is replaced by a copy whose last argument is true only when its id
                // equals the chosen one, so the old selection is cleared in the same pass: with
                // ids [a, b] and choice b, a gets false and b true.
                for (index in 0 until products.size) {
                    val isSelected = products.get(index).productId == viewModel.selectedProductId
                    val product = products.get(index)
                    products.set(
                        index, PurchaseProduct(
                            product.title, product.description, product.price, product.productId,
                            product.monthlyPrice, product.numberOfMonths, product.skuOfferDetailsPriceMicros, product.skuOfferDetailsPriceNative,
                            product.savingsBadgeText, isSelected
                        )
                    )
                    if (isSelected) {
                        // Display configs are read at the product's index, so they must line up
                        // with the products and be at least as long; if no id matches, the button
                        // text is left unchanged.
                        viewModel.buttonText.value = viewModel.purchaseConfig.purchasesDisplayConfig
                            .productDisplayConfigs[index].purchaseButtonText
                    }
                }
                return
            }
        }
        val result = p1 as PurchaseResult
        if (result != PurchaseResult.SUCCESS) {
            viewModel.trackEvent(
                StringConstants.billingSetupKey, mapOf(
                    "result" to StringParam("failed"),
                    "error" to StringParam(result.toString())
                )
            )
            // The network check comes before the billing result is examined, so without a
            // connection the user sees the network message whatever the error was.
            if (!viewModel.networkUtils.isNetworkAvailable()) {
                viewModel.isLoading.value = null
                viewModel.errorEvent.value = Pair("Network Unreachable","Please check your internet connection and try again.")
            }
            else {
                if (result == PurchaseResult.BILLING_UNAVAILABLE) {
                    viewModel.errorEvent.value = Pair("Something went wrong","There was a problem accessing 'Play Store'. Please make sure 'Play Store' app is installed, updated and set up correctly. If the problem persists - contact support")
                }
                else {
                    viewModel.errorEvent.value = Pair("Something went wrong","There was a problem accessing 'Play Store'. If the problem persists - contact support")
                }
            }
            viewModel.isLoading.value = null
            return
        }
        viewModel.trackEvent(
            StringConstants.billingSetupKey, mapOf(
                "result" to StringParam("success")
            )
        )
        val list = viewModel.purchaseConfig.iapIdentifiers
        // A null list and an empty list are handled alike: loading stops and the error dialog
        // opens.
        if (list == null || list.isEmpty()) {
            viewModel.trackEvent(
                "GoogleBilling", mapOf(
                    "error" to StringParam("sku list is empty")
                )
            )
            viewModel.isLoading.value = null

            viewModel.errorEvent.value = Pair("Something went wrong","Error loading purchase data (12). If the problem persists - contact support")
            return
        }
        // The lookup is for subscription products, and the completion receives the same identifier
        // list that is queried.
        val productType = BillingClient.ProductType.SUBS
        val completion = SwitchLambda(viewModel, 16, list)
        val billingManager = viewModel.billingClient
        // Query the products right away when billing is ready, otherwise once the connection is set up
        val queryAction = SwitchAction(list, billingManager, completion, productType, 7)
        if (billingManager.isReady) {
            queryAction.invoke(PurchaseResult.SUCCESS)
        } else {
            billingManager.startConnection(queryAction)
        }
    }
}
