/*
 * Starts an in-app review only when the feedback level is EXCITING; null or any other level does
 * nothing. It asks the held review manager for a review flow and attaches a ReviewRequestListener.
 * The listener gets the holder, the activity, and fail and success callbacks tied to the view
 * model and screen name. invokeSuspend never suspends: it returns once the listener is attached,
 * and the result arrives later through that listener.
 */
package app.feedback.compose

import android.app.Activity
import android.content.Context
import app.callbacks.ReviewRequestSuccess
import app.feedback.model.FeedbackLevel
import app.listeners.ReviewRequestFail
import app.review.ReviewManagerHolder
import app.review.ReviewRequestListener
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

internal class RequestReviewCoroutine(
    public val entryPoint: FeedbackLevel?,
    public val reviewHelper: ReviewManagerHolder,
    public val context: Context,
    public val viewModel: BaseSimplyViewModel,
    public val screenName: String,
) {

    // Starts the in-app review flow only for an exciting feedback level
    public suspend fun invokeSuspend() {
        if (entryPoint != null && entryPoint == FeedbackLevel.EXCITING) {
            // The context must be an Activity, otherwise this cast throws.
            val requireContext = context as Activity
            val onReviewRequestSuccess = ReviewRequestSuccess(viewModel, 23, screenName)
            val onReviewRequestFail = ReviewRequestFail(viewModel, 21, screenName)
            val reviewManager = reviewHelper.reviewManager

            val request = reviewManager.requestReviewFlow()
            val onReviewRequestListener = ReviewRequestListener(
                reviewHelper,
                requireContext,
                onReviewRequestFail,
                onReviewRequestSuccess,
            )

            // Nothing further happens here; the success and fail callbacks run only when the
            // request task completes.
            request.addOnCompleteListener(onReviewRequestListener)
        }
    }
}
