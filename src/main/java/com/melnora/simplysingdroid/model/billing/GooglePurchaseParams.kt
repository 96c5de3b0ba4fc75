package com.melnora.simplysingdroid.model.billing

import androidx.annotation.Keep

/** A Google Play purchase as the backend validates it. */
@Keep
data class GooglePurchaseParams(val productId: String, val purchaseToken: String, val orderId: String?)
