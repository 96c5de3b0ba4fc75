package app.melody.ui

import android.content.Context
import android.net.Uri
import app.talbevan.DownloadResult
import b5.r_2
import com.melnora.simplysingdroid.model.melody.MelodyData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import audio.pitch.Note
import audio.pitch.NoteSequence
import qh.AnalyticsEvent
import qh.BooleanProperty
import qh.DoubleParam
import qh.StringParam
import u4.t_2
import java.io.File
import kotlin.math.floor

/**
 * Every failure path sets errorState and returns before any player is built, so nothing needs
 * releasing on an early exit.
 */
suspend fun loadSong(viewModel: SongViewModel, context: Context, useVocals: Boolean) {
    val loadStartTime = System.currentTimeMillis()

    val downloadResult = viewModel.songData.value?.validateAndDownloadSongResources(
        context,
        viewModel.startOffset,
        viewModel.assetManager,
        useVocals,
        viewModel.analyticsLogger,
    )

    // A null result, from missing song data, matches neither branch and loading carries on.
    if (downloadResult == DownloadResult.NETWORK_ERROR) {
        viewModel.errorState.value = "Please check your internet connection and try again."
        return
    } else if (downloadResult == DownloadResult.ERROR) {
        viewModel.errorState.value = viewModel.genericErrorMessage
        return
    }

    val audioFilename = viewModel.songData.value?.songAssets?.bgmAsset?.localFilename
    val vocalsFilename =
        viewModel.songData.value?.songAssets?.vocalsAsset?.localFilename
    // A missing filename is passed on as an empty string. Both copies must resolve, or loading
    // stops with the generic error.
    val localAudioPath = viewModel.fileStore.ensureLocalCopy(audioFilename ?: "")
    val localVocalsPath = viewModel.fileStore.ensureLocalCopy(vocalsFilename ?: "")

    if (localAudioPath == null || localVocalsPath == null) {
        viewModel.errorState.value = viewModel.genericErrorMessage
        return
    }

    val melodyFilename = viewModel.songData.value?.songAssets?.melodyAsset

    if (melodyFilename != null) {
        // Only runs when a melody asset exists. The cast throws if songData is null or not
        // MelodyData.
        viewModel.karaokeController.loadMelody(
            viewModel.songData.value as MelodyData,
            melodyFilename,
            viewModel.analyticsLogger,
            SongEventHandler(viewModel, 4),
            SongEventHandler(viewModel, 5),
            SongEventHandler(viewModel, 6)
        )
    }

    // With no song data the duration falls back to 0.
    val songDuration = viewModel.songData.value?.songDuration ?: 0f
    viewModel.durationState.value = songDuration

    val audioItemBuilder = t_2()
    audioItemBuilder.b = Uri.fromFile(File("$localAudioPath"))
    val audioMediaItem = audioItemBuilder.a()
    val vocalsItemBuilder = t_2()
    vocalsItemBuilder.b = Uri.fromFile(File("$localVocalsPath"))
    val vocalsMediaItem = vocalsItemBuilder.a()

    val songPlayer = r_2(context).a()
    songPlayer.q(audioMediaItem)
    songPlayer.O()
    songPlayer.U(false)
    songPlayer.V(0)
    songPlayer.l.a(PlayerListener(viewModel, 0))
    viewModel.songPlayer = songPlayer

    val vocalsPlayer = r_2(context).a()
    vocalsPlayer.q(vocalsMediaItem)
    vocalsPlayer.O()
    vocalsPlayer.U(false)
    vocalsPlayer.V(0)
    vocalsPlayer.l.a(PlayerListener(viewModel, 1))
    viewModel.vocalsPlayer = vocalsPlayer
    // volumeState is divided by 100, so 75 becomes 0.75. Only the vocals player gets this volume
    // here.
    vocalsPlayer.Y(viewModel.volumeState.value.toFloat() / 100.0f)

    // The lead player is optional. If its file does not resolve, leadPlayer is left untouched and
    // no error is raised.
    if (useVocals) {
        val leadFilename =
            viewModel.songData.value?.songAssets?.leadAsset?.localFilename
        val localLeadPath = viewModel.fileStore.ensureLocalCopy(leadFilename ?: "")
        localLeadPath?.let {
            val leadItemBuilder = t_2()
            leadItemBuilder.b = Uri.fromFile(File(it))
            val leadMediaItem = leadItemBuilder.a()
            val leadPlayer = r_2(context).a()
            leadPlayer.q(leadMediaItem)
            leadPlayer.O()
            leadPlayer.U(false)
            leadPlayer.V(0)
            leadPlayer.l.a(PlayerListener(viewModel, 2))
            viewModel.leadPlayer = leadPlayer
        }
    }

    viewModel.loadingState.value = false

    val analyticsParams = viewModel.analyticsParams
    // Elapsed whole milliseconds since entry, for example 1234 ms becomes 1234.0.
    analyticsParams["loading_time_millis"] =
        DoubleParam(floor((System.currentTimeMillis() - loadStartTime).toDouble()))
    viewModel.analyticsLogger.log(AnalyticsEvent("song_loaded", analyticsParams))

    val pitchTracker = viewModel.pitchTracker
    if (viewModel.playbackPosition == 0.0f) {
        // Starting from the beginning: reset the tracker state
        pitchTracker.currentTime = 0
        pitchTracker.notesByTime = LinkedHashMap()
        pitchTracker.currentNote = Note(0, NoteSequence(0).label())
        pitchTracker.started = false
    } else {
        // Cleared first so that rebuilding from the tracker does not duplicate indices.
        viewModel.noteIndices.value.clear()
        val currentNoteIndices = viewModel.noteIndices.value
        currentNoteIndices.addAll(pitchTracker.notesByTime.filter { it.value.isValid }.map { it.key })
    }

    // Set after the reset branch, so a fresh tracker starts at startOffset rather than 0.
    pitchTracker.currentTime = viewModel.startOffset
    pitchTracker.onNoteChanged = SongEventHandler(viewModel, 7)

    // Only IllegalStateException is treated as a microphone permission failure. Other exceptions
    // propagate to the caller.
    try {
        viewModel.karaokeController.runPlayback(
            player = viewModel.songPlayer,
            pitchTracker = pitchTracker,
            onStartNote = ViewModelAction(viewModel, 12),
            onReachingEndOfSong = SongEventHandler(viewModel, 8),
            onUserScoreUpdated = SongEventHandler(viewModel, 9),
            onPlayableFeedbackUpdated = SongEventHandler(viewModel, 10),
            onStartTap = SongEventHandler(viewModel, 11),
            onStopTap = PlaybackCallback(viewModel, 2),
            onTapDuringPlayable = PlaybackCallback(viewModel, 3)
        )
    } catch (e: IllegalStateException) {
        viewModel.analyticsLogger.log(
            AnalyticsEvent(
                "failed_mic_permissions",
                hashMapOf(
                    Pair("is_journey", BooleanProperty(viewModel.isJourney)),
                    Pair("song_id", StringParam(viewModel.songId))
                )
            )
        )
        // Playback is stopped before the denial flag is raised.
        viewModel.stopSong()
        viewModel.micPermissionDenied.value = true
    }
}
