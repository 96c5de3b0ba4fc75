package app.callbacks

import app.dispatch2.DispatchLambda
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * The in-app review requested (RequestReviewCoroutine names this merged lambda, kind 23): the first
 * commit's body of it is app.dispatch2.DispatchLambda's case 23, which logs it for the screen that asked.
 */
class ReviewRequestSuccess(
    private val viewModel: BaseSimplyViewModel,
    private val kind: Int,
    private val screenName: String,
) : () -> Unit {
    override fun invoke() {
        DispatchLambda(viewModel, kind, screenName).invoke()
    }
}
