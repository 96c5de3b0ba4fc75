/*
 * Suspending block that starts the purchase flow for a product, or marks success if the account
 * already has a subscription.
 */
package app.calteto

import android.app.Activity
import android.content.Context
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import kotlinx.coroutines.CoroutineScope

class PurchaseLaunchCoroutine(private val productSku: String?, private val viewModel: GooglePurchaseViewModel, private val context: Context):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val sku = productSku
        if (sku != null) {
            val isSubscribed = viewModel.accountManager.isSubscribed()
            if (isSubscribed) {
                viewModel.isSuccess.value = true
            }
            // The stored context must be an Activity or this cast throws; a null sku skips both
            // branches.
            if (!isSubscribed) viewModel.launchPurchaseFlow(context as Activity, sku)
        }
    }
}
