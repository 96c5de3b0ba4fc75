/*
 * Base for pitch-detection screens: it holds the detector, the take's start time and duration, and
 * state flows the UI observes, and it logs analytics when detection stops and when microphone
 * permission is requested. Subclasses name their screen and receive each detected frequency and
 * amplitude. The companion fields are shared by every instance, so the session id on each event is
 * process-wide.
 */
package app.dalteza

import android.app.Application
import audio.pitch.Note
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class PitchViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val pitchDetector: PitchDetector,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * Set by subclasses; the singing exercise stores now minus startTimeMillis here when a take
     * ends and logs it.
     */
    var durationMillis: Long = 0L
    var startTimeMillis: Long = 0L

    companion object {
        var primaryLogger: Note? = null
        var secondaryLogger: Note? = null
        var tertiaryLogger: Note? = null
        var sessionId: String = ""
    }

    val isDetecting = MutableStateFlow(false)
    val statusText = MutableStateFlow("")
    val statusTextState = statusText.asStateFlow()
    val isStopping = MutableStateFlow(false)
    val isStoppingState = isStopping.asStateFlow()
    val isPermissionGranted = MutableStateFlow(false)
    val isPermissionGrantedState = isPermissionGranted.asStateFlow()

    abstract fun getScreenName(): String
    abstract fun onPitchDetected(freq: Float, amp: Float)

    fun stopDetection() {
        analyticsLogger.log(
            AnalyticsEvent(
                "detection",
                hashMapOf(
                    Pair("view_name", StringParam(getScreenName())),
                    Pair("status", StringParam("stopped")),
                    Pair("session_id", StringParam(sessionId))
                )
            )
        )
        // stop() clears the recording flags and stops and drops the AudioRecord; the detector's
        // scope is shared by every screen, so it is left running.
        pitchDetector.stop()
        // Cleared only after stop returns, so anything watching isStoppingState sees the stop as
        // finished.
        isStopping.value = false
    }

    fun logMicPermissionRequested() {
        analyticsLogger.log(
            AnalyticsEvent(
                "mic_permission_requested",
                hashMapOf(
                    Pair("view_name", StringParam("speech_check")),
                    Pair("session_id", StringParam(sessionId))
                )
            )
        )
    }
}
