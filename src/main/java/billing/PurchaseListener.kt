package billing

import app.billing.PurchaseOutcome

/** Hears the outcome of each purchase update that BillingManager receives from the store. */
interface PurchaseListener {
    fun onPurchaseResult(purchaseResult: PurchaseOutcome)
}
