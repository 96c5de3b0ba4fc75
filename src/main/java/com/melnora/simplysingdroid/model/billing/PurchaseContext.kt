package com.melnora.simplysingdroid.model.billing

import androidx.annotation.Keep

/** Where in the app a purchase was made. */
@Keep
data class PurchaseContext(val source: String)
