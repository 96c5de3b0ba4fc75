package app.handlers

import androidx.compose.runtime.MutableState
import app.feedback.compose.FeedbackSender
import app.feedback.model.FeedbackLevel
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel

/**
 * The feedback form's buttons (`app.feedback.compose.FeedbackFormContent`; the first commit names this
 * merged class but doesn't hold it): kind 5 is the close, tracked on [screenName], which hands the level
 * ([arg]) to the dismiss ([action]); kind 6 sends the typed text ([arg], a state) through the
 * [FeedbackSender] ([action]).
 */
class ScreenActionLambda(
    private val viewModel: FeedbackViewModel,
    private val screenName: String,
    private val action: Any,
    private val arg: Any,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                viewModel.trackButton("close", screenName)
                (action as (FeedbackLevel) -> Unit)(arg as FeedbackLevel)
            }
            else -> (action as FeedbackSender)((arg as MutableState<String>).value)
        }
    }
}
