package app.feedback.compose

import app.feedback.model.FeedbackLevel
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel

/** The feedback form's send (FeedbackFormContent's onSend): the text goes out with its level and origin. */
class FeedbackSender(
    private val viewModel: FeedbackViewModel,
    private val level: FeedbackLevel,
    private val origin: FeedbackDestination,
) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.sendFeedback(text, level, origin)
}
