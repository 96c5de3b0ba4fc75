/*
 * Loads a sound named after the reading file, then starts song-tracker playback on the view
 * model's player. Most playback callbacks are fixed no-ops, and two of them are handlers built
 * from this view model.
 */
package app.speech

import app.env.PreviewScreens
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import java.io.File

internal suspend fun SpeechDetectionViewModel.runImportRecording() {
    val selectedFile = File(reference.readingFilename)
    // nameWithoutExtension drops the directory and the last extension, so "/rec/take1.wav" gives
    // "take1".
    val recordingHash = selectedFile.nameWithoutExtension
    loadSound(recordingHash, SpeechDetectionStartAction(this, 8))
    
    val karaokeController = this.songTracker
    val playerController = player
    // Entry answers true on every call, and the metronome and volume updates are ignored.
    val entry = { true }
    val metronomeLambda = { _: Float -> }
    val volumeLambda = { _: Float? -> }
    // These casts assume SpeechDetectionCallback and the PreviewScreens values implement these
    // function types; if one does not, the cast throws ClassCastException at runtime.
    val onUserPermissionLambda = SpeechDetectionCallback(this, 3) as (Int) -> Unit
    val onRequestUserAttentionLambda = SpeechDetectionCallback(this, 4) as (Int) -> Unit
    val requestMusicPlayLambda = PreviewScreens.ignoreFloatPair as (Float, Float) -> Unit
    val waitForMusicStateLambda = PreviewScreens.ignoreIntPair as (Int, Int?) -> Unit
    
    karaokeController.runPlayback(
        playerController,
        null,
        entry,
        metronomeLambda,
        volumeLambda,
        onUserPermissionLambda,
        onRequestUserAttentionLambda,
        requestMusicPlayLambda,
        waitForMusicStateLambda,
    )
}
