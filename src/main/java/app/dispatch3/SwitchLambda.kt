/*
 * Runs two callbacks behind one Function2 whose site field picks the branch, and throws
 * IllegalArgumentException for any other site. Site 16 handles a billing product query: it turns
 * the returned ProductDetails into PurchaseProduct entries on the purchase view model in x, in the
 * order of the SKU list in y, and reports start, completion or failure through trackEvent. Site 17
 * pauses or resumes the player of the VideoViewModel in x on lifecycle events and clears
 * keep-screen-on on the View in y. x and y are untyped, so a site paired with the wrong captured
 * types fails with ClassCastException.
 */
package app.dispatch3

import analytics.StringParam as AnalyticsValue
import android.view.View
import com.melnora.simplysingdroid.model.billing.ProductDisplayConfig
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import billing.ProductCatalog
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlin.Pair
import kotlin.Unit
import java.util.regex.Pattern
import purchase.PurchaseProduct

/**
 * Two-argument function shared by several callbacks; [site] selects which one runs,
 * [x] and [y] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val x: Any?,
    val site: Int,
    val y: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (site) {
        16 -> run {
            // p1 and p2 are the billing result and the product list; a null result, or a null or
            // empty list, counts as failure below.
            val billingResult: BillingResult? = p1 as BillingResult?
            val products = p2 as List<*>?
            val viewModel = x as GooglePurchaseViewModel
            // Clearing first keeps a failure from an earlier query from staying in errorEvent when
            // this one succeeds.
            viewModel.errorEvent.value = null
            viewModel.trackEvent("GoogleBillingQueryInventory", mapOf(Pair("type", AnalyticsValue("start"))))
            val billingData = ProductCatalog()
            // Success needs responseCode 0, the billing library's OK code, and at least one
            // product.
            if (billingResult != null && billingResult.responseCode == 0 && !products.isNullOrEmpty()) {
                val map2 = mutableMapOf(Pair("type", AnalyticsValue("completed")))
                var storeCurrency: String? = null
                for (item in products) {
                    val details = item as ProductDetails
                    billingData.productDetails[details.productId] = details
                    // Currency of the first stored product's first offer
                    storeCurrency = if (billingData.productDetails.isEmpty()) {
                        null
                    } else {
                        // Once details are stored this reads the first value of the productDetails
                        // map, not the current item, and needs subscription offers, so a product
                        // whose subscriptionOfferDetails is null throws here.
                        val offers = (billingData.productDetails.values.toTypedArray()[0] as ProductDetails).subscriptionOfferDetails!!
                        ((offers[0] as ProductDetails.SubscriptionOfferDetails).pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase).priceCurrencyCode
                    }
                }
                if (storeCurrency != null) {
                    map2.put("store_currency", AnalyticsValue(storeCurrency))
                }
                viewModel.trackEvent("GoogleBillingQueryInventory", map2)
                viewModel.productCatalog = billingData
                // Stays true until the first product is added in this call, so selection falls on
                // the first SKU, in y's order, that yields a new product.
                var setQueryIntroPriceForProduct = true
                val skus = y as List<String>
                // Every SKU in y needs a display config with a matching iapIdentifier, or first
                // throws NoSuchElementException and the rest of the callback does not run.
                skus.forEach { sku ->
                    val displayConfig: ProductDisplayConfig = viewModel.purchaseConfig.purchasesDisplayConfig.productDisplayConfigs.first { config ->
                        config.iapIdentifier == sku
                    }
                    val inventory = viewModel.productCatalog
                    if (inventory != null) {
                        val details = inventory.productDetails[sku] as ProductDetails?
                        val p: PurchaseProduct? = if (details != null) {
                            val productId = details.productId
                            val offers = details.subscriptionOfferDetails!!
                            // The price comes from the first pricing phase of the last
                            // subscription offer; an empty offer list fails on the index.
                            val pricingPhase = (offers[offers.size - 1] as ProductDetails.SubscriptionOfferDetails).pricingPhases.pricingPhaseList[0] as ProductDetails.PricingPhase
                            val formattedPrice = pricingPhase.formattedPrice
                            val priceAmountMicros = pricingPhase.priceAmountMicros
                            // Integer division, so 59,990,000 micros over 6 months gives 9,998,333
                            // micros a month; a numberOfMonths of 0 throws ArithmeticException.
                            val monthlyPriceAmountMicros = priceAmountMicros / displayConfig.numberOfMonths
                            val divider: String? = when {
                                // The appended space gives a price that ends in its cents a
                                // non-digit after them: "$59.99 " matches the dot pattern, while
                                // "1.234,56 €" fails it because a digit follows "1.23", and then
                                // matches the comma pattern.
                                Pattern.compile("[0-9]\\.[0-9][0-9][^0-9]").matcher("$formattedPrice ").find() -> "."
                                Pattern.compile("[0-9],[0-9][0-9][^0-9]").matcher("$formattedPrice ").find() -> ","
                                else -> null
                            }
                            val monthlyPrice: String
                            if (divider != null) {
                                val micros = 1000000L
                                // 9,998,333 % 1,000,000 = 998,333, and dividing by 10,000 gives
                                // 99, truncated rather than rounded.
                                var pennies = (monthlyPriceAmountMicros % micros) / 10000
                                // Round the cents up to .95 or .99
                                if (pennies in 91L..95L) {
                                    pennies = 95L
                                } else if (pennies > 95L) {
                                    pennies = 99L
                                }
                                // For 9,998,333 micros and "." this gives "9.99", and the regex
                                // swaps the numeric run of formattedPrice, so "$59.99" becomes
                                // "$9.99" with the symbol kept.
                                val newPrice = String.format("%d%s%02d", monthlyPriceAmountMicros / micros, divider, pennies)
                                monthlyPrice = Pattern.compile("[1-9][0-9\\.,\\s]*[0-9]").matcher(formattedPrice).replaceAll(newPrice)
                            } else {
                                // With no two-decimal separator only whole units are shown:
                                // 1,000,000,000 micros is 1000 units, thousands is 1, and s
                                // becomes "1,000".
                                val microsBeforeSeparator = monthlyPriceAmountMicros / 1000000
                                var s = microsBeforeSeparator.toString()
                                val thousands = monthlyPriceAmountMicros / 1000000000
                                if (thousands > 0L) {
                                    s = String.format("%d,%03d", thousands, microsBeforeSeparator % 1000)
                                }
                                monthlyPrice = Pattern.compile("[1-9][0-9\\.,\\s]*[0-9]").matcher(formattedPrice).replaceAll(s)
                            }
                            PurchaseProduct(
                                title = displayConfig.title,
                                description = displayConfig.description.replace("\$PRICE", formattedPrice),
                                price = formattedPrice,
                                productId = productId,
                                monthlyPrice = monthlyPrice,
                                numberOfMonths = displayConfig.numberOfMonths,
                                skuOfferDetailsPriceMicros = priceAmountMicros,
                                skuOfferDetailsPriceNative = pricingPhase,
                                savingsBadgeText = displayConfig.savingsBadgeText,
                                isSelected = false
                            )
                        } else {
                            null
                        }
                        if (p != null) {
                            // A product whose productId is already in the list is not added again,
                            // so a repeated callback adds no duplicates.
                            val exists = viewModel.products.any {
                                (it as PurchaseProduct).productId == sku
                            }
                            if (!exists) {
                                // The first added product becomes the selected one
                                if (setQueryIntroPriceForProduct) {
                                    viewModel.selectedProductId = sku
                                    p.isSelected = true
                                    viewModel.buttonText.value = displayConfig.purchaseButtonText
                                    setQueryIntroPriceForProduct = false
                                }
                                viewModel.products.add(p)
                            }
                        }
                    }
                }
                viewModel.productsLoaded.value = true
            } else {
                // The error code is the response code, or "N/A" when the billing result itself was
                // null.
                val pairArr = arrayOf(
                    Pair("type", AnalyticsValue("failed")),
                    Pair("error_code", AnalyticsValue((billingResult?.responseCode ?: "N/A").toString()))
                )
                viewModel.trackEvent("GoogleBillingQueryInventory", mapOf(*pairArr))
                viewModel.errorEvent.value = (
                    Pair(
                        "Something went wrong",
                        "Error loading purchase data (13). If the problem persists - contact support"
                    )
                )
            }
            Unit
        }
        17 -> run {
            // The event comes from p2; any event other than ON_PAUSE and ON_RESUME does nothing.
            val event: androidx.lifecycle.Lifecycle.Event = p2 as androidx.lifecycle.Lifecycle.Event
            when (event) {
                androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> {
                    (x as VideoViewModel).videoPlayer?.pause()
                    (y as View).setKeepScreenOn(false)
                }
                androidx.lifecycle.Lifecycle.Event.ON_RESUME -> {
                    val viewModel = x as VideoViewModel
                    val player = viewModel.videoPlayer
                    if (player != null) {
                        // A player past 1000 ms stays paused, and the paused and playing flows are
                        // set to match; at 1000 ms or less it plays again, and a null player does
                        // nothing.
                        if (player.currentPosition > 1000L) {
                            viewModel.videoPlayer?.pause()
                            viewModel.pausedState.value = true
                            viewModel._playingFlow.value = false
                        } else {
                            player.play()
                        }
                    }
                }
                else -> {}
            }
            Unit
        }
        // The other sites are library copies (SwitchLambda.library.kt).
        else -> throw IllegalArgumentException("site $site")
    }

}
