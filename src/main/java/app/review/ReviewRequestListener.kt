/*
 * Chains the two steps of an in-app review: when the task yielding a ReviewInfo finishes, it
 * launches the review flow on the given activity and reports the outcome through one of two
 * callbacks.
 */
package app.review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewRequestListener(
    private val reviewManagerHolder: ReviewManagerHolder,
    private val activity: Activity,
    private val onReviewRequestFail: (Exception?) -> Unit,
    private val onReviewRequestSuccess: () -> Unit,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(requestTaskResult: Task<ReviewInfo>) {
        if (requestTaskResult.isSuccessful) {
            val result = requestTaskResult.result
            val launchTask: Task<Void> = reviewManagerHolder.reviewManager.launchReviewFlow(activity, result)
            launchTask.addOnCompleteListener { launchResult ->
                if (launchResult.isSuccessful) {
                    onReviewRequestSuccess()
                } else {
                    onReviewRequestFail(launchResult.exception)
                }
            }
        } else {
            // A failed first step skips the launch entirely; the task's exception, which may be
            // null, is what gets reported.
            onReviewRequestFail(requestTaskResult.exception)
        }
    }
}
