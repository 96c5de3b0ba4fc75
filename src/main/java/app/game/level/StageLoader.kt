/*
 * Prepares the stage for the view model's pedagogyId and starts its playback. It copies range and
 * preview from the song data, validates and downloads the stage resources, and resolves a local
 * copy of the background music. It then sets the pitch bounds and loads the melody. Finally it
 * builds a paused ExoPlayer and hands it to the song tracker. Most failures write a message to
 * viewModel.error and return early.
 */
package app.game.level

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.sound.PlaybackStateListener
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import java.io.File
import melody.SFX
import notes.NoteParser

class StageLoader(private val viewModel: StaticLevelViewModel, private val hostContext: Context) {
    suspend fun load() {
        // With no stage for this id, loading ends without setting any error.
        val currentStage = viewModel.staticStagesHolder.stages[viewModel.pedagogyId] ?: return
        val songData = viewModel.songRepository.getSong(currentStage.relatedSong)
        if (songData != null) {
            currentStage.range = songData.range
            currentStage.preview = songData.preview
        } else {
            viewModel.error.value = "Error loading song data"
        }
        val errorMessage = currentStage.validateAndDownloadPedagogyResources(hostContext, viewModel.transposition, viewModel.assetManager, viewModel.analyticsLogger)
        // Ordinals 1 and 2 of the validation result stop loading with different messages; any
        // other value continues.
        if (errorMessage.ordinal == 1) {
            viewModel.error.value = viewModel.errorMessage
            return
        } else if (errorMessage.ordinal == 2) {
            viewModel.error.value = "Please check your internet connection and try again."
            return
        }
        val filename = currentStage.pedagogyAssets?.bgmAsset?.localFilename
        // A missing filename is passed on as an empty string, and a null path ends loading.
        val bgmFilenamePath = viewModel.fileLocator.ensureLocalCopy(filename ?: "")
        if (bgmFilenamePath == null) {
            viewModel.isLoading.value = false
            viewModel.error.value = viewModel.errorMessage
            return
        }
        // The highest and lowest notes of the stage range become the pitch limits in frequency.
        viewModel.maxPitch = NoteParser.parse(currentStage.range.highestNote).frequency()
        viewModel.minPitch = NoteParser.parse(currentStage.range.lowestNote).frequency()
        val melodyAsset = currentStage.pedagogyAssets?.melodyAsset
        if (melodyAsset != null) {
            // Melody loading is skipped when there is no melody asset; loaded moments go to
            // StaticLevelLambda with kind 1.
            viewModel.songTracker.loadMelody(currentStage, melodyAsset, viewModel.analyticsLogger, { viewModel.error.value = it }, { }, onMomentsLoaded = { StaticLevelLambda(viewModel, 1).invoke(it)

                Unit
            })
        }
        val mediaItem = MediaItem.Builder().setUri(Uri.fromFile(File("$bgmFilenamePath"))).build()

        // Initialize ExoPlayer
        val msPlayer = ExoPlayer.Builder(hostContext).build().apply {
            setMediaItem(mediaItem)
            prepare()
            // The player is prepared but does not start on its own, and it plays once without
            // repeating.
            playWhenReady = false
            repeatMode = Player.REPEAT_MODE_OFF
            addListener(PlaybackStateListener(this, 1, viewModel))
        }
        viewModel.songPlayer = msPlayer
        viewModel.isLoading.value = false
        // The tracker reads inProgress for run state and writes feedback and voiceScore through
        // callbacks, then opens the submit screen.
        viewModel.songTracker.runPlayback(viewModel.songPlayer as ExoPlayer?, null, { viewModel.inProgress.value }, { viewModel.feedback.value = it }, { }, { viewModel.showSubmitScreen(it) }, { viewModel.voiceScore.value = it }, { _, _ -> }, { _, _ -> })
    }
}
