package app.dalteza

import android.app.Application
import audio.pitch.Note
import app.binder.AnalyticsEvent
import app.binder.AnalyticsLogger
import app.binder.StringParam
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import kotlinx.coroutines.cancel

abstract class PitchViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    val pitchDetector: PitchDetector,
) : BaseSimplyViewModel(application, analyticsLogger) {

    var durationMillis: Long = 0L
    var startTimeMillis: Long = 0L

    companion object {
        var primaryLogger: Note? = null
        var secondaryLogger: Note? = null
        var tertiaryLogger: Note? = null
        var sessionId: String = ""
    }

    val isDetecting = ComposeUtils.mutableState(false)
    val statusText = ComposeUtils.mutableState("")
    val statusTextState = ReadOnlyState(statusText)
    val isStopping = ComposeUtils.mutableState(false)
    val isStoppingState = ReadOnlyState(isStopping)
    val isPermissionGranted = ComposeUtils.mutableState(false)
    val isPermissionGrantedState = ReadOnlyState(isPermissionGranted)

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
        pitchDetector.isRecording = false
        pitchDetector.audioRecord?.stop()
        pitchDetector.audioRecord = null
        pitchDetector.scope?.cancel(null)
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
