package com.melnora.simplysingdroid.ui.feedback

import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.feedback.compose.FeedbackDestination
import app.feedback.model.FeedbackLevel
import app.navigation.NavigationDestination
import app.navigation.PopUpToOptions
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Backs the give-feedback screen. */
class FeedbackViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** Where to go next. The screen navigates there and then sets it back to null. */
    @JvmField
    val feedbackText = MutableStateFlow<NavigationDestination?>(null)

    /**
     * Sends the typed [text] with the lesson [level] and the [origin] that opened the form, then
     * sets the thank-you screen of that origin as the next destination.
     */
    fun sendFeedback(text: String, level: FeedbackLevel?, origin: FeedbackDestination) {
        val properties = mutableMapOf<String, Any>("feedback" to StringParam(text), "origin" to StringParam(origin.name))
        if (level != null) properties["level"] = StringParam(level.name)
        trackButton("send", SCREEN_NAME, properties)
        // The thank-you takes the form's place, so that its close leaves where the form was opened from.
        val lesson = origin == FeedbackDestination.FeedbackLevel && level != null
        feedbackText.value = NavigationDestination(
            if (lesson) "journey_item_feedback_thank_you/$level" else "give_us_feedback_thank_you",
            PopUpToOptions(if (lesson) LESSON_FORM_ROUTE else FORM_ROUTE, inclusive = true),
        )
    }

    companion object {
        const val SCREEN_NAME = "feedback_screen"
        // The routes NavGraphLambda registers for the two forms.
        private const val LESSON_FORM_ROUTE = "journey_item_feedback_user_feedback/{selectedFeedbackLevel}"
        private const val FORM_ROUTE =
            "give_us_feedback?titleText={titleText}&ctaText={ctaText}&showCloseButton={showCloseButton}&showBottomLine={showBottomLine}&origin={origin}"
    }
}
