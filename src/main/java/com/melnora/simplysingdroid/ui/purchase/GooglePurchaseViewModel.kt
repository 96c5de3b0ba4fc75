/*
 * Runs a Google Play in-app purchase paywall. Display settings are read once from a config file
 * chosen by an experiment. A BillingManager connects to the store and sends results back through
 * onPurchaseResult. Completed purchases, whether new or restored, are first registered with the
 * account server and acknowledged in a coroutine. After that, analytics, Intercom and Braze are
 * updated and navigation moves on, either to the song the paywall was opened from or to a cleared
 * start route. Failures are logged, and most of them also raise an error event.
 */
package com.melnora.simplysingdroid.ui.purchase

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Activity
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billing.BillingManager
import billing.ProductCatalog
import billing.PurchaseListener
import app.braze.BrazeUserSync
import com.android.billingclient.api.Purchase
import com.melnora.simplysingdroid.model.billing.GooglePurchaseParams
import com.melnora.simplysingdroid.model.billing.PurchaseConfig
import com.melnora.simplysingdroid.model.billing.PurchaseContext
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.experiments.ExperimentsManager
import app.files.CachedFileStore
import h3.lYP.yhXgpa
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.loader.Yn.hLsb
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import app.navigation.RangeSelectionRoute
import app.analytics.NetworkUtils
import progress.ProgressManager
import purchase.PurchaseProduct
import app.billing.PurchaseError
import app.billing.PurchaseOutcome
import app.billing.PurchaseResult
import com.melnora.simplysingdroid.services.account.BaseServerResponse
import routes.RouteUtils
import utils.AgeCalculator

/**
 * ViewModel for Google IAP purchases.
 */
class GooglePurchaseViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val experiments: ExperimentsManager,
    fileLocator: CachedFileStore,
    savedStateHandle: SavedStateHandle,
    val networkUtils: NetworkUtils,
    val accountManager: AccountManager,
    private val intercomManager: IntercomManager,
    private val brazeManager: BrazeUserSync,
    val progressManager: ProgressManager,
) : BaseSimplyViewModel(application, analyticsLogger), PurchaseListener {
    var selectedProductId: String? = null
    /**
     * Filled in from outside; while it is null, or has no details for an ID, launchPurchaseFlow
     * does nothing.
     */
    var productCatalog: ProductCatalog? = null

    /** The products on sale as the paywall shows them, built from the store's details (SwitchLambda 16). */
    val products = mutableStateListOf<PurchaseProduct>()

    /** Set once the store has answered the product query. */
    val productsLoaded = MutableStateFlow(false)

    /**
     * Navigation arguments that loadAndNavigate uses to pick the screen shown after a purchase.
     */
    private val songId: String? = savedStateHandle["songId"]
    private val transposition: Int? = savedStateHandle["transposition"]

    /**
     * The experiment value names the config file and falls back to
     * googlePurchaseDisplayConfig.json; the file is read once, during construction.
     */
    val purchaseConfig: PurchaseConfig = fileLocator.readJson<PurchaseConfig>(
        PurchaseConfig::class.java,
        experiments.getStringExperiment("purchaseDisplayConfig", "googlePurchaseDisplayConfig.json"),
        null
    )

    /**
     * A fixed snapshot of the config, exposed read-only.
     */
    val displayConfig =
        MutableStateFlow(purchaseConfig.purchasesDisplayConfig).asStateFlow()

    val billingClient: BillingManager

    private val buttonTextState = MutableStateFlow("Continue")
    /**
     * The private flow itself is exposed as mutable, so outside code can overwrite the button
     * label set from the config in init.
     */
    val buttonText: MutableStateFlow<String> = buttonTextState

    private val statusMessageState = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = statusMessageState.asStateFlow()

    private val isProcessing = MutableStateFlow(false)
    val isProcessingLive: StateFlow<Boolean> = isProcessing.asStateFlow()

    /**
     * Holds a title and message pair that is set only on purchase failures the user didn't cause.
     */
    val errorEvent = MutableStateFlow<Pair<String, String>?>(null)
    val errorEventLive: StateFlow<Pair<String, String>?> = errorEvent.asStateFlow()

    val isSuccess = MutableStateFlow(false)
    val isSuccessLive: StateFlow<Boolean> = isSuccess.asStateFlow()

    private val pendingPurchase = MutableStateFlow<Any?>(null)
    val pendingPurchaseLive: StateFlow<Any?> = pendingPurchase.asStateFlow()

    val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    val navigationEvent = MutableStateFlow<NavigationDestination?>(null)
    val navigationEventLive: StateFlow<NavigationDestination?> = navigationEvent.asStateFlow()

    /**
     * BillingManager gets this ViewModel as its listener, so store results arrive in
     * onPurchaseResult. The empty connection callback means a failed first connection is retried
     * only when launchPurchaseFlow finds the client not ready.
     */
    init {
        statusMessageState.value = ""
        buttonTextState.value = purchaseConfig.purchasesDisplayConfig.purchaseButtonText
        billingClient =
            BillingManager(application.applicationContext, analyticsLogger, this)
        billingClient.startConnection { }
    }

    /**
     * The restored flag is what decides success here. A false value goes straight to the failure
     * branch of handlePurchaseResult. A true value runs success handling only after the server has
     * accepted the purchase. A null purchase, or a rejected one, stops with nothing beyond the
     * analytics that applyPurchase logs.
     */
    override fun onPurchaseResult(purchaseResult: PurchaseOutcome) {
        if (!purchaseResult.restored) {
            this.handlePurchaseResult(purchaseResult)
        } else {
            viewModelScope.launch {
                val purchase = purchaseResult.purchase
                if (purchase != null && applyPurchase(purchase)) {
                    handlePurchaseResult(purchaseResult)
                }
            }
        }
    }

    /**
     * A null product ID, or one with no details in the catalog, returns without any feedback.
     */
    fun launchPurchaseFlow(activity: Activity, productId: String?) {
        productId?.let { productId ->
            val productDetails = productCatalog?.productDetails?.get(productId)
            productDetails?.let { productDetails ->
                val requestHandler: (PurchaseResult) -> Unit = { setupResult ->
                    if (setupResult == PurchaseResult.SUCCESS) {
                        billingClient.launchBillingFlow(activity, productDetails)
                    }
                }
                // When the client is already connected, the flow launches at once. Otherwise it
                // reconnects, and the billing UI opens only if setup reports SUCCESS.
                if (billingClient.isReady) {
                    requestHandler.invoke(PurchaseResult.SUCCESS)
                } else {
                    billingClient.startConnection(requestHandler)
                }
            }
        }
    }

    /**
     * Restores purchases: each verified purchase the billing client holds is applied to the
     * account again, as a completed purchase is, once the in-app and subscription purchases are queried.
     * With none held, the status message says so.
     */
    fun restorePurchases() = billingClient.queryPurchases {
        val purchases = billingClient.verifiedPurchases
        if (purchases.isEmpty()) {
            statusMessageState.value = "No purchases to restore"
        }
        // Every purchase goes through the restored path, so each one is applied and acknowledged
        // on its own, and each success runs loadAndNavigate again. Two purchases therefore set the
        // navigation event twice.
        for (purchase in purchases) {
            onPurchaseResult(PurchaseOutcome(true, purchase, null))
        }
    }

    /**
     * Registers a purchase with the account server under the PLAYIAB type. It returns true only
     * when the call succeeded and the response body carries no error. Only in that case is the
     * purchase acknowledged with the store.
     */
    private suspend fun applyPurchase(purchase: Purchase): Boolean {
        val orderId = purchase.orderId
        if (orderId == null) {
            trackEvent(
                "google_purchase",
                mapOf(
                    "result" to StringParam("failed"),
                    hLsb.seZy to StringParam("applyPurchase failed")
                )
            )
            return false
        }

        // Only the first product ID of the purchase is sent.
        val productId = purchase.products[0]
        val purchaseToken = purchase.purchaseToken
        return accountManager
            .applyPurchase(
                "PLAYIAB",
                GooglePurchaseParams(productId, purchaseToken, orderId),
                PurchaseContext("PurchaseScreen")
            )
            .also {
                // A body that is not a BaseServerResponse counts as having no error. The return
                // inside the inline also leaves applyPurchase itself, so acknowledgement is
                // skipped.
                if (!it.isSuccessful() || (it.body() as? BaseServerResponse)?.error != null) {
                    trackEvent(
                        "google_purchase",
                        mapOf(
                            "result" to StringParam("failed"),
                            hLsb.seZy to StringParam("applyPurchase failed (${(it.body() as? BaseServerResponse)?.error})")
                        )
                    )
                    return false
                } else {
                    billingClient.acknowledgePurchase(purchase)
                }
            }
            .isSuccessful()
    }

    fun trackEvent(eventName: String, properties: Map<String, StringParam>) {
        analyticsLogger.log(AnalyticsEvent(eventName, properties))
    }

    /**
     * The success branch logs events with the first product ID, or N/A when there is none. It also
     * fires age-gated install-tracking events. It then updates Intercom and Braze and navigates.
     * The failure branch maps the store error into an analytics type.
     */
    private fun handlePurchaseResult(purchaseResult: PurchaseOutcome) {
        if (purchaseResult.restored) {
            val purchaseEventParams = mutableListOf<Pair<String, StringParam>>()
            purchaseEventParams.add("result" to StringParam("completed"))
            purchaseEventParams.add("iap" to StringParam(purchaseResult.purchase?.products?.get(0) ?: "N/A"))
            trackEvent("google_purchase", purchaseEventParams.toMap())

            val applicationContext = getApplication<Application>().applicationContext
            analyticsLogger.track(applicationContext, "clientPurchase", false)
            // A missing profile or birth year becomes 0, and that value goes to the age
            // calculation unchanged.
            val yearOfBirth =
                analyticsLogger.accountManager.get().activeProfile
                    ?.profilePersonalInfo?.yearOfBirth ?: 0
            // The test is strictly greater than 18, so an age of exactly 18 doesn't fire this
            // event. An age of 30 fires both this event and the 25-plus one.
            if (AgeCalculator.ageFromYearOfBirth(yearOfBirth) > 18) {
                analyticsLogger.track(applicationContext, "clientPurchaseAdult", false)
            }
            if (AgeCalculator.ageFromYearOfBirth(yearOfBirth) >= 25) {
                analyticsLogger.track(applicationContext, "clientPurchase25Plus", false)
            }
            // Intercom login and the Braze event happen only for an account with an ID. The Braze
            // event is also skipped while the Braze user is logged out.
            accountManager.accountInfo?.let { accountInfo ->
                if (accountInfo.accountID != null) {
                    intercomManager.login()
                    if (!brazeManager.loggedOut) {
                        brazeManager.braze.logCustomEvent("purchased")
                    }
                }
            }
            loadAndNavigate()
        } else {
            val errorEventParams = mutableListOf<Pair<String, StringParam>>()
            errorEventParams.add("result" to StringParam("failed"))
            errorEventParams.add(
                "error_type" to StringParam(
                    when (purchaseResult.source?.error) {
                        null -> "unknown"
                        PurchaseError.CANCELED_BY_USER -> "canceled_by_user"
                        PurchaseError.ALREADY_OWNED -> "already_owned"
                        else -> "failed"
                    }
                )
            )
            errorEventParams.add(
                "error_message" to StringParam(
                    purchaseResult.source?.message
                        ?: "N/A"
                )
            )
            trackEvent("google_purchase", errorEventParams.toMap())
            // Cancellation and already-owned results are logged only. Every other failure,
            // including an unknown error, shows the generic error.
            if (purchaseResult.source?.error != PurchaseError.CANCELED_BY_USER &&
                purchaseResult.source?.error != PurchaseError.ALREADY_OWNED
            ) {
                errorEvent.value = "Something went wrong" to yhXgpa.TgXJJUHYDudA
            }
        }
    }

    /**
     * Both song routes pop the pre-paywall preview off the back stack inclusively, so back doesn't
     * return to it.
     */
    fun loadAndNavigate() {
        songId?.let {
            val librarySong = progressManager.getLibrarySong(it)
            // The library song's own transposition only picks the route. The value passed on is
            // this screen's saved transposition, which defaults to 0; for example, a saved null
            // with a library value of 3 still navigates with 0.
            if (librarySong?.transposition != null) {
                navigationEvent.value = NavigationDestination(
                    route = RouteUtils.buildRouteUrl(
                        "song",
                        listOf(it, false, transposition ?: 0),
                        mapOf("initialPosition" to 0f)
                    ),
                    popUpTo = PopUpToOptions(
                        "pre_paywall_song_preview?songId={songId}&transposition={transposition}",
                        inclusive = true
                    )
                )
            } else {
                // If the song is not in the library, or has no transposition, the user goes to
                // range selection instead.
                navigationEvent.value = NavigationDestination(
                    route = RangeSelectionRoute.rangeSelectionRoute(it, transposition),
                    popUpTo = PopUpToOptions(
                        "pre_paywall_song_preview?songId={songId}&transposition={transposition}",
                        inclusive = true
                    )
                )
            }
        } ?: run {
            // Without a songId, navigation goes to the empty route and clears the whole back
            // stack.
            navigationEvent.value = NavigationDestination(
                route = "",
                clearBackStack = true
            )
        }
    }
}
