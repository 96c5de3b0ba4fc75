/*
 * Routes callbacks from the speech check into SpeechDetectionViewModel, with mode picking the
 * action and p1 cast to the type that action needs.
 */
package app.speech

import analytics.BooleanProperty
import analytics.AnalyticsEvent
import analytics.StringParam
import app.billing.flow.DisposeHandler
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel

class SpeechDetectionCallback(val viewModel: SpeechDetectionViewModel, val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any mode above 4, such as the 5 used as a recognizer listener, appends each level as a
        // Float to levels.
        when (mode) {
            // Only mode 0 returns something other than Unit.
            0 -> return DisposeHandler(12, viewModel)
            1 -> {
                val granted = p1 as Boolean
                val params = hashMapOf(
                    "view_name" to StringParam("speech_check"),
                    "granted" to BooleanProperty(granted)
                )
                viewModel.analyticsLogger.log(AnalyticsEvent("mic_permission_result", params))
            }
            2 -> {
                val phrases = p1 as List<String>
                viewModel.phrasesFlow.value = phrases
            }
            // Modes 3 and 4 go through the Int overload: 3 sets errorState, 4 sets retryCount.
            3 -> invoke((p1 as Number).toInt())
            4 -> invoke((p1 as Number).toInt())
            else -> viewModel.levels.add((p1 as Number).toFloat())
        }
        return Unit
    }

    fun invoke(retryCount: Int) {
        when (mode) {
            3 -> viewModel.errorState.value = retryCount
            else -> viewModel.retryCount.value = retryCount
        }
    }

}
