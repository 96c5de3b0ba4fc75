package com.melnora.simplysingdroid.ui.game.song.pitch

import android.app.Application

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import androidx.media3.common.Player

import app.melody.ui.BaseSongViewModel
import app.melody.ui.KaraokeController

import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.services.pitch.PitchDetector

import app.sound.SuccessSoundPlayer
import app.analytics.NetworkUtils
import app.files.CachedFileStore
import app.songs.ResponseCache
import app.songs.SongLibrary
import theme.defaultNoteColor
import assets.AssetManager
import analytics.AnalyticsLogger
import analytics.StringParam
import analytics.AnalyticsEvent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.game.level.EmitStartSignal
import app.game.level.PlaybackStopper
import app.game.level.StaticLevelLambda
import app.game.level.StageLoader
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import notes.NoteParser

class StaticLevelViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    cheatsManager: CheatsManager,
    val staticStagesHolder: ResponseCache,
    val songRepository: SongLibrary,
    val assetManager: AssetManager,
    private val networkUtils: NetworkUtils,
    val fileLocator: CachedFileStore,
    val pitchDetector: PitchDetector,
    val songTracker: KaraokeController,
    val shortSoundPlayer: SuccessSoundPlayer,
) : BaseSongViewModel(application, analyticsLogger) {
    val screenName = "static_level_screen"
    /**
     * checkNotNull throws IllegalStateException while the view model is built if the navigation
     * arguments lack "pedagogyId" or "transposition".
     */
    val pedagogyId = checkNotNull(savedStateHandle.get<String>("pedagogyId"))
    val transposition = checkNotNull(savedStateHandle.get<Int>("transposition"))

    private val _pitchPlot = SnapshotStateList<Any>()
    val pitchPlot: List<Any> = _pitchPlot
    private val _isLoading = MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = _isLoading
    private val _error = MutableStateFlow<String?>(null)
    val error = _error
    var songPlayer: Player? = null
    private val _songIsPlaying = MutableStateFlow(true)
    val songIsPlaying = _songIsPlaying.asStateFlow()
    private val _inProgress = MutableStateFlow(false)
    val inProgress = _inProgress
    var xOffset: Float = 0f
    var yOffset: Float = 0f
    var width: Float = 0f
    var height: Float = 0f
    var currentLine: StaticPitchNoteLine? = null
    private var wasInProgress: Boolean = _inProgress.value
    private val _idle = MutableStateFlow(false)
    val isIdle = _idle
    private val _message = MutableStateFlow<StaticPitchNoteLine?>(null)
    val message = _message
    private val _isPaused = MutableStateFlow(false)
    val isPaused = _isPaused
    /**
     * -1 means no progress yet. selectCurrentLine also puts it back to -1 when the level ends.
     */
    private val _progress = MutableStateFlow(-1)
    val progress = _progress
    private val _selectedLine = MutableStateFlow(-1)
    val selectedLine = _selectedLine.asStateFlow()
    // The line picked (StaticLevelLambda 3), by the name the first commit's lambda gives it, and the one
    // shown as picked; the lines before it take the passed colour.
    val selectedIndex get() = _selectedLine
    val highlightedIndex = MutableStateFlow(-1)
    // The melody's moments from its first lyric to its last, and the stage's note range in Hz, which the
    // lines are laid out on (StaticLevelLambda 1); the sung pitch's offset (StaticLevelLambda 2).
    val mutableLines = mutableListOf<MelodyMoment>()
    var minPitch = 0f
    var maxPitch = 0f
    var pitchOffset = 0f
    private val _retryEnabled = MutableStateFlow(true)
    val retryEnabled = _retryEnabled.asStateFlow()

    var savedIndex = -1
    val skipLevels = MutableStateFlow(cheatsManager.isEnabled(Cheat.SkipLevels)).asStateFlow()

    private var levelStarted = false
    /**
     * The view model instance itself is the monitor. reset holds it while it rewrites noteLines.
     */
    val lock = this
    private val _levelCompletedFlow = MutableSharedFlow<Unit>()
    val levelCompletedFlow = _levelCompletedFlow.asSharedFlow()
    private val _micPermissionFailed = MutableStateFlow<Boolean>(false)
    val micPermissionFailed = _micPermissionFailed.asStateFlow()
    /** Whether the level's skip prompt shows; LevelExitHandler's skip (kind 1) hides it. */
    val showSkipPrompt = MutableStateFlow(false)
    val noteLines = SnapshotStateList<StaticPitchNoteLine>()

    // The song game's playback callbacks, as StageLoader hands them to KaraokeController.runPlayback while the level
    // is in progress: the backing track's position in seconds, the melody moment reached at the playhead, the one
    // last synced.
    val feedback = MutableStateFlow(0f)
    val currentMomentIndex = MutableStateFlow(-1)
    val voiceScore = MutableStateFlow(-1)
    fun showSubmitScreen(index: Int) {
        currentMomentIndex.value = index
    }

    /** A note line filled (true): EmitStartSignal sends it, the screen's LevelStateCollector pulses on it. */
    val events = MutableSharedFlow<Boolean>()
    val eventsFlow = events.asSharedFlow()

    init {
        if (!_isLoading.value && songPlayer == null) {
            val context = getApplication<Application>().applicationContext
            _isLoading.value = true
            viewModelScope.launch {
                try {
                    // The stage, its files, the note lines and the backing track; it then follows the track
                    // while the level is in progress (StageLoader's runPlayback) until the view model goes.
                    StageLoader(this@StaticLevelViewModel, context).load()
                    // If loading throws, _isLoading stays true and the exception message goes to
                    // error, so the screen never sees loading finish.
                    _isLoading.value = false
                } catch (e: Exception) {
                    e.message?.let(StaticLevelLambda(this@StaticLevelViewModel, 0))
                }
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            val iterator = noteLines.listIterator()
            while (iterator.hasNext()) {
                // Each line is replaced in place with a recoloured copy. Setting through the
                // iterator keeps indices stable and lets the snapshot list report the change.
                iterator.set(iterator.next().copy(color = defaultNoteColor))
            }
        }
        // Progress returns to savedIndex, which starts at -1 and is never reassigned in this
        // class.
        _progress.value = savedIndex
        _inProgress.value = true
        _songIsPlaying.value = false
        _selectedLine.value = -1
        try {
            // startLevel runs only once per level. levelStarted is cleared again when every
            // line is completed or when starting fails.
            if (!levelStarted) startLevel()
        } catch (exception: IllegalStateException) {
            levelStarted = false
            analyticsLogger.log(
                AnalyticsEvent(
                    "failed_mic_permissions", hashMapOf(
                        "screen" to StringParam(screenName),
                        "pedagogy_id" to StringParam(pedagogyId),
                    )
                )
            )
            _micPermissionFailed.value = true
        }
    }

    fun stop() {
        pitchDetector.stop()
        songPlayer?.release()
    }

    fun pause() {
        trackButton("pause", screenName)
        wasInProgress = _inProgress.value
        _inProgress.value = false
        songPlayer?.pause()
        _songIsPlaying.value = false
        _isPaused.value = true
    }

    /**
     * This restarts playback and restores the inProgress and isPaused values from before pause.
     */
    fun resume() {
        songPlayer?.play()
        _songIsPlaying.value = true
        _inProgress.value = wasInProgress
        _isPaused.value = false
    }

    fun startLevel() {
        levelStarted = true
        noteLines.forEach { it.drawPercent = true }
        _idle.value = false
        selectCurrentLine()
        // The current line is chosen once, before detection starts. While no line is current, each
        // pitch callback adds one to progress.
        pitchDetector.start { pitch, _ ->
            val currentPitch = currentLine
            if (currentPitch == null) {
                val progress = (_progress.value + 1)
                _progress.value = progress
            } else {
                val distance = currentPitch.distance(pitch)
                currentPitch.distance = distance
                currentPitch.updateScore(distance)
                // A line filled, the next one is selected (the level ends after the last).
                if (currentPitch.completed) {
                    _progress.value = currentPitch.absoluteIndex
                    // The first commit's signal of a filled line (EmitStartSignal), which the screen's pulse
                    // (LevelStateCollector) plays; the detector's thread waits for it to be taken.
                    runBlocking(block = EmitStartSignal(this@StaticLevelViewModel))
                    selectCurrentLine()
                }
            }
        }
    }

    fun selectCurrentLine() {
        // The search runs on a copy, so changes to noteLines during it are not seen. The first
        // line not yet completed becomes current.
        currentLine = noteLines.toList().firstOrNull { !it.completed }
        if (currentLine != null) {
            currentLine?.note
        } else {
            // Teardown runs in a coroutine because emit suspends. The shared flow has no replay,
            // so a completion emitted with no collector is lost.
            viewModelScope.launch {
                levelStarted = false
                // The first commit's stop: the detector and the track stopped, then the completion sound.
                PlaybackStopper(this@StaticLevelViewModel).stopPlayback()
                _inProgress.value = false
                songPlayer?.release()
                _progress.value = -1
                _levelCompletedFlow.emit(Unit)
            }
        }
    }

    /** Stops listening for the sung pitch; PlaybackStateListener calls it when the backing track ends. */
    fun stopNoteDetector() {
        pitchDetector.stop()
    }

    override fun onCleared() {
        super.onCleared()
        pitchDetector.stop()
        songPlayer?.release()
    }
}
