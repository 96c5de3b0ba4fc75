package purchase

import com.android.billingclient.api.ProductDetails
import models.ItemData

/** A product on the paywall: its shown texts, the store's price and the monthly price computed from it. */
data class PurchaseProduct(
    val title: String,
    val description: String,
    val price: String,
    val productId: String,
    val monthlyPrice: String,
    val numberOfMonths: Int,
    val skuOfferDetailsPriceMicros: Long,
    val skuOfferDetailsPriceNative: ProductDetails.PricingPhase,
    override val savingsBadgeText: String?,
    override var isSelected: Boolean,
) : ItemData
