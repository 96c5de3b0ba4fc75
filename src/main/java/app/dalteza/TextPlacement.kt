package app.dalteza

import android.app.Activity
import analytics.StringParam
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import kotlin.jvm.internal.Lambda
import app.navigation.NavigationDestination
import routes.RouteUtils

/**
 * Shared lambda whose behaviour is chosen by [variant]; [target] and [argument] are the captured values.
 */
class TextPlacement(val target: Any?, val variant: Int, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (variant) {
            // Variants 0 to 14 are actions; invoke returns Unit for them.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                invokeAction()
                Unit
            }
            // The other variants are library copies (TextPlacement.library.kt).
            else -> throw IllegalArgumentException("variant $variant")
        }
    }

    fun invokeAction() {
        when (variant) {
            9 -> {
                val viewModel = target as GooglePurchaseViewModel
                val activity = argument as Activity
                // "N/A" is only for analytics. Registration and purchase get selectedSku itself,
                // which may be null.
                val sku = viewModel.selectedProductId ?: "N/A"
                viewModel.trackButton("cta", "google_purchase", mutableMapOf(Pair("sku", StringParam(sku))))
                val accountService = viewModel.accountManager
                // Age under 12 without adult verification goes first, then registration, then
                // purchase. Age 12 and over skips verification.
                val needsAdultVerification = accountService.age < 12 && !accountService.isAdultVerified
                val navigationEvents = viewModel.navigationEvent
                if (needsAdultVerification) {
                    navigationEvents.value = NavigationDestination(RouteUtils.buildRouteUrl("adult_verification", null, null))
                } else if (!accountService.isLoggedIn) {
                    navigationEvents.value = NavigationDestination(RouteUtils.buildRouteUrl("log_in", null, mapOf("signUp" to true, "selectedPurchaseSku" to viewModel.selectedProductId)))
                } else {
                    viewModel.launchPurchaseFlow(activity, viewModel.selectedProductId)
                }
            }
        }
    }
}
