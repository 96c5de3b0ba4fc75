/*
 * Finds the melody asset named by the reference and asks the song tracker to load it into the view
 * model's melody data. Phrases come back through a view-model callback, and moments are dropped.
 */
package app.speech

import analytics.AnalyticsLogger
import assets.AssetEntry
import kotlinx.coroutines.cancel
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun SpeechDetectionViewModel.runLoadMelody(
    scope: CoroutineScope,
    audioSettings: AnalyticsLogger,
) {
    val karaokeController = this.songTracker
    val melodyData = this.melodyData
    val entry = karaokeController.assetManager.assetFor(reference.melodyFilename)
    // A message sent through dispatch cancels the given scope, with that message as the reason.
    val dispatch = { message: String -> scope.cancel(message) }
    val onUserPermissionLambda = SpeechDetectionCallback(this, 2) as (List<MelodyPhrase>) -> Unit
    // The last, empty lambda discards the melody moments.
    karaokeController.loadMelody(
        melodyData,
        entry,
        audioSettings,
        dispatch,
        onUserPermissionLambda,
        { _: List<MelodyMoment> -> },
    )
}
