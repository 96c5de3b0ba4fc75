package billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.widget.j_2

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.p_2
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel

import i.u0_2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.billing.PurchaseError
import purchase.PurchaseErrorInfo
import app.billing.PurchaseOutcome
import app.billing.PurchaseResult

import security.SessionScreens

import to.j0_2

import w9.k_2

import java.io.IOException

class BillingManager(
    context: Context,
    private val analyticsLogger: AnalyticsLogger,
    private val updatesListener: PurchaseUpdatesListener
) : k_2 {

    val logTag = "BillingManager"

    private val billingClient: w9.a_2

    var isReady = false

    private val purchaseMap: HashMap<String, Purchase> = HashMap()
    private val publicKey: String

    init {

        if (context == null)
            throw IllegalArgumentException("Please provide a valid Context.")

        billingClient = w9.a_2(context, this)

        // The key is kept in pieces: two of them reversed and one with trailing padding
        val keyStart = StringBuilder("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnH2sZVNJy04LcbStyzkVMDfm58wH3fzE5ivhyFVdzDAQx3pvH")
        val keyReversedFirst = StringBuilder("L6/QqlCZd/XzvQxqUk6Tbn+wgp7RbIb7bOR9hP4s+JxfHt/Fp799AXlTctEOq1Hbx3S6JDfjN4")
        val keyPadded = StringBuffer("H75sguQxFJf4WlL0mTHs3q/mBUgWPC778LIYbUmzgQv8tuheafZmsmD1p/NONd6ZjTvndHTlSYcOoaaaaa")
        // Drops the five trailing padding characters before this piece is joined into the key.
        keyPadded.setLength(keyPadded.length - 5)
        val keyMiddle = StringBuilder(keyPadded.toString())
        val keyReversedSecond = StringBuilder("xElFrEb2riJNT5a95fURpIDv7vIn+sUX7Xz/fDirb0VrH4G0EKcTeBWdsiIbtnjLNItaKMegvVnNJnYiB3Hwa4GHpBuRSW")

        // The order matters: start, then the first piece reversed, the trimmed middle, the second
        // piece reversed, and the fixed tail. Any other order gives a different key string.
        publicKey = keyStart.append(keyReversedFirst.reverse()).append(keyMiddle).append(keyReversedSecond.reverse())
            .append("LqBfaffbyYgUM0zsObE8+q6FRRLAAzpgpQgj2kUjz0PwSfAwIDAQAB").toString()
    }

    fun logEvent(name: String, params: Map<String, Any>) {

        val ev = AnalyticsEvent(name, params)

        analyticsLogger.log(ev)
    }

    /**
     * This is a callback that Google Play runs whenever there's an update for a user's
     * purchase state.
     */
    override fun d(billingResult: w9.e_2, purchases: MutableList<Purchase>?) {

        // Code 0 carries purchases. Codes 1 and 7 map to cancel and already-owned. Any other code
        // is reported with the code appended, so message "Error" with code 6 becomes "Error :
        // responseCode=6".
        when (billingResult.a) {

            0 -> {

                // On code 0 the list is assumed non-null, and a null list throws here.
                for (purchase in purchases!!) {

                    // A purchase that fails verification is reported as failed and skipped, so the
                    // rest of the list is still handled.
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

                    // This verifies the signature a second time before storing.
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
                        billingResult.b,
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
                        billingResult.b,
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
                        billingResult.b + " : responseCode=" + billingResult.a,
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

        logEvent(
            "google_billing_setup",
            mapOf(
                "type" to StringParam("start")
            )
        )

        val sc = BillingSetupCallback(this, callback)

        // An already connected client reports success at once and does not bind again.
        if (billingClient.a()) {

            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.f.r(j0_2.T0(6))
            sc.onSetupResult(w9.q_2.i)
        } else {

            var errorCode = 1

            // State 1 is set below while a bind is under way. States 1 and 3 report an error
            // instead of starting a second bind.
            if (billingClient.a == 1) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(37, 6, w9.q_2.d))
                sc.onSetupResult(w9.q_2.d)
            } else if (billingClient.a == 3) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(38, 6, w9.q_2.j))
                sc.onSetupResult(w9.q_2.j)
            } else {

                // Marks the bind as under way before binding, so an overlapping call takes the
                // branch above. It is reset to 0 if binding fails.
                billingClient.a = 1
                p_2.d("BillingClient", "Starting in-app billing setup.")
                billingClient.h = w9.p_2(billingClient, sc)

                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")

                // Only the first resolved service is used, and only if it belongs to the store
                // package and has a name.
                val services: List<ResolveInfo>? = billingClient.e.packageManager.queryIntentServices(intent, 0)

                if (services != null && services.isNotEmpty()) {

                    val serviceInfo: ServiceInfo? = services[0].serviceInfo

                    if (serviceInfo != null) {

                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name

                        if ("com.android.vending" == packageName && name != null) {

                            val serviceIntent = Intent(intent)
                            serviceIntent.component = ComponentName(packageName, name)
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClient.b)

                            if (billingClient.e.bindService(serviceIntent, billingClient.h, Context.BIND_AUTO_CREATE)) {

                                p_2.d("BillingClient", "Service was bonded successfully.")
                                // On success the setup result arrives later through the connection
                                // object stored in billingClient.h, not here.
                                return
                            }

                            Log.isLoggable("BillingClient", Log.WARN)
                            // Error codes: 39 means the bind was refused, 40 means a wrong package
                            // or unnamed service, and 41 means no service was found. A null
                            // serviceInfo keeps the default 1.
                            errorCode = 39
                        } else {

                            Log.isLoggable("BillingClient", Log.WARN)
                            errorCode = 40
                        }
                    }
                } else {

                    errorCode = 41
                }

                // Every failed bind path ends here: the state goes back to 0 and the callback gets
                // the unavailable result.
                billingClient.a = 0
                p_2.d("BillingClient", "Billing service unavailable on device.")
                billingClient.f.p(j0_2.S0(errorCode, 6, w9.q_2.c))
                sc.onSetupResult(w9.q_2.c)
            }
        }
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key
     * and stores it by its first product.
     */

    fun storeVerifiedPurchase(purchase: Purchase) {

        val signedData = purchase.originalJson
        val signature = purchase.signature

        // An IOException from verification leaves success false, so the purchase is not stored.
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

        if (!success) {
            purchase.toString()
            return
        }

        purchase.toString()

        // Keyed by the first product only, so a later purchase of the same product replaces the
        // earlier one. An empty products list throws.
        purchaseMap[purchase.products[0]] = purchase
    }

    /**
     * Same check as storeVerifiedPurchase, but it stores nothing.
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

        var purchaseState = purchase.c

        // A missing purchaseState defaults to 1. Only 4 returns early.
        val refundedState = purchaseState.optInt("purchaseState", 1)

        if (refundedState == 4) {

            // not in the purchased state
            return
        }

        // A missing "acknowledged" field counts as acknowledged, so such a purchase is skipped.
        var acknowledged = purchaseState.optBoolean(
            "acknowledged",
            true
        )

        if (acknowledged) {

            // purchase already ack'ed
            return
        }

        // "token" takes precedence over "purchaseToken". An empty token is rejected below through
        // TextUtils.isEmpty as an error result.
        val token = purchaseState.optString(
            "token", purchaseState.optString("purchaseToken")
        )

        if (token == null)
            throw IllegalArgumentException("Purchase token must be set")

        val params = j7.a_2(0) // empty params

        params.b = token

        // Suspends on the IO dispatcher until the listener completes the deferred. Every early
        // branch completes it directly.
        val acknowledgeRes = withContext(Dispatchers.IO) {

            val deferred = CompletableDeferred<w9.e_2>()

            // completes the deferred with the acknowledge result
            val listener = u0_2(28, deferred)

            if (!billingClient.a()) {

                billingClient.f.p(j0_2.S0(2, 3, w9.q_2.j))
                listener.v(w9.q_2.j)
            } else if (TextUtils.isEmpty(params.b)) {

                Log.isLoggable("BillingClient", Log.WARN)
                billingClient.f.p(j0_2.S0(26, 3, w9.q_2.g))
                listener.v(w9.q_2.g)
            } else if (!billingClient.l) {

                billingClient.f.p(j0_2.S0(27, 3, w9.q_2.b))
                listener.v(w9.q_2.b)
            } else if (billingClient.g(
                    w9.o_2(billingClient, params, listener, 1),
                    30000L,
                    j_2(billingClient, listener, 15),
                    billingClient.c()
                ) == null
            ) {

                // A null from g means the request was not scheduled, so the client's error result
                // is delivered here instead.
                val errorResult = billingClient.e()
                billingClient.f.p(j0_2.S0(25, 3, errorResult))
                listener.v(errorResult)
            }

            deferred.await()
        }

        // "result" is "completed" only for code 0. The message and response code are logged either
        // way.
        logEvent(
            "GoogleBilling", mapOf(
                "type" to StringParam("purchaseAcknowledge"),
                "result" to if (acknowledgeRes.a == 0) StringParam("completed") else StringParam("failed"),
                "details" to StringParam(acknowledgeRes.b),
                "response_code" to IntParam(acknowledgeRes.a)
            )
        )
    }

    companion object {

        // Updates the map of Purchase tokens
        fun updatePurchaseMap(
            manager: BillingManager,
            result: w9.e_2,
            purchases: MutableList<Purchase>
        ) {

            // On an in-app query error the existing map is kept rather than cleared.
            if (result.a != 0) {
                // some error
                return
            }

            // Cleared before refilling so purchases no longer returned drop out. Purchases that
            // fail verification are simply left out.
            manager.purchaseMap.clear()

            for (purchase in purchases) {
                manager.storeVerifiedPurchase(purchase)
            }
        }
    }
}
