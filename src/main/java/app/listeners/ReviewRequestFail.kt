package app.listeners

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * The in-app review that could not be had (RequestReviewCoroutine; the first commit names this
 * merged lambda, kind 21, but doesn't hold it): tracked as an error of the screen that asked.
 */
class ReviewRequestFail(
    private val viewModel: BaseSimplyViewModel,
    private val kind: Int,
    private val screenName: String,
) : (Exception?) -> Unit {
    override fun invoke(exception: Exception?) {
        viewModel.trackError("In-app review failed: ${exception?.message}", screenName)
    }
}
