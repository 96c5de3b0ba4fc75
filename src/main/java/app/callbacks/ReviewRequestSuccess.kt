package app.callbacks

import analytics.AnalyticsEvent
import analytics.StringParam
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * The in-app review flow shown (RequestReviewCoroutine; the first commit names this merged lambda,
 * kind 23, but doesn't hold it): logged for the screen that asked for it.
 */
class ReviewRequestSuccess(
    private val viewModel: BaseSimplyViewModel,
    private val kind: Int,
    private val screenName: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsLogger.log(AnalyticsEvent("in_app_review_shown", hashMapOf("screen" to StringParam(screenName))))
    }
}
