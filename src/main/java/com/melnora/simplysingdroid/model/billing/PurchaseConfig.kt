package com.melnora.simplysingdroid.model.billing

import androidx.annotation.Keep

/** The purchase screen's config file: the products on sale (by store id) and how they are shown. */
@Keep
data class PurchaseConfig(val iapIdentifiers: List<String>?, val purchasesDisplayConfig: PurchasesDisplayConfig)

/** How the purchases are shown on the purchase screen: one config per product, in product order. */
@Keep
data class PurchasesDisplayConfig(val purchaseButtonText: String, val productDisplayConfigs: List<ProductDisplayConfig>)

/** How one product is shown; `$PRICE` in [description] stands for the store's price. */
@Keep
data class ProductDisplayConfig(
    val iapIdentifier: String,
    val numberOfMonths: Int,
    val title: String,
    val description: String,
    val savingsBadgeText: String?,
    val purchaseButtonText: String,
)
