/*
 * Connects to Google Play Billing, launches subscription purchases, checks each purchase's
 * signature against a public key built at construction, and keeps the verified purchases keyed by
 * their first product. Purchase flow outcomes come back through onPurchasesUpdated and go to the
 * listener as PurchaseOutcome values. Queries run through SubsQueryCallback and the companion's
 * updatePurchaseMap, which clears the stored purchases and refills them. startConnection should
 * succeed first, which BillingSetupCallback marks with isReady. acknowledgePurchase is a separate
 * suspend step that nothing in this class calls.
 */
package billing

import android.app.Activity
import android.content.Context

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.billing.PurchaseError
import purchase.PurchaseErrorInfo
import app.billing.PurchaseOutcome
import app.billing.PurchaseResult

import security.SessionScreens

import java.io.IOException

/**
 * Registers itself in init as the client's purchase listener, so every purchase flow outcome
 * reaches onPurchasesUpdated.
 */
class BillingManager(
    context: Context,
    private val analyticsLogger: AnalyticsLogger,
    private val updatesListener: PurchaseListener
) : PurchasesUpdatedListener {

    val logTag = "BillingManager"

    val billingClient: BillingClient

    /**
     * Starts false, and BillingSetupCallback sets it true once setup answers with code 0.
     */
    var isReady = false

    /**
     * Keyed by the purchase's first product id, so a later purchase of the same product replaces
     * the earlier one. Filled only through storeVerifiedPurchase.
     */
    private val purchaseMap: HashMap<String, Purchase> = HashMap()

    /** The purchases held after signature verification, one per product. */
    val verifiedPurchases: List<Purchase> get() = purchaseMap.values.toList()
    /**
     * Key text passed to SessionScreens.verifyPurchase for every signature check. It is assembled
     * once in init.
     */
    private val publicKey: String

    init {

        if (context == null)
            throw IllegalArgumentException("Please provide a valid Context.")

        // Pending purchases are enabled, so a flow may report purchases that are not yet in the
        // purchased state. acknowledgePurchase skips those.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

        // The key is kept in pieces: two of them reversed and one with trailing padding
        val keyStart = StringBuilder("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnH2sZVNJy04LcbStyzkVMDfm58wH3fzE5ivhyFVdzDAQx3pvH")
        val keyReversedFirst = StringBuilder("L6/QqlCZd/XzvQxqUk6Tbn+wgp7RbIb7bOR9hP4s+JxfHt/Fp799AXlTctEOq1Hbx3S6JDfjN4")
        val keyPadded = StringBuffer("H75sguQxFJf4WlL0mTHs3q/mBUgWPC778LIYbUmzgQv8tuheafZmsmD1p/NONd6ZjTvndHTlSYcOoaaaaa")
        // Trims the last five characters, so a piece of length n keeps its first n-5 characters
        // before it is copied into keyMiddle.
        keyPadded.setLength(keyPadded.length - 5)
        val keyMiddle = StringBuilder(keyPadded.toString())
        val keyReversedSecond = StringBuilder("xElFrEb2riJNT5a95fURpIDv7vIn+sUX7Xz/fDirb0VrH4G0EKcTeBWdsiIbtnjLNItaKMegvVnNJnYiB3Hwa4GHpBuRSW")

        // The order matters: start, the first reversed piece put back in order, the trimmed
        // middle, the second reversed piece, then the literal tail. Any other order or trim gives
        // a different key, and every verification would then fail.
        publicKey = keyStart.append(keyReversedFirst.reverse()).append(keyMiddle).append(keyReversedSecond.reverse())
            .append("LqBfaffbyYgUM0zsObE8+q6FRRLAAzpgpQgj2kUjz0PwSfAwIDAQAB").toString()
    }

    /**
     * Wraps the name and params in one AnalyticsEvent. BillingSetupCallback also uses it for its
     * setup errors.
     */
    fun logEvent(name: String, params: Map<String, Any>) {

        val ev = AnalyticsEvent(name, params)

        analyticsLogger.log(ev)
    }

    /**
     * This is a callback that Google Play runs whenever there's an update for a user's
     * purchase state.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        // Only code 0 carries purchases. Every other branch sends exactly one failed outcome: code
        // 1 maps to CANCELED_BY_USER, code 7 maps to ALREADY_OWNED, and any other code maps to
        // UNKNOWN.
        when (billingResult.responseCode) {

            0 -> {

                for (purchase in purchases!!) {

                    // A purchase that fails the check gets a failed outcome and is not stored. The
                    // loop continues, so one list can yield both failed and successful outcomes.
                    if (!hasValidSignature(purchase)) {

                        val failedRes = PurchaseOutcome(
                            false,
                            null,
                            PurchaseErrorInfo(
                                "Purchase signature verification failed",
                                PurchaseError.UNKNOWN,
                            )
                        )

                        (updatesListener as GooglePurchaseViewModel).onPurchaseResult(failedRes)
                        continue
                    }

                    // This checks the signature a second time and stores the purchase under its
                    // first product before the listener hears of it.
                    storeVerifiedPurchase(purchase)

                    val updateRes = PurchaseOutcome(
                        true,
                        purchase,
                        null
                    )

                    (updatesListener as GooglePurchaseViewModel).onPurchaseResult(updateRes)
                }
            }
            1 -> {

                val updateRes = PurchaseOutcome(
                    false,
                    null,
                    PurchaseErrorInfo(
                        billingResult.debugMessage,
                        PurchaseError.CANCELED_BY_USER,
                    )
                )

                (updatesListener as GooglePurchaseViewModel).onPurchaseResult(updateRes)
            }
            7 -> {

                val updateRes = PurchaseOutcome(
                    false,
                    null,
                    PurchaseErrorInfo(
                        billingResult.debugMessage,
                        PurchaseError.ALREADY_OWNED,
                    )
                )

                (updatesListener as GooglePurchaseViewModel).onPurchaseResult(updateRes)
            }
            else -> {

                val updateRes = PurchaseOutcome(
                    false,
                    null,
                    PurchaseErrorInfo(
                        billingResult.debugMessage + " : responseCode=" + billingResult.responseCode,
                        PurchaseError.UNKNOWN,
                    )
                )

                (updatesListener as GooglePurchaseViewModel).onPurchaseResult(updateRes)
            }
        }
    }

    /**
     * Start a connection to Google Play Billing service
     */
    fun startConnection(callback: ((PurchaseResult) -> Unit)?) {

        // The start is logged before connecting. The outcome is logged and reported by
        // BillingSetupCallback.
        logEvent(
            "google_billing_setup",
            mapOf(
                "type" to StringParam("start")
            )
        )

        // The callback may be null. When it is present, it is invoked once with the setup result.
        val sc = BillingSetupCallback(this, callback)

        billingClient.startConnection(sc)
    }

    /**
     * Launches the purchase of [productDetails] from [activity] with its first subscription offer.
     * The outcome arrives through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        // Precondition: productDetails must be a subscription with at least one offer, since the
        // list is read with !! at index 0. Only that first offer is bought.
        val offerToken = productDetails.subscriptionOfferDetails!![0].offerToken
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // The returned launch result is not examined here. The purchase outcome arrives later in
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Queries the in-app purchases, then the subscriptions, whose callback (SubsQueryCallback)
     * rebuilds the verified purchases from both before [completion] runs.
     */
    fun queryPurchases(completion: () -> Unit) {
        val timeStart = System.currentTimeMillis()
        // The subscription query starts only inside the in-app callback, so the two queries run
        // one after the other. The in-app list is copied into a mutable list that the
        // subscriptions are appended to.
        billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP) { inAppResult, inAppList ->
            billingClient.queryPurchasesAsync(
                BillingClient.ProductType.SUBS,
                SubsQueryCallback(timeStart, inAppResult, this, inAppList.toMutableList(), completion)
            )
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key
     * and stores it by its first product.
     */

    fun storeVerifiedPurchase(purchase: Purchase) {

        val signedData = purchase.originalJson
        val signature = purchase.signature

        // Stays false when verification throws IOException, so an exception counts as a failed
        // check.
        var success = false

        try {
            success =
                SessionScreens.verifyPurchase(
                    this.publicKey,
                    signedData,
                    signature)
        } catch (e: IOException) {
            e.toString()
        }

        // A purchase that fails verification is left out, and any entry already held for its
        // product stays.
        if (!success) {
            purchase.toString()
            return
        }

        purchase.toString()

        // Only the first product is used as the key, so a purchase covering several products is
        // stored under the first one alone.
        purchaseMap[purchase.products[0]] = purchase
    }

    /**
     * Runs the same check as storeVerifiedPurchase without storing anything. An IOException counts
     * as invalid.
     */
    private fun hasValidSignature(purchase: Purchase): Boolean {
        return try {
            SessionScreens.verifyPurchase(this.publicKey, purchase.originalJson, purchase.signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Acknowledges the purchase if it is purchased and not acknowledged yet
     */

    suspend fun acknowledgePurchase(purchase: Purchase) {

        // A pending purchase is not in the purchased state yet.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {

            // not in the purchased state
            return
        }

        // An unacknowledged purchase that is not pending reaches the request below.
        if (purchase.isAcknowledged) {

            // purchase already ack'ed
            return
        }

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // Suspends on the IO dispatcher until the client answers.
        val acknowledgeRes = withContext(Dispatchers.IO) {

            // Bridges the client's callback into the coroutine: await suspends until the client's
            // listener completes the deferred with its result.
            val deferred = CompletableDeferred<BillingResult>()

            // completes the deferred with the acknowledge result
            billingClient.acknowledgePurchase(params) { deferred.complete(it) }

            deferred.await()
        }

        // Logged whatever the outcome. Code 0 counts as completed and any other code as failed,
        // with the code and debug message attached.
        logEvent(
            "GoogleBilling", mapOf(
                "type" to StringParam("purchaseAcknowledge"),
                "result" to if (acknowledgeRes.responseCode == 0) StringParam("completed") else StringParam("failed"),
                "details" to StringParam(acknowledgeRes.debugMessage),
                "response_code" to IntParam(acknowledgeRes.responseCode)
            )
        )
    }

    companion object {

        // Updates the map of Purchase tokens
        fun updatePurchaseMap(
            manager: BillingManager,
            result: BillingResult,
            purchases: MutableList<Purchase>
        ) {

            // On a failed result the map is left as it was, so the earlier verified purchases
            // stay.
            if (result.responseCode != 0) {
                // some error
                return
            }

            // Clearing first means that purchases missing from the new list drop out. Each listed
            // purchase is verified again before it goes back in.
            manager.purchaseMap.clear()

            for (purchase in purchases) {
                manager.storeVerifiedPurchase(purchase)
            }
        }
    }
}
