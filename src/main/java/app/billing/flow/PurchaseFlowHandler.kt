package app.billing.flow

import android.app.Activity
import app.billing.PurchaseResult
import billing.BillingManager
import com.android.billingclient.api.ProductDetails
import kotlin.jvm.internal.Lambda

/**
 * Several small lambda bodies merged into one class; [kind] selects which one runs.
 *
 * Kinds 0 to 28 were copies of library lambdas that R8 merged in; they come from the libraries
 * themselves and are not kept here:
 * kind 0 from androidx.activity (activity-compose, BackHandler);
 * kinds 1, 2 and 3 from Compose animation (enter/exit transitions);
 * kind 4 from Compose foundation (scroll);
 * kinds 5 to 9 from Compose foundation layout (offset, padding, row/column placement);
 * kind 10 from Compose foundation (lazy list scrollToIndex);
 * kinds 11 to 14 from Compose foundation text (BasicTextField);
 * kinds 15 and 16 from Compose material3 (label placement, drawer semantics);
 * kind 17 from Compose runtime-saveable (SaveableStateHolder);
 * kinds 18 and 19 from Compose ui (drag and drop);
 * kind 20 from Compose ui (AndroidView drawing);
 * kind 21 from kotlinx-coroutines (channel close);
 * kind 22 from navigation-runtime (Navigator.navigate);
 * kinds 23 and 24 from navigation-compose (DialogHost, NavHost transitions);
 * kinds 25 and 26 from Coil (AsyncImage state), kind 27 from Coil (ViewSizeResolver);
 * kind 28 from lifecycle-runtime-compose (lifecycle observer effect).
 */
class PurchaseFlowHandler : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int
    val second: Any?
    val first: Any?
    val third: Any?

    /**
     * What first, second and third hold depends on kind, and each branch casts them to its own
     * types.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used by any kind not listed in invoke: first is the BillingManager, second the
     * ProductDetails, third the launching Activity. Nothing happens unless the result is SUCCESS.
     */
    private fun onBillingResult(o: Any?): Unit {
        val purchaseResult = o as PurchaseResult
        if (purchaseResult == PurchaseResult.SUCCESS) {
            (first as BillingManager).launchBillingFlow(third as Activity, second as ProductDetails)
        }
        return Unit
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            else -> return onBillingResult(o)
        }
    }
}
