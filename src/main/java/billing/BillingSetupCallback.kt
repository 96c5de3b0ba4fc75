/*
 * Receives the answer to BillingManager.startConnection. It logs setup errors, marks the manager
 * ready on success, and passes a PurchaseResult to the optional callback.
 */
package billing

import analytics.IntParam
import analytics.StringParam

import app.billing.PurchaseResult

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupCallback(private val manager: BillingManager, private val callback: ((PurchaseResult) -> Unit)?) :
    BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        val logTag = manager.logTag

        // Any code other than 0 is a failure. Code 3 maps to BILLING_UNAVAILABLE and every other
        // code to ERROR, while isReady keeps its value.
        if (billingResult.responseCode != 0) {

            manager.logEvent(
                "google_billing_setup",
                mapOf(
                    "type" to StringParam("error"),
                    "response_code" to IntParam(billingResult.responseCode)
                )
            )

            val res =
                if (billingResult.responseCode == 3)
                    PurchaseResult.BILLING_UNAVAILABLE else PurchaseResult.ERROR

            if (callback != null) {

                callback.invoke(res)
            }

            return
        }

        // Set before the callback runs, so the callback sees the manager as ready.
        manager.isReady = true
        val res = PurchaseResult.SUCCESS

        if (callback != null) {

            callback.invoke(res)
        }
    }

    // A lost connection is not reported; the next startConnection sets the client up again.
    override fun onBillingServiceDisconnected() {
    }
}
