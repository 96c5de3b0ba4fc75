package com.melnora.simplysingdroid.model.billing

import androidx.annotation.Keep

/** The purchase screen's config file: how the purchases are shown. */
@Keep
data class PurchaseConfig(val purchasesDisplayConfig: PurchasesDisplayConfig)

/** How the purchases are shown on the purchase screen. */
@Keep
data class PurchasesDisplayConfig(val purchaseButtonText: String)
