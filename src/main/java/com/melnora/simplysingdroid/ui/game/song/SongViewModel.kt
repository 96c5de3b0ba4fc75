/*
 * Runs one singing session of a song. It reads the song id, journey flag, transposition and start
 * position from saved state, looks the song up, starts loading through loadSong and exposes the
 * session state as flows for the screen. Up to three ExoPlayers (track, vocal and accompaniment)
 * are paused, resumed and seeked together; playback begins only after onPlayerReady has counted
 * enough ready calls. An ElapsedTimer measures the net time sung, which is logged on completion or
 * exit and marks library songs as played. The eventParams map is shared by every logged event and
 * mutated as the session goes on.
 */
package com.melnora.simplysingdroid.ui.game.song

import android.app.Application

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.DoubleParam
import analytics.IntParam
import analytics.StringParam

import assets.AssetManager

import com.appsflyer.internal.components.queue.exceptions.ZQf.EUKRlxFz
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager

import app.experiments.ExperimentsManager

import app.files.CachedFileStore

import java.util.UUID

import kotlin.math.floor

import app.constants2.mNmpNxuZmfFxp

import app.analytics.NetworkUtils

import audio.pitch.PitchNoteTracker

import progress.ProgressManager

import app.config.bJrTCwlVq

import app.talbevan.ui.ScreenOrientation

import app.session3.ElapsedTimer
import app.session3.SessionId

import app.melody.ui.BaseSongViewModel
import song.JourneyStartTask
import app.melody.ui.KaraokeController
import song.SeekTask
import app.melody.ui.loadSong
import song.TrackerRefreshTask

import app.songs.SongCache
import app.songs.SongLibrary

import app.sound.SuccessSoundPlayer

import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.melody.MelodyPhrase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SongViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    val netTimeCounter: ElapsedTimer,
    val sessionIdSupplier: SessionId,
    val networkUtils: NetworkUtils,
    val songTracker: KaraokeController,
    val fileLocator: CachedFileStore,
    val assetManager: AssetManager,
    cheatsManager: CheatsManager,
    val songPitchDetector: PitchNoteTracker,
    songRepository: SongLibrary,
    journeySongsHolder: SongCache,
    val shortSoundPlayer: SuccessSoundPlayer,
    val progressManager: ProgressManager,
    experiments: ExperimentsManager,
) : BaseSongViewModel(application, analyticsLogger) {

    /**
     * Each player is null until loading assigns it and again after onCleared; every call on them
     * goes through ?., so a missing player is skipped rather than failing.
     */
    var trackPlayer: ExoPlayer? = null
    var vocalPlayer: ExoPlayer? = null
    var accompPlayer: ExoPlayer? = null

    /**
     * completedTicks counts onPlayerReady calls; needsExtraTick raises the count playback waits
     * for from 2 to 3.
     */
    var completedTicks = 0
    /**
     * seekTo sets seekPending and keeps its job here so that a newer seek can cancel the older
     * one.
     */
    var seekPending = false
    var seekJob: Job? = null
    var needsExtraTick = false

    /**
     * These keys are required: a missing isJourney, songId or transposition makes construction
     * throw IllegalStateException.
     */
    val isJourney: Boolean = savedStateHandle.get<Boolean>("isJourney")
        ?: throw IllegalStateException("Required value was null.")
    val songId: String = savedStateHandle.get<String>("songId")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * Read as Number so any saved numeric type is accepted; toInt truncates, so a saved 2.7
     * becomes 2.
     */
    val transposition: Int = (savedStateHandle.get<Number>("transposition")
        ?: throw IllegalStateException("Required value was null.")).toInt()

    /**
     * Defaults to 0 when absent; onCleared stores the scroll position here, and onPlayerReady
     * restores it only when it is above 0.
     */
    var initialPosition: Float = savedStateHandle.get<Float>("initialPosition") ?: 0f

    /**
     * Journey songs come from the SongCache map and others from SongLibrary; an unknown id gives
     * null, and the values read from it below fall back to no tutorial and a visible range button.
     */
    val songDataState = MutableStateFlow(
        if (isJourney) {
            journeySongsHolder.songsById[songId]
        } else {
            songRepository.getSong(songId)
        }
    ).asStateFlow()

    val showOverlayTutorial: Boolean = songDataState.value?.showOverlayTutorial ?: false

    val transpositionState = MutableStateFlow(transposition).asStateFlow()

    val rangeButtonVisibleState = MutableStateFlow(!(songDataState.value?.hideRangeButton ?: false)).asStateFlow()
    val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()
    val isPlayingFlow = MutableStateFlow(true)
    val isPlayingState = isPlayingFlow.asStateFlow()
    val pendingPhraseFlow = MutableStateFlow<MelodyPhrase?>(null)
    val pendingPhraseState = pendingPhraseFlow.asStateFlow()
    val hasStartedFlow = MutableStateFlow(false)
    val hasStartedState = hasStartedFlow.asStateFlow()
    val showFirstHintFlow = MutableStateFlow(false)
    val showFirstHintState = showFirstHintFlow.asStateFlow()
    val showSecondHintFlow = MutableStateFlow(false)
    val showSecondHintState = showSecondHintFlow.asStateFlow()
    val vocalVolumeFlow = MutableStateFlow(50) // 0-100
    val vocalVolumeState = vocalVolumeFlow.asStateFlow()
    val currentPositionFlow = MutableStateFlow(0f) // playable position (seconds)
    val currentPositionState = currentPositionFlow.asStateFlow()
    val windowPositionFlow = MutableStateFlow(0f)
    val windowPositionState = windowPositionFlow.asStateFlow()
    val windowDurationFlow = MutableStateFlow(0f) // scrollable duration (seconds)
    val windowDurationState = windowDurationFlow.asStateFlow()
    val songErrorFlow = MutableStateFlow<String?>(null)
    val songErrorState = songErrorFlow.asStateFlow()
    /**
     * Read once at construction, so the cheat being toggled later does not change this value.
     */
    val cheatSkipLevelsState = MutableStateFlow(cheatsManager.isEnabled(Cheat.SkipLevels)).asStateFlow()
    val songPhraseCheatEnabledFlow = MutableStateFlow(true)
    val songPhraseCheatEnabledState = songPhraseCheatEnabledFlow.asStateFlow()
    val sessionColorsFlow = MutableStateFlow(SnapshotStateList<Any?>())
    val sessionColorsState = sessionColorsFlow
    val lazyInfoFlow = MutableStateFlow(SnapshotStateMap<Any?, Any?>())
    val lazyInfoState = lazyInfoFlow
    val songHighlightsFlow = MutableStateFlow<List<MelodyPhrase>>(emptyList())
    val songHighlightsState = songHighlightsFlow.asStateFlow()
    val detectedFractionFlow = MutableStateFlow(0f)
    val detectedFractionState = detectedFractionFlow.asStateFlow()
    val lockedFractionFlow = MutableStateFlow(0f)
    val lockedFractionState = lockedFractionFlow.asStateFlow()
    val loopFractionFlow = MutableStateFlow(0f)
    val loopFractionState = loopFractionFlow.asStateFlow()
    val isPausedFlow = MutableStateFlow(false)
    val isPausedState = isPausedFlow.asStateFlow()
    val hasEnoughSavedProgressState = MutableStateFlow(progressManager.hasEnoughRecentSongs()).asStateFlow()

    val showRangeButtonExpState = MutableStateFlow(
        experiments.getBooleanExperiment("showRangeButtonInJourneySong", true)
    ).asStateFlow()

    /**
     * Only journey songs force an orientation: mode "pitch" gives landscape, "lyrics" gives
     * portrait, and any other mode, or any library song, keeps the sensor orientation.
     */
    val forcedOrientationFlow = MutableStateFlow(
        run {
            val mode = savedStateHandle.get<String>("mode")
            var orientation = ScreenOrientation.SENSOR
            if (isJourney) {
                if (mode == "pitch") {
                    orientation = ScreenOrientation.LANDSCAPE
                } else if (mode == "lyrics") {
                    orientation = ScreenOrientation.PORTRAIT
                }
            }
            orientation
        }
    )
    val forcedOrientationState = forcedOrientationFlow.asStateFlow()

    /**
     * Filled by storeScrollFraction, one scroll value per item index.
     */
    val itemInfoMap = SnapshotStateMap<Int, Float>()

    // The melody as loadSong reads it, with the frequencies of its lowest and highest notes
    val melodyMoments = MutableStateFlow<List<MelodyMoment>>(emptyList())
    val minNoteFrequency = MutableStateFlow(0f)
    val maxNoteFrequency = MutableStateFlow(0f)

    // What playback reports: the sung pitch (Hz, about -1 when none is heard), the progress
    // through the current highlight range (null outside one), and the moments reached
    val scrollRequest = MutableStateFlow(0f)
    val currentPitch = MutableStateFlow<Float?>(null)
    val currentMomentIndex = MutableStateFlow(0)
    val highlightedIndex = MutableStateFlow(0)

    // Indices of the moments sung and missed, and each moment's pitch offset (0 a hit)
    val noteIndices = MutableStateFlow(SnapshotStateList<Int>())
    val missedMomentIndices = MutableStateFlow(SnapshotStateList<Int>())
    val momentScores = MutableStateFlow(SnapshotStateMap<Int, Int?>())

    val micPermissionDenied = MutableStateFlow(false)
    // Set once the melody has been sung to its end, for the screen to go on to the results
    val songCompleted = MutableStateFlow(false)
    val controlsVisible = MutableStateFlow(true)

    /**
     * Positions in seconds checked by updateHints: the first hint after 23, the second strictly
     * between 10 and 19.
     */
    val firstHintTime = 23
    val secondHintTimeStart = 10
    val secondHintTimeEnd = 19

    /**
     * Minimum net seconds, from an experiment with a default of 10.0, before a library song is
     * recorded as played.
     */
    val secondsToCountSongAsSang: Double =
        experiments.getDoubleExperiment("secondsToCountSongAsSang", 10.0)

    /**
     * One map reused by every event; keys written by earlier calls, such as the jump positions,
     * stay in it and ride along on later events.
     */
    val eventParams: LinkedHashMap<String, Any> = linkedMapOf(
        Pair("song_id", StringParam(songId)),
        Pair("song_session_id", StringParam(sessionIdSupplier.sessionId)),
    )

    init {
        val acumid: String? = songDataState.value?.acumid
        if (acumid != null) {
            eventParams["acum_id"] = StringParam(acumid)
        }

        // Loading starts only if none is under way and a player is missing; loadingFlow is set
        // before the launch so a second pass would skip it.
        if (!loadingFlow.value) {
            if (trackPlayer == null || vocalPlayer == null) {
                loadingFlow.value = true
                // Journey songs wait for one extra ready call in onPlayerReady before playing.
                needsExtraTick = isJourney
                val applicationContext = getApplication<Application>().applicationContext
                viewModelScope.launch { loadSong(this@SongViewModel, applicationContext, isJourney) }
            }
        }
    }

    /**
     * Stops pitch detection and tracking, logs song_completed with the net time, and sets
     * songCompleted last so the results screen follows the logging.
     */
    fun onSongCompleted() {
        songPitchDetector.pitchDetector.stop()
        songTracker.isRunning = false

        // A fresh session id is stored for the next session, but eventParams still holds the id it
        // captured at construction, so this event carries the old one.
        sessionIdSupplier.sessionId = UUID.randomUUID().toString()
        netTimeCounter.pause()
        val sessionLength = netTimeCounter.elapsedSeconds
        netTimeCounter.elapsedSeconds = 0.0
        eventParams["net_time_spent"] = DoubleParam(sessionLength)
        val event = AnalyticsEvent("song_completed", eventParams)
        analyticsLogger.logEvent(event)

        // Only library songs sung longer than the threshold get lastPlayed set; with the default
        // 10.0, a 9.5 second session is not recorded.
        if (!isJourney) {
            if (sessionLength > secondsToCountSongAsSang) {
                progressManager.putLibrarySong(
                    songId, progressManager.getOrCreateLibrarySong(songId).copy(
                        lastPlayed = System.currentTimeMillis()
                    ), true
                )
            }
        }

        analyticsLogger.logNetTimeSpent(getApplication<Application>().applicationContext, sessionLength)
        songCompleted.value = true
    }

    /**
     * Share of tracked notes whose isValid is true, e.g. 6 valid of 8 gives 0.75; with no notes
     * 0f/0f yields NaN.
     */
    fun getDetectedNoteFraction(): Float {
        val detectedNotes =
            songPitchDetector.notesByTime.filterValues { it.isValid }.size
        val totalNotes =
            songPitchDetector.notesByTime.size
        return detectedNotes.toFloat() / totalNotes.toFloat()
    }

    /**
     * Same ratio as getDetectedNoteFraction but counting locked notes, and it is also NaN when
     * there are no notes.
     */
    fun getLockedNoteFraction(): Float {
        val detectedNotes =
            songPitchDetector.notesByTime.filterValues { it.isLocked }.size
        val totalNotes =
            songPitchDetector.notesByTime.size
        return detectedNotes.toFloat() / totalNotes.toFloat()
    }

    /**
     * Moves 15 seconds back, clamped at 0: from 10.5 it lands on 0, from 40.25 on 25.25. Positions
     * are logged floored to two decimals.
     */
    fun jumpBack() {
        var newPosition = scrollFraction - 15
        if (newPosition < 0) {
            newPosition = 0F
        }
        eventParams["currentPosition"] =
            DoubleParam(floor(scrollFraction.times(100.0)) / 100.0)
        eventParams["newPosition"] =
            DoubleParam(floor(newPosition.times(100.0)) / 100.0)

        logButtonEvent("jump_back", "singing_session", eventParams)

        // A player that has stopped is paused through pausePlayback so the flow and timer agree; a
        // null player gives null here and is left alone.
        if (trackPlayer?.isPlaying == false) {
            pausePlayback()
        }
        seekPlayers(newPosition)
        currentPositionFlow.value = newPosition
        scrollFraction = newPosition
        updateHints(newPosition)
        refreshTrackers()
    }

    /**
     * Moves 15 seconds ahead but never past windowDurationState; with a 180 second window and 170
     * current, it pauses, seeks to 180 and sets the position to 180.
     */
    fun jumpForward() {
        val newPosition = scrollFraction + 15
        eventParams["currentPosition"] =
            DoubleParam(floor(scrollFraction.times(100.0)) / 100.0)
        eventParams["newPosition"] =
            DoubleParam(floor(newPosition.times(100.0)) / 100.0)
        logButtonEvent("jump_forward", "singing_session", eventParams)

        if (newPosition > windowDurationState.value) {
            pausePlayback()
            seekPlayers(windowDurationState.value)
        } else {
            seekPlayers(newPosition)
        }
        val target = minOf(newPosition, windowDurationState.value)
        currentPositionFlow.value = target
        scrollFraction = target
        updateHints(target)

        refreshTrackers()
    }

    /**
     * With the tutorial on, the first hint turns on once past 23 seconds and nothing here turns it
     * off, while the second hint is shown only inside the 10 to 19 window and hidden outside it.
     * Without the tutorial, the first hint shows on any call.
     */
    fun updateHints(position: Float) {
        if (showOverlayTutorial) {
            if (position > firstHintTime && !showFirstHintFlow.value) {
                showFirstHintFlow.value = true
            }

            if (position > secondHintTimeStart && position < secondHintTimeEnd) {
                if (!showSecondHintFlow.value) {
                    showSecondHintFlow.value = true
                }
            } else if (showSecondHintFlow.value) {
                showSecondHintFlow.value = false
            }
        } else {
            if (!showFirstHintFlow.value) {
                showFirstHintFlow.value = true
            }
        }
    }

    /**
     * Stores the scroll position for a later restore, then releases and nulls all three players
     * and resets the tick count so readiness would be counted from zero.
     */
    override fun onCleared() {
        super.onCleared()
        initialPosition = scrollFraction
        trackPlayer?.release()
        vocalPlayer?.release()
        accompPlayer?.release()
        trackPlayer = null
        vocalPlayer = null
        accompPlayer = null
        completedTicks = 0
    }

    /**
     * Logs the song id, falling back to songId when the song is unknown, with the transposition,
     * then pauses.
     */
    fun onScreenSelected(screenName: String) {
        val args = mapOf(
            Pair(mNmpNxuZmfFxp.BSvXRbYFoTfa, StringParam(songDataState.value?.id ?: songId)),
            Pair(EUKRlxFz.RNIWyGnmnkTsse, IntParam(transpositionState.value)),
        )
        logButtonEvent(bJrTCwlVq.usGmPceue, screenName, args)
        pausePlayback()
    }

    /**
     * Stops pitch detection, logs the button press with the current position, records library
     * progress like onSongCompleted, then logs the exit event with the view name and net time.
     */
    fun onSongExited(screenName: String, aborted: Boolean) {
        songPitchDetector.pitchDetector.stop()

        sessionIdSupplier.sessionId = UUID.randomUUID().toString()
        // aborted true logs the "skip" button, false logs "close".
        val buttonEventName: String = if (aborted) {
            "skip"
        } else {
            "close"
        }
        netTimeCounter.pause()
        val sessionLength = netTimeCounter.elapsedSeconds
        netTimeCounter.elapsedSeconds = 0.0
        eventParams["current_position"] =
            DoubleParam(floor(scrollFraction.times(100.0)) / 100.0)
        logButtonEvent(buttonEventName, screenName, eventParams)

        if (!isJourney) {
            if (sessionLength > secondsToCountSongAsSang) {
                progressManager.putLibrarySong(
                    songId, progressManager.getOrCreateLibrarySong(songId).copy(
                        lastPlayed = System.currentTimeMillis()
                    ), true
                )
            }
        }

        // aborted true logs "song_skipped" and false logs "song_aborted".
        val eventName = if (aborted) {
            "song_skipped"
        } else {
            "song_aborted"
        }
        eventParams["view_name"] = StringParam(screenName)
        eventParams["net_time_spent"] = DoubleParam(sessionLength)
        val event = AnalyticsEvent(eventName, eventParams)
        analyticsLogger.logEvent(event)
        analyticsLogger.logNetTimeSpent(getApplication<Application>().applicationContext, sessionLength)
    }

    /**
     * Launched in GlobalScope, so the refresh is not cancelled when the view model is cleared.
     */
    fun refreshTrackers() {
        GlobalScope.launch(block = TrackerRefreshTask(songTracker))
    }

    /**
     * Pauses every player and the net-time timer together so no time is counted while stopped.
     */
    fun pausePlayback() {
        trackPlayer?.pause()
        vocalPlayer?.pause()
        accompPlayer?.pause()
        isPlayingFlow.value = false
        netTimeCounter.pause()
    }

    /**
     * Restarting the timer means setting its start time; elapsedSeconds accumulated earlier is
     * kept.
     */
    fun resumePlayback() {
        vocalPlayer?.play()
        trackPlayer?.play()
        accompPlayer?.play()
        isPlayingFlow.value = true
        netTimeCounter.startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Resumes only if at least 0.1 seconds remain: with a 120 second window, 119.95 + 0.1 is not
     * below 120, so it pauses and logs "pause" instead.
     */
    fun togglePlayback() {
        if (trackPlayer?.isPlaying == true) {
            logButtonEvent("pause", "singing_session", eventParams)
            pausePlayback()
        } else {
            if (scrollFraction + 0.1 < windowDurationState.value) {
                logButtonEvent("play", "singing_session", eventParams)
                resumePlayback()
            } else {
                logButtonEvent("pause", "singing_session", eventParams)
                pausePlayback()
            }
        }
    }

    /**
     * Positions are seconds and ExoPlayer seeks in milliseconds, so 12.5 becomes 12500.
     */
    fun seekPlayers(position: Float) {
        trackPlayer?.seekTo((position * 1000).toLong())
        vocalPlayer?.seekTo((position * 1000).toLong())
        accompPlayer?.seekTo((position * 1000).toLong())
    }

    /**
     * The parameter shadows the inherited scrollFraction; only the map entry for index changes,
     * and a repeated index overwrites its value.
     */
    fun storeScrollFraction(scrollFraction: Float, index: Int) {
        itemInfoMap.put(index, scrollFraction)
    }

    fun showControls() {
        controlsVisible.value = true
    }

    /**
     * Clears both hints, seeks to 0 and resumes whatever the previous play state was.
     */
    fun restartSong() {
        logButtonEvent("restart", "singing_session", eventParams)
        showFirstHintFlow.value = false
        showSecondHintFlow.value = false
        seekPlayers(0f)
        resumePlayback()
        refreshTrackers()
    }

    /**
     * Cycles 50 to 100 to 0 and back to 50; any other value resets to 50. The player volume is
     * that value divided by 100, so 0 to 1.
     */
    fun cycleVolume() {
        val vol = vocalVolumeFlow.value
        vocalVolumeFlow.value = when (vol) {
            50 -> 100
            100 -> 0
            else -> 50
        }
        vocalPlayer?.volume = vocalVolumeFlow.value.toFloat() / 100
    }

    /**
     * The shown position updates at once; any earlier seek job is cancelled so only the latest
     * SeekTask runs, on the IO dispatcher.
     */
    fun seekTo(screenPos: Float) {
        seekPending = true
        currentPositionFlow.value = screenPos
        seekJob?.cancel(null)
        seekJob = viewModelScope.launch(Dispatchers.IO, block = SeekTask(this))
    }

    companion object {
        @JvmStatic
        fun markStarted(model: SongViewModel) {
            // Acts on the first call only; journey songs also launch JourneyStartTask then.
            if (!model.hasStartedState.value) {
                if (model.isJourney) {
                    model.viewModelScope.launch(block = JourneyStartTask(model))
                }
                model.hasStartedFlow.value = true
            }
        }

        // Starts playback once every player has reported ready.
        @JvmStatic
        fun onPlayerReady(model: SongViewModel) {
            // Pre-increment with an exact match means playback starts once, on the second call
            // (third for journey songs), and any further calls do nothing. A saved position is
            // restored first, and a paused session is left unplayed.
            val requiredTicks = if (model.needsExtraTick) 3 else 2
            if (++model.completedTicks == requiredTicks) {
                val position = model.initialPosition
                if (position > 0f) {
                    model.scrollFraction = position
                    model.updateHints(position)
                }
                if (!model.isPausedFlow.value) {
                    model.seekPlayers(model.scrollFraction)
                    model.resumePlayback()
                }
            }
        }
    }
}
