package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import routes.RouteUtils

// NavOptions and route objects that the first commit's navigation names but does not hold, written
// from their callers.

/** Leaving the song request for its thank-you: the request screen goes. */
val SongRequestPopUp: PopUpToBuilder.() -> Unit = { inclusive = true }

/** Leaving the lesson-feedback question for the next step: the question goes. */
val FeedbackPopUp: PopUpToBuilder.() -> Unit = { inclusive = true }

/**
 * The route the onboarding's log-in leads to (NavGraphRegistrar 7, with NavigateOnboarding keeping
 * onboarding_container below it, which SignInViewModel pops once signed in): the sign-in screen.
 */
object SpeechRoute {
    @JvmStatic
    fun buildRoute(): String = RouteUtils.buildRouteUrl("log_in", null, null)
}

/** From the end of the speech flow to the library: the flow's graph goes. */
object LibraryNavigateOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo("speech_detection_entry_point", PopUpToInclusive)
}

/** Back to the journey: one journey on the stack. */
object NavigateJourney : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo("journey", PopUpToInclusive)
}

/** From the lesson's speech detection to its celebration: the detection goes. */
object NavigateToDalteZa : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo("journey_speech_detection/{voiceType}", PopUpToInclusive)
}
