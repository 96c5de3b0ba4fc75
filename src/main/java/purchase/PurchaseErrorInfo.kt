package purchase

import app.billing.PurchaseError

/** Why a purchase request failed: the store's message and the kind of failure. */
class PurchaseErrorInfo(
    val message: String?,
    val error: PurchaseError,
)
