package com.melnora.simplysingdroid.ui.game.song

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.DoubleParam
import analytics.IntParam
import analytics.StringParam

import assets.AssetManager

import b5.i0_2

import com.appsflyer.internal.components.queue.exceptions.ZQf.EUKRlxFz
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager

import app.experiments.ExperimentsManager

import f1.t_2
import f1.w_2

import app.files.CachedFileStore

import java.util.UUID

import kotlin.math.floor

import app.constants2.mNmpNxuZmfFxp

import app.analytics.NetworkUtils

import audio.pitch.PitchNoteTracker

import progress.ProgressManager

import qa.h_2
import qa.j_2
import qa.o_2

import app.config.bJrTCwlVq

import screen.ScreenOrientation

import app.session3.ElapsedTimer
import app.session3.SessionId

import app.melody.ui.BaseSongViewModel
import song.JourneyStartTask
import app.melody.ui.KaraokeController
import song.SeekTask
import app.melody.ui.SongLoader
import song.TrackerRefreshTask

import app.songs.SongCache
import app.songs.SongLibrary

import app.sound.SuccessSoundPlayer

import time.toTimestamp

import tl.m0_2
import tl.w0_2

import to.g2_2
import to.h1_2
import to.t0_2

import wo.f1_2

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

    var trackPlayer: i0_2? = null
    var vocalPlayer: i0_2? = null
    var accompPlayer: i0_2? = null

    var completedTicks = 0
    var seekPending = false
    var seekJob: g2_2? = null
    var needsExtraTick = false

    val isJourney: Boolean = savedStateHandle.get<Boolean>("isJourney")
        ?: throw IllegalStateException("Required value was null.")
    val songId: String = savedStateHandle.get<String>("songId")
        ?: throw IllegalStateException("Required value was null.")

    /**
     * Reading the value as Number accepts any stored numeric type before converting it to Int.
     */
    val transposition: Int = (savedStateHandle.get<Number>("transposition")
        ?: throw IllegalStateException("Required value was null.")).toInt()

    var initialPosition: Float = savedStateHandle.get<Float>("initialPosition") ?: 0f

    val songDataState = f1_2(
        j_2.J(
            if (isJourney) {
                journeySongsHolder.songsById[songId]
            } else {
                songRepository.getSong(songId)
            }
        )
    )

    val showOverlayTutorial: Boolean = songDataState.value?.showOverlayTutorial ?: false

    val transpositionState = f1_2(j_2.J(transposition))

    /**
     * The button is visible unless the song asks to hide it; a missing song leaves it visible.
     */
    val rangeButtonVisibleState = f1_2(j_2.J(!(songDataState.value?.hideRangeButton ?: false)))
    val loadingFlow = j_2.J(false)
    val loadingState = f1_2(loadingFlow)
    val isPlayingFlow = j_2.J(true)
    val isPlayingState = f1_2(isPlayingFlow)
    val pendingPhraseFlow = j_2.J(null)
    val pendingPhraseState = f1_2(pendingPhraseFlow)
    val hasStartedFlow = j_2.J(false)
    val hasStartedState = f1_2(hasStartedFlow)
    val showFirstHintFlow = j_2.J(false)
    val showFirstHintState = f1_2(showFirstHintFlow)
    val showSecondHintFlow = j_2.J(false)
    val showSecondHintState = f1_2(showSecondHintFlow)
    val vocalVolumeFlow = j_2.J(50) // 0-100
    val vocalVolumeState = f1_2(vocalVolumeFlow)
    val currentPositionFlow = j_2.J(0f) // playable position (seconds)
    val currentPositionState = f1_2(currentPositionFlow)
    val windowPositionFlow = j_2.J(0f)
    val windowPositionState = f1_2(windowPositionFlow)
    val windowDurationFlow = j_2.J(0f) // scrollable duration (seconds)
    val windowDurationState = f1_2(windowDurationFlow)
    val songErrorFlow = j_2.J(null)
    val songErrorState = f1_2(songErrorFlow)
    val cheatSkipLevelsState = f1_2(j_2.J(cheatsManager.getCheat(Cheat.SkipLevels)))
    val songPhraseCheatEnabledFlow = j_2.J(true)
    val songPhraseCheatEnabledState = f1_2(songPhraseCheatEnabledFlow)
    val sessionColorsFlow = j_2.J(t_2())
    val sessionColorsState = sessionColorsFlow
    val lazyInfoFlow = j_2.J(w_2())
    val lazyInfoState = lazyInfoFlow
    val songHighlightsFlow = j_2.J(m0_2.b)
    val songHighlightsState = f1_2(songHighlightsFlow)
    val detectedFractionFlow = j_2.J(0f)
    val detectedFractionState = f1_2(detectedFractionFlow)
    val lockedFractionFlow = j_2.J(0f)
    val lockedFractionState = f1_2(lockedFractionFlow)
    val loopFractionFlow = j_2.J(0f)
    val loopFractionState = f1_2(loopFractionFlow)
    val isPausedFlow = j_2.J(false)
    val isPausedState = f1_2(isPausedFlow)
    val hasEnoughSavedProgressState = f1_2(j_2.J(progressManager.hasEnoughRecentSongs()))

    val showRangeButtonExpState = f1_2(
        j_2.J(experiments.getBooleanExperiment("showRangeButtonInJourneySong", true))
    )

    val forcedOrientationFlow = j_2.J(
        run {
            val mode = savedStateHandle.get<String>("mode")
            var orientation = ScreenOrientation.SENSOR
            // Only journey sessions force an orientation. Any other mode, or a library song, stays
            // on SENSOR.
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
    val forcedOrientationState = f1_2(forcedOrientationFlow)

    val itemInfoMap = w_2()

    val firstHintTime = 23
    val secondHintTimeStart = 10
    val secondHintTimeEnd = 19

    /**
     * `as? Double` skips a value stored as another type, so that source falls through to the next
     * one and finally to 10.0.
     */
    val secondsToCountSongAsSang: Double =
        experiments.eventsRepository.selectedParameterMap["secondsToCountSongAsSang"] as? Double
            ?: experiments.experimentParameters["secondsToCountSongAsSang"] as? Double
            ?: 10.0

    /**
     * This map is shared and mutated by every handler, so keys set earlier, such as positions, are
     * still present in later events.
     */
    val eventParams: LinkedHashMap<String, Any> = w0_2.i(
        Pair("song_id", StringParam(songId)),
        Pair("song_session_id", StringParam(sessionIdSupplier.sessionId)),
    )

    init {
        val acumid: String? = songDataState.value?.acumid
        if (acumid != null) {
            eventParams["acum_id"] = StringParam(acumid)
        }

        if (!loadingFlow.value) {
            // The loader starts only when nothing is loading and a player is still missing, so a
            // second init does not start a duplicate load.
            if (trackPlayer == null || vocalPlayer == null) {
                loadingFlow.j(true)
                needsExtraTick = isJourney
                val applicationContext = getApplication<Application>().applicationContext
                o_2.J1(h_2.D(this), null, null, SongLoader(this, applicationContext, isJourney, null), 3)
            }
        }
    }

    fun onSongCompleted() {
        songPitchDetector.processor.stop()
        songTracker.isActive = false

        // A new session id is issued for the next session. This event still carries the id
        // captured in eventParams at construction.
        sessionIdSupplier.sessionId = UUID.randomUUID().toString()
        netTimeCounter.pause()
        val sessionLength = netTimeCounter.elapsedSeconds
        // The timer is zeroed after reading so the next session counts from zero.
        netTimeCounter.elapsedSeconds = 0.0
        eventParams["net_time_spent"] = DoubleParam(sessionLength)
        val event = AnalyticsEvent("song_completed", eventParams)
        analyticsLogger.logEvent(event)

        // Only library songs record completion, and only when more than secondsToCountSongAsSang
        // of net time was spent.
        if (!isJourney) {
            if (sessionLength > secondsToCountSongAsSang) {
                progressManager.putLibrarySong(
                    songId, progressManager.getOrCreateLibrarySong(songId).copy(
                        completionDate = System.currentTimeMillis().toTimestamp()
                    ), true
                )
            }
        }

        analyticsLogger.logNetTimeSpent(getApplication<Application>().applicationContext, sessionLength)
    }

    fun getDetectedNoteFraction(): Float {
        val detectedNotes =
            songPitchDetector.notesByTime.filterValues { it.isValid }.size
        val totalNotes =
            songPitchDetector.notesByTime.size
        // An empty notesByTime gives 0f / 0f, which is NaN in float division. Otherwise, for
        // example, 30 valid of 40 notes gives 0.75.
        return detectedNotes.toFloat() / totalNotes.toFloat()
    }

    fun getLockedNoteFraction(): Float {
        val detectedNotes =
            songPitchDetector.notesByTime.filterValues { it.isLocked }.size
        val totalNotes =
            songPitchDetector.notesByTime.size
        // The same ratio as getDetectedNoteFraction, counting locked notes, with the same NaN
        // result when the map is empty.
        return detectedNotes.toFloat() / totalNotes.toFloat()
    }

    fun jumpBack() {
        var newPosition = scrollFraction - 15
        // The jump is clamped at the start, so 10.0 - 15 becomes 0.
        if (newPosition < 0) {
            newPosition = 0F
        }
        // The position is floored to two decimals, so 37.456 is logged as 37.45.
        eventParams["currentPosition"] =
            DoubleParam(floor(scrollFraction.times(100.0)) / 100.0)
        eventParams["newPosition"] =
            DoubleParam(floor(newPosition.times(100.0)) / 100.0)

        logButtonEvent("jump_back", "singing_session", eventParams)

        // This pauses only when h() returns false; a null trackPlayer skips the pause.
        if (trackPlayer?.h() == false) {
            pausePlayback()
        }
        seekPlayers(newPosition)
        currentPositionFlow.j(newPosition)
        scrollFraction = newPosition
        updateHints(newPosition)
        refreshTrackers()
    }

    fun jumpForward() {
        val newPosition = scrollFraction + 15
        eventParams["currentPosition"] =
            DoubleParam(floor(scrollFraction.times(100.0)) / 100.0)
        eventParams["newPosition"] =
            DoubleParam(floor(newPosition.times(100.0)) / 100.0)
        logButtonEvent("jump_forward", "singing_session", eventParams)

        // A jump past the scrollable end seeks to the end and pauses instead.
        if (newPosition > windowDurationState.value) {
            pausePlayback()
            seekPlayers(windowDurationState.value)
        } else {
            seekPlayers(newPosition)
        }

        refreshTrackers()
    }

    fun updateHints(position: Float) {
        if (showOverlayTutorial) {
            // The first hint switches on after 23 s and is never switched off here.
            if (position > firstHintTime && !showFirstHintFlow.value) {
                showFirstHintFlow.j(true)
            }

            // The second hint is shown only strictly between 10 and 19 s and is hidden outside
            // that range.
            if (position > secondHintTimeStart && position < secondHintTimeEnd) {
                if (!showSecondHintFlow.value) {
                    showSecondHintFlow.j(true)
                }
            } else if (showSecondHintFlow.value) {
                showSecondHintFlow.j(false)
            }
        } else {
            // Without the overlay tutorial, the first hint shows at any position.
            if (!showFirstHintFlow.value) {
                showFirstHintFlow.j(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Saving the scroll position here lets the next load resume from it, since onPlayerReady
        // restores initialPosition when it is above zero.
        initialPosition = scrollFraction
        trackPlayer?.P()
        vocalPlayer?.P()
        accompPlayer?.P()
        trackPlayer = null
        vocalPlayer = null
        accompPlayer = null
        // Resetting the count makes the next load wait for the full set of ready ticks again.
        completedTicks = 0
    }

    fun onScreenSelected(screenName: String) {
        val args = w0_2.g(
            Pair(mNmpNxuZmfFxp.BSvXRbYFoTfa, StringParam(songDataState.value!!.id)),
            Pair(EUKRlxFz.RNIWyGnmnkTsse, IntParam(transpositionState.value)),
        )
        logButtonEvent(bJrTCwlVq.usGmPceue, screenName, args)
        pausePlayback()
    }

    fun onSongExited(screenName: String, aborted: Boolean) {
        songPitchDetector.processor.stop()

        sessionIdSupplier.sessionId = UUID.randomUUID().toString()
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
                        completionDate = System.currentTimeMillis().toTimestamp()
                    ), true
                )
            }
        }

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

    fun refreshTrackers() {
        o_2.J1(h1_2.b, null, null, TrackerRefreshTask(songTracker, null), 3)
    }

    fun pausePlayback() {
        trackPlayer?.i()
        vocalPlayer?.i()
        accompPlayer?.i()
        isPlayingFlow.j(false)
        netTimeCounter.pause()
    }

    fun resumePlayback() {
        vocalPlayer?.j()
        trackPlayer?.j()
        accompPlayer?.j()
        isPlayingFlow.j(true)
        // Setting startTime restarts net-time counting after a pause.
        netTimeCounter.startTime = System.currentTimeMillis()
    }

    fun togglePlayback() {
        if (trackPlayer?.h() == true) {
            logButtonEvent("pause", "singing_session", eventParams)
            pausePlayback()
        } else {
            // Playback is refused within 0.1 s of the end. With a window of 120 s, a position of
            // 119.95 logs "pause" instead of resuming.
            if (scrollFraction + 0.1 < windowDurationState.value) {
                logButtonEvent("play", "singing_session", eventParams)
                resumePlayback()
            } else {
                logButtonEvent("pause", "singing_session", eventParams)
                pausePlayback()
            }
        }
    }

    fun seekPlayers(position: Float) {
        // Seconds are converted to milliseconds, so 12.5 becomes 12500.
        trackPlayer?.l((position * 1000).toLong(), 5)
        vocalPlayer?.l((position * 1000).toLong(), 5)
        accompPlayer?.l((position * 1000).toLong(), 5)
    }

    fun storeScrollFraction(scrollFraction: Float, index: Int) {
        // Each index keeps one value; storing again overwrites it.
        itemInfoMap.put(index, scrollFraction)
    }

    fun restartSong() {
        logButtonEvent("restart", "singing_session", eventParams)
        showFirstHintFlow.j(false)
        showSecondHintFlow.j(false)
        seekPlayers(0f)
        resumePlayback()
        refreshTrackers()
    }

    fun cycleVolume() {
        val vol = vocalVolumeFlow.value
        vocalVolumeFlow.j(
            when (vol) {
                // The volume cycles 50 -> 100 -> 0 -> 50, and any other value falls back to 50.
                50 -> 100
                100 -> 0
                else -> 50
            }
        )
        // The player takes a 0..1 scale, so 100 becomes 1.0.
        vocalPlayer?.Y(vocalVolumeFlow.value.toFloat() / 100)
    }

    fun seekTo(screenPos: Float) {
        seekPending = true
        currentPositionFlow.j(screenPos)
        // The previous seek is cancelled so only the most recent requested position is applied.
        seekJob?.c(null)
        seekJob = o_2.J1(h_2.D(this), t0_2.d, null, SeekTask(this, null), 2)
    }

    companion object {
        @JvmStatic
        fun markStarted(model: SongViewModel) {
            // Only the first call acts. Later calls see hasStarted and return.
            if (!model.hasStartedState.value) {
                if (model.isJourney) {
                    o_2.J1(h_2.D(model), null, null, JourneyStartTask(model, null), 3)
                }
                model.hasStartedFlow.j(true)
            }
        }

        // Starts playback once every player has reported ready.
        @JvmStatic
        fun onPlayerReady(model: SongViewModel) {
            val requiredTicks = if (model.needsExtraTick) 3 else 2
            // The equality test fires the start only once, on the exact tick that reaches the
            // threshold; later ticks do nothing until onCleared resets the count. Journey sessions
            // wait for one extra tick (3 instead of 2) because init sets needsExtraTick from
            // isJourney.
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
