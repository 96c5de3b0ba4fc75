package com.melnora.simplysingdroid.ui.feedback

import analytics.AnalyticsLogger
import analytics.StringParam
import android.app.Application
import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Backs the poll that asks why the singer did not subscribe. A listed answer is picked into
 * [selectedAnswer]; "It's something else" takes a typed reason through [trackSelection] and
 * [submitPoll].
 */
class NonOptinersPollViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * The answers offered, each a title with a line under it. The first commit does not hold their
     * wording, so these plain texts stand in for it.
     */
    val options: List<Pair<String, String>> = listOf(
        "It's too expensive" to "The price doesn't fit my budget",
        "I'm not sure it works for me" to "I want to see more progress first",
        "I don't sing often enough" to "I only sing now and then",
    )

    /** The answer picked from the list; empty until one is picked. */
    val selectedAnswer = MutableStateFlow("")

    /** Where to go next. The screen navigates there and then sets it back to null. */
    @JvmField
    val uiState = MutableStateFlow<NavigationDestination?>(null)

    // Kept by trackSelection until submitPoll sends them.
    private var trackedAnswer = ""
    private var trackedText = ""

    /** Keeps [answer] and the [text] typed with it, to be sent by [submitPoll]. */
    fun trackSelection(answer: String, text: String) {
        trackedAnswer = answer
        trackedText = text
    }

    /** Sends the tracked answer and its text, then leaves the poll. */
    fun submitPoll() {
        trackButton(
            "continue",
            SCREEN_NAME,
            mutableMapOf("chosen_answer" to StringParam(trackedAnswer), "reason" to StringParam(trackedText)),
        )
        proceed()
    }

    /** Leaves the poll for the screen below it. */
    fun proceed() {
        uiState.value = NavigationDestination("", popBackStack = true)
    }

    companion object {
        const val SCREEN_NAME = "non_optiners_poll"
    }
}
