package app.speech

import app.binder.AnalyticsLogger
import app.onboarding.LambdaDispatcher
import assets.AssetEntry
import app.dalteza.ActionHandler
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the exercise melody through karaokeController, using the exercise id for both fields of
 * the asset entry.
 */
internal suspend fun SpeechDetectionViewModel.runLoadMelody(
    scope: CoroutineScope,
    audioSettings: AnalyticsLogger,
) {
    val karaokeController = this.karaokeController
    val melodyData = this.melodyData
    val entry = AssetEntry(exercise.id, exercise.id)
    val dispatch = ActionHandler(14, scope)
    val onUserPermissionLambda = SpeechDetectionCallback(this, 2)
    karaokeController.loadMelody(
        melodyData,
        entry,
        audioSettings,
        dispatch,
        onUserPermissionLambda,
        LambdaDispatcher.MELODY_MOMENTS_CHECK,
    )
}
