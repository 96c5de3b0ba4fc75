/*
 * Loads a song for playback in a fixed order: fetch and check its resources, resolve local copies
 * of the backing track and vocals, load the melody if one exists, build the backing, vocals and
 * optional lead ExoPlayers and store them on the view model, clear the loading flag, log the load
 * time, prepare the pitch tracker, then start playback through songTracker. runPlayback reads
 * trackPlayer, so the players must be assigned before it runs. An IllegalStateException from
 * runPlayback is reported as a microphone permission failure instead of escaping.
 */
package app.melody.ui

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.talbevan.DownloadResult
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import audio.pitch.Note
import audio.pitch.NoteSequence
import analytics.AnalyticsEvent
import analytics.BooleanProperty
import analytics.DoubleParam
import analytics.StringParam
import java.io.File
import kotlin.math.floor

/**
 * Every failure path sets songErrorFlow and returns before any player is built, so nothing needs
 * releasing on an early exit.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadSong(viewModel: SongViewModel, context: Context, useVocals: Boolean) {
    val loadStartTime = System.currentTimeMillis()

    // A null songDataState gives a null result, which matches neither failure check below, so
    // loading carries on.
    val downloadResult = viewModel.songDataState.value?.validateAndDownloadSongResources(
        context,
        viewModel.transposition,
        viewModel.assetManager,
        useVocals,
        viewModel.analyticsLogger,
    )

    if (downloadResult == DownloadResult.NETWORK_UNAVAILABLE) {
        viewModel.songErrorFlow.value = "Please check your internet connection and try again."
        return
    } else if (downloadResult == DownloadResult.FAILED) {
        viewModel.songErrorFlow.value = viewModel.errorMessage
        return
    }

    val audioFilename = viewModel.songDataState.value?.songAssets?.bgmAsset?.localFilename
    val vocalsFilename =
        viewModel.songDataState.value?.songAssets?.vocalsAsset?.localFilename
    // A null filename is passed on as an empty string; if either file fails to resolve to a path,
    // the load stops with the generic error message.
    val localAudioPath = viewModel.fileLocator.ensureLocalCopy(audioFilename ?: "")
    val localVocalsPath = viewModel.fileLocator.ensureLocalCopy(vocalsFilename ?: "")

    if (localAudioPath == null || localVocalsPath == null) {
        viewModel.songErrorFlow.value = viewModel.errorMessage
        return
    }

    val melodyFilename = viewModel.songDataState.value?.songAssets?.melodyAsset

    // Without a melody asset the melody step is skipped, but the players are still built.
    if (melodyFilename != null) {
        viewModel.songTracker.loadMelody(
            viewModel.songDataState.value as BaseSongData,
            melodyFilename,
            viewModel.analyticsLogger,
            viewModel.SongEventHandler(4) as (String) -> Unit,
            viewModel.SongEventHandler(5) as (List<MelodyPhrase>) -> Unit,
            viewModel.SongEventHandler(6) as (List<MelodyMoment>) -> Unit
        )
    }

    // Missing song data or a missing duration leaves a window of 0f.
    val songDuration = viewModel.songDataState.value?.songDuration ?: 0f
    viewModel.windowDurationFlow.value = songDuration

    val audioMediaItem = MediaItem.Builder().setUri(Uri.fromFile(File("$localAudioPath"))).build()
    val vocalsMediaItem = MediaItem.Builder().setUri(Uri.fromFile(File("$localVocalsPath"))).build()

    // Each player is prepared but held paused with repeat off, so nothing sounds until playback is
    // started; the listener's second argument (0 here, 1 for vocals, 2 for lead) is what tells the
    // listeners apart.
    val songPlayer = ExoPlayer.Builder(context).build()
    songPlayer.setMediaItem(audioMediaItem)
    songPlayer.prepare()
    songPlayer.playWhenReady = false
    songPlayer.repeatMode = 0
    songPlayer.addListener(PlayerListener(viewModel, 0))
    viewModel.trackPlayer = songPlayer

    val vocalsPlayer = ExoPlayer.Builder(context).build()
    vocalsPlayer.setMediaItem(vocalsMediaItem)
    vocalsPlayer.prepare()
    vocalsPlayer.playWhenReady = false
    vocalsPlayer.repeatMode = 0
    vocalsPlayer.addListener(PlayerListener(viewModel, 1))
    viewModel.vocalPlayer = vocalsPlayer
    // The vocal volume is divided by 100, so 75 becomes 0.75. Only the vocals player gets this
    // volume here.
    vocalsPlayer.volume = viewModel.vocalVolumeFlow.value.toFloat() / 100.0f

    // The lead player is optional. If its file does not resolve, accompPlayer is left untouched and
    // no error is raised.
    if (useVocals) {
        val leadFilename =
            viewModel.songDataState.value?.songAssets?.leadAsset?.localFilename
        val localLeadPath = viewModel.fileLocator.ensureLocalCopy(leadFilename ?: "")
        localLeadPath?.let {
            val leadMediaItem = MediaItem.Builder().setUri(Uri.fromFile(File(it))).build()
            val leadPlayer = ExoPlayer.Builder(context).build()
            leadPlayer.setMediaItem(leadMediaItem)
            leadPlayer.prepare()
            leadPlayer.playWhenReady = false
            leadPlayer.repeatMode = 0
            leadPlayer.addListener(PlayerListener(viewModel, 2))
            viewModel.accompPlayer = leadPlayer
        }
    }

    // Loading is marked done only after every player is assigned, and before playback starts.
    viewModel.loadingFlow.value = false

    val analyticsParams = viewModel.eventParams
    // Elapsed wall-clock milliseconds as a double; the difference is already whole, so floor
    // leaves it unchanged, e.g. 1534 stays 1534.0.
    analyticsParams["loading_time_millis"] =
        DoubleParam(floor((System.currentTimeMillis() - loadStartTime).toDouble()))
    viewModel.analyticsLogger.log(AnalyticsEvent("song_loaded", analyticsParams))

    val pitchTracker = viewModel.songPitchDetector
    // Only an initial position of exactly 0.0f resets the tracker; any other position keeps the
    // recorded notes and rebuilds noteIndices from them.
    if (viewModel.initialPosition == 0.0f) {
        // Starting from the beginning: reset the tracker state
        pitchTracker.currentTime = 0
        pitchTracker.notesByTime = LinkedHashMap()
        pitchTracker.currentNote = NoteSequence(0, Note(0).name())
        pitchTracker.dirty = false
    } else {
        viewModel.noteIndices.value.clear()
        val currentNoteIndices = viewModel.noteIndices.value
        // The list held by noteIndices is refilled in place with the keys whose notes are valid,
        // in the map's order: notes at 0 valid, 5 invalid and 9 valid give [0, 9].
        currentNoteIndices.addAll(pitchTracker.notesByTime.filter { it.value.isValid }.map { it.key })
    }

    // Set after the reset branch, so a fresh tracker starts at the transposition rather than 0.
    pitchTracker.currentTime = viewModel.transposition
    // The note-change callback is set on every load, whichever branch ran above.
    pitchTracker.onNoteChanged = viewModel.SongEventHandler(7) as (Float) -> Unit

    // Other exception types are not caught here and leave the function.
    try {
        // shouldSyncScore is ViewModelAction mode 12, which answers true while isPausedFlow is
        // false.
        viewModel.songTracker.runPlayback(
            player = viewModel.trackPlayer,
            pitchCollector = pitchTracker,
            shouldSyncScore = ViewModelAction(viewModel, 12) as () -> Boolean,
            onPositionUpdate = viewModel.SongEventHandler(8) as (Float) -> Unit,
            onHighlightProgress = viewModel.SongEventHandler(9) as (Float?) -> Unit,
            onScoreSync = viewModel.SongEventHandler(10) as (Int) -> Unit,
            onScoreSynced = viewModel.SongEventHandler(11) as (Int) -> Unit,
            onLyricUpdate = viewModel.PlaybackCallback(2),
            onMomentScored = viewModel.PlaybackCallback(3)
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
        viewModel.pausePlayback()
        viewModel.micPermissionDenied.value = true
    }
}
