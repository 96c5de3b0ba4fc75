package app.speech

import app.onboarding.LambdaDispatcher
import app.env.PreviewScreens
import app.melody.ui.SwitchFactory
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import java.io.File

/**
 * Loads the recording found at exercise.audioPath, then starts playback through karaokeController.
 */
internal suspend fun SpeechDetectionViewModel.runImportRecording() {
    val selectedFile = File(exercise.audioPath)
    val recordingHash = dm.m_2.d(selectedFile)
    // The recording is loaded before play is called, so playback starts only after loading.
    loadRecording(recordingHash, SpeechDetectionStartAction(this, 8))
    
    val karaokeController = this.karaokeController
    val playerController = player
    val entry = SwitchFactory.DEFAULT
    val metronomeLambda = LambdaDispatcher.FLOAT_IGNORE
    val volumeLambda = LambdaDispatcher.FLOAT_OBJECT_IGNORE
    // Codes 3 and 4 tell these two callbacks apart, and both hold this view model.
    val onUserPermissionLambda = SpeechDetectionCallback(this, 3)
    val onRequestUserAttentionLambda = SpeechDetectionCallback(this, 4)
    val requestMusicPlayLambda = PreviewScreens.REQUEST_MUSIC_PLAY
    val waitForMusicStateLambda = PreviewScreens.WAIT_FOR_MUSIC_STATE
    
    karaokeController.play(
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
