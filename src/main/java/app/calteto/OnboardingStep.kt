package app.calteto

import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The restore of purchases (PurchaseScreenActions 3), launched in the purchase view model's scope: the purchases the
 * billing client holds are applied to the account again (GooglePurchaseViewModel.restorePurchases).
 */
class OnboardingStep(private val viewModel: GooglePurchaseViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.restorePurchases()
    }
}
