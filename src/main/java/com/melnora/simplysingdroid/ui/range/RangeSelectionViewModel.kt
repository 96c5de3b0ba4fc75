/*
 * Backs the screen where a singer shifts a song's key before singing. It resolves the song from
 * navigation arguments, keeps the current transposition inside the song's range, and plays high
 * and low previews for that key, loading missing preview files first. An optional guided mode runs
 * through steps 0 to 15: nextGuidanceStep sets the button label, the visible sections, the
 * highlighted preview and the narration for each step, and onContinueClicked advances the steps or
 * finishes them. Most UI values are an underscore-named MutableStateFlow exposed as a read-only
 * StateFlow. The chosen key is saved in the stage holder and the progress manager.
 */
package com.melnora.simplysingdroid.ui.range

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.melnora.simplysingdroid.model.journey.StagePedagogy
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.model.song.ZalnoNo
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.BooleanProperty
import analytics.IntParam
import analytics.NavigationClickEvent
import analytics.StringParam
import assets.AssetManager
import app.analytics.NetworkUtils
import app.sound.PlaybackStateListener
import app.zalnono.ui.Coroutine_LoadPreviews
import app.zalnono.ui.Coroutine_PrepareSounds
import app.zalnono.ui.RangeActionRunner
import progress.ProgressManager
import rangetasks.PreviewPlayTask
import app.songs.ResponseCache
import app.songs.SongCache
import app.songs.SongLibrary

import io.GayU.OJVDMVt

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * songRepository, journeySongsHolder and cheatsManager are read only while the object is built:
 * the first two resolve songData and the last sets skipLevelsEnabled.
 */
class RangeSelectionViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    songRepository: SongLibrary,
    cheatsManager: CheatsManager,
    journeySongsHolder: SongCache,
    val staticStagesHolder: ResponseCache,
    val assetManager: AssetManager,
    val networkUtils: NetworkUtils,
    val progressManager: ProgressManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * Sums drag deltas between semitone changes and is reset to 0 after each change, so any
     * overshoot past the threshold is dropped.
     */
    var dragOffset: Float = 0f
    var previewJob: Job? = null
    /**
     * Only stopPreviewIfPlaying reads this, to decide whether a preview is sounding.
     */
    var playbackHandle: ExoPlayer? = null
    /**
     * Holds the latest ExoPlayer built by playRawSound, and each call replaces it.
     */
    var player: ExoPlayer? = null
    var secondPlayer: ExoPlayer? = null
    var thirdPlayer: ExoPlayer? = null
    /**
     * Current guidance step. It starts at 0, whose text is the initial value of _guidanceStepText,
     * and nextGuidanceStep raises it by one.
     */
    var guidanceIndex = 0

    val _previewLoading = MutableStateFlow(false)
    val previewLoading: StateFlow<Boolean> = _previewLoading.asStateFlow()

    val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /**
     * Required navigation argument: checkNotNull throws IllegalStateException if it is missing,
     * and isJourney below works the same way.
     */
    val songId: String = checkNotNull(savedStateHandle.get<String>("songId"))
    val isStaticStage: Boolean
    val initialTransposition: Int?
    val initialTranspositionForGuidance: String?
    val showGuidance: Boolean
    val dragThreshold = 30 // Drag distance to trigger a semitone change
    val songData: SongData?
    val _buttonLabel: MutableStateFlow<String>

    /**
     * Kotlin runs initializers and init blocks in text order, and the property initializers below
     * read songData, showGuidance and initialTransposition, so this block must stay above them.
     */
    init {
        val isJourney = checkNotNull(savedStateHandle.get<Boolean>("isJourney"))
        isStaticStage = savedStateHandle.get<Boolean>("isStaticStage") ?: false
        val songPosition = savedStateHandle.get<Float>("songPosition") ?: 0f
        initialTransposition = savedStateHandle.get<Int>("initialTransposition")
        initialTranspositionForGuidance = savedStateHandle.get<String>("initialTranspositionForGuidance")
        showGuidance = savedStateHandle.get<Boolean>("showGuidance") ?: false

        // A static stage loads its related song, so songData.id can differ from songId, and a
        // stage missing from the holder throws at the !!. Journey songs come from the cache and
        // the rest from the library; later code treats a null songData as having no song.
        songData = if (isStaticStage) {
            val stage: StagePedagogy = staticStagesHolder.stages[songId]!!
            songRepository.getSong(stage.relatedSong)
        } else if (isJourney) {
            journeySongsHolder.songsById[songId]
        } else
            songRepository.getSong(songId)

        // A static stage always gets "DONE". Otherwise a saved position above 0, such as 12.5,
        // gives "CONTINUE", and 0 or no position gives "LET'S SING".
        _buttonLabel = MutableStateFlow(if (isStaticStage) "DONE" else if (songPosition > 0f) "CONTINUE" else "LET'S SING")
    }

    /**
     * Falls back to ZalnoNo(-4, 7) when there is no song or no range. The second init block
     * assigns the same song range again.
     */
    val _zalnoNo = MutableStateFlow(songData?.range ?: ZalnoNo(-4, 7))
    val zalnoNoState: StateFlow<ZalnoNo> = _zalnoNo.asStateFlow()

    /**
     * Guided mode starts at the range's highestTransposition, and step 5 later sweeps up to the
     * current value. Otherwise the key starts at the passed transposition, or 0 if none was
     * passed.
     */
    val _transposition = MutableStateFlow(if (showGuidance) _zalnoNo.value.highestTransposition else (initialTransposition ?: 0))
    val transposition: StateFlow<Int> = _transposition.asStateFlow()

    // Name of the preview currently playing
    val _lowPreviewName = MutableStateFlow<String?>(null)
    val lowPreviewName: StateFlow<String?> = _lowPreviewName.asStateFlow()

    val _highPreviewName = MutableStateFlow<String?>(null)
    val highPreviewName: StateFlow<String?> = _highPreviewName.asStateFlow()

    // Guidance overlay state
    val _guidancePlaying = MutableStateFlow(false)
    val guidancePlaying: StateFlow<Boolean> = _guidancePlaying.asStateFlow()

    /**
     * Empty in guided mode until step 5 sets "Adjusting to your voice...".
     */
    val _guidanceTitle = MutableStateFlow(
        if (showGuidance) ""
        else if (songData?.songAdjustmentGuidanceTutorial == true) "This is the song's range"
        else "Adjust the song to your voice"
    )
    val guidanceTitle: StateFlow<String> = _guidanceTitle.asStateFlow()

    val guidanceSubtitle: StateFlow<String> = MutableStateFlow(
        if (songData?.songAdjustmentGuidanceTutorial == true)
            "Preview the highest and lowest parts of the song and adjust to make the pitch higher or lower"
        else "Find the range where you can sing without straining your voice"
    ).asStateFlow()

    val buttonLabel: StateFlow<String> = _buttonLabel.asStateFlow()

    // Narration files of the guidance steps
    val goingToAdjustSongAudio = "song_tutorial_going_to_adjust_the_song.mp3"
    val songOriginalKeyAudio = "song_tutorial_song_original_key.mp3"
    val listenOriginalAudio = "song_tutorial_listen_original.mp3"
    val findMyRangeAudio = "song_tutorial_find_my_range.mp3"
    val findMyRangeCompletedAudio = "song_tutorial_find_my_range_completed.mp3"
    val listenHighestAudio = "song_tutorial_find_listen_highest.mp3"
    val singAlongHighestAudio = "song_tutorial_listen_sing_along.mp3"
    val listenLowestAudio = "song_tutorial_find_listen_lowest.mp3"
    val singAlongLowestAudio = "song_tutorial_listen_sing_along.mp3"
    val feelComfortableAudio = "song_tutorial_feel_comfortable.mp3"
    val canAlwaysAdjustAudio = "song_tutorial_you_can_always_adjust.mp3"
    val readyToStartSingingAudio = "song_tutorial_ready_to_start_singing.mp3"
    val songAdjustmentTutorialAudio = "song_adjustment_tutorial.mp3"
    val comfortableToSingAudio = "comfortable_to_sing_clio.mp3"

    val showGuidanceFlow: StateFlow<Boolean> = MutableStateFlow(showGuidance).asStateFlow()

    val _guidanceStepText = MutableStateFlow("We\u2019re going to adjust the song to your range")
    val guidanceStepText: StateFlow<String> = _guidanceStepText.asStateFlow()

    /**
     * In guided mode this starts false, and nextGuidanceStep enables it only at steps 4, 9, 12 and
     * 15, which are the same steps onContinueClicked accepts.
     */
    val _readyButtonEnabled = MutableStateFlow(!showGuidance)
    val readyButtonEnabled: StateFlow<Boolean> = _readyButtonEnabled.asStateFlow()

    val _rangeVisible = MutableStateFlow(true)
    val rangeVisible: StateFlow<Boolean> = _rangeVisible.asStateFlow()

    /**
     * The continue button and both markers start hidden in guided mode. Step 15 shows them all
     * together.
     */
    val _continueVisible = MutableStateFlow(!showGuidance)
    val continueVisible: StateFlow<Boolean> = _continueVisible.asStateFlow()

    val _highMarkerVisible = MutableStateFlow(!showGuidance)
    val highMarkerVisible: StateFlow<Boolean> = _highMarkerVisible.asStateFlow()

    val _lowMarkerVisible = MutableStateFlow(!showGuidance)
    val lowMarkerVisible: StateFlow<Boolean> = _lowMarkerVisible.asStateFlow()

    val _highPreviewVisible = MutableStateFlow(true)
    val highPreviewVisible: StateFlow<Boolean> = _highPreviewVisible.asStateFlow()

    val _lowPreviewVisible = MutableStateFlow(true)
    val lowPreviewVisible: StateFlow<Boolean> = _lowPreviewVisible.asStateFlow()

    val _highPreviewActive = MutableStateFlow(false)
    val highPreviewActive: StateFlow<Boolean> = _highPreviewActive.asStateFlow()

    val _lowPreviewActive = MutableStateFlow(false)
    val lowPreviewActive: StateFlow<Boolean> = _lowPreviewActive.asStateFlow()

    val _adjustHintVisible = MutableStateFlow(false)
    val adjustHintVisible: StateFlow<Boolean> = _adjustHintVisible.asStateFlow()

    val _guidanceFinished = MutableStateFlow(false)
    val guidanceFinished: StateFlow<Boolean> = _guidanceFinished.asStateFlow()

    val _nudgeActive = MutableStateFlow(false)
    val isNudgeActive: StateFlow<Boolean> = _nudgeActive.asStateFlow()

    /**
     * Step 13 hides the preview controls and step 7 shows them; no other code here changes this
     * value.
     */
    val _previewControlsVisible = MutableStateFlow(true)
    val previewControlsVisible: StateFlow<Boolean> = _previewControlsVisible.asStateFlow()

    // Set by the transposition sweep of guidance step 5 when its final sound starts
    val canContinue = MutableStateFlow(false)
    val isAdjusting = MutableStateFlow(false)

    /**
     * Read once when the object is built, so later changes to the cheat do not reach this flow.
     */
    val skipLevelsEnabled = MutableStateFlow(cheatsManager.isEnabled(Cheat.SkipLevels)).asStateFlow()

    /**
     * Placed after every property initializer so loadPreviews sees the final songData and
     * _transposition.
     */
    init {
        songData?.range?.let { _zalnoNo.value = it }
        loadPreviews()
    }

    /**
     * Lowers the key by one unless it is already at lowestTransposition. The playing preview stops
     * first so the old key stops sounding, and then previews for the new key are loaded.
     */
    fun transposeDown() {
        if (_transposition.value > _zalnoNo.value.lowestTransposition) {
            stopPreviewIfPlaying()
            _transposition.value = _transposition.value - 1
            loadPreviews()
        }
    }

    /**
     * Any drag stops a playing preview, even one too short to change the key.
     */
    fun onDrag(delta: Float) {
        stopPreviewIfPlaying()
        dragOffset += delta
        // A negative offset raises the key. For example, deltas of -20 and then -15 reach -35,
        // which passes -30, so transposeUp runs once and the offset goes back to 0.
        if (dragOffset < -dragThreshold) {
            transposeUp()
            dragOffset = 0f
        } else if (dragOffset > dragThreshold) {
            transposeDown()
            dragOffset = 0f
        }
    }

    /**
     * Records the key the user started from (0 if none was passed) and the key they dragged to.
     */
    fun logDraggedRange() {
        analyticsLogger.log(
            AnalyticsEvent(
                "dragged_range",
                hashMapOf(
                    "initial_transposition" to IntParam(initialTransposition ?: 0),
                    "current_transposition" to IntParam(transposition.value),
                    "song_id" to StringParam(songId),
                    "view_name" to StringParam("song_range_adjustment"),
                )
            )
        )
    }

    /** Narration file of the current guidance step, or null for steps without narration. */
    fun guidanceAudioFile(): String? = when (guidanceIndex) {
        0 -> goingToAdjustSongAudio
        1 -> songOriginalKeyAudio
        2 -> listenOriginalAudio
        3 -> findMyRangeAudio
        // These steps have no narration, so nextGuidanceStep plays nothing for them.
        4, 5, 9, 12 -> null
        6 -> findMyRangeCompletedAudio
        7 -> listenHighestAudio
        8 -> singAlongHighestAudio
        10 -> listenLowestAudio
        11 -> singAlongLowestAudio
        13 -> feelComfortableAudio
        14 -> canAlwaysAdjustAudio
        15 -> readyToStartSingingAudio
        else -> throw IllegalStateException("Unsupported guidanceIndex: $guidanceIndex")
    }

    /** A preview that guidance asked for has been played, so neither preview stays highlighted. */
    fun onGuidanceTapped() {
        // Clearing both flags is enough, because a guidance step highlights at most one preview at
        // a time.
        _highPreviewActive.value = false
        _lowPreviewActive.value = false
    }

    fun transposeUp() {
        // Same as transposeDown, but bounded above by highestTransposition.
        if (_transposition.value < _zalnoNo.value.highestTransposition) {
            stopPreviewIfPlaying()
            _transposition.value = _transposition.value + 1
            loadPreviews()
        }
    }

    fun loadPreviews() {
        // A null song counts as previews not existing locally, so the code goes on to the network
        // check.
        val previewsExist = songData?.isSongPreviewsExistLocally(assetManager, _transposition.value) == true
        if (previewsExist) {
            // The files are already on disk, so any loading indicator left by an earlier call is
            // cleared.
            _previewLoading.value = false
            return
        }
        if (!networkUtils.isNetworkAvailable()) {
            // On this path the loading flag is left as it was.
            _errorMessage.value = OJVDMVt.xIsb
            return
        }
        _previewLoading.value = true
        // Cancels a load still running for the previous key, so only the newest transposition's
        // load stays active.
        val job = previewJob
        if (job != null && job.isActive) {
            job.cancel()
        }
        // The job is kept so the next call can cancel it.
        previewJob = viewModelScope.launch(block = Coroutine_LoadPreviews(this))
    }

    /**
     * Advances one step and then applies four effects in order: the text, the button state, the
     * visibility of sections, and the highlight or sweep. Narration plays last. An index above 15
     * throws.
     */
    fun nextGuidanceStep() {
        guidanceIndex += 1
        analyticsLogger.log(
            AnalyticsEvent("next_guidance_state", hashMapOf("guidance_index" to IntParam(guidanceIndex)))
        )
        updateGuidanceText()

        when (guidanceIndex) {
            0, 1, 2, 3 -> _readyButtonEnabled.value = false
            4 -> {
                _buttonLabel.value = "FIND MY RANGE"
                _readyButtonEnabled.value = true
            }
            5, 6, 7, 8 -> _readyButtonEnabled.value = false
            9 -> {
                _buttonLabel.value = "CONTINUE"
                _readyButtonEnabled.value = true
            }
            10, 11 -> _readyButtonEnabled.value = false
            12 -> {
                _buttonLabel.value = "CONTINUE"
                _readyButtonEnabled.value = true
            }
            13, 14 -> _readyButtonEnabled.value = false
            15 -> {
                _buttonLabel.value = "I'M READY TO SING"
                _readyButtonEnabled.value = true
                _guidanceFinished.value = true
            }
            else -> throw IllegalStateException("Unsupported guidanceIndex: $guidanceIndex")
        }

        // Sets the six visibility flags together so that no flag from the previous step is left
        // over.
        fun showSections(
            range: Boolean,
            continueButton: Boolean,
            highMarker: Boolean,
            lowMarker: Boolean,
            highPreview: Boolean,
            lowPreview: Boolean,
        ) {
            _rangeVisible.value = range
            _continueVisible.value = continueButton
            _highMarkerVisible.value = highMarker
            _lowMarkerVisible.value = lowMarker
            _highPreviewVisible.value = highPreview
            _lowPreviewVisible.value = lowPreview
        }

        // Each step shows only what its narration refers to. For example, steps 10 and 11 show
        // just the low marker and low preview, and step 15 shows everything.
        when (guidanceIndex) {
            0 -> showSections(true, false, false, false, true, true)
            1 -> showSections(true, false, false, false, false, false)
            2 -> showSections(false, false, true, false, true, false)
            3, 4 -> showSections(false, false, false, false, false, false)
            5, 6 -> showSections(true, false, false, false, false, false)
            7 -> {
                showSections(false, false, true, false, true, false)
                _previewControlsVisible.value = true
            }
            8, 9 -> showSections(false, false, true, false, true, false)
            10, 11 -> showSections(false, false, false, true, false, true)
            12 -> showSections(false, false, true, true, true, true)
            13 -> {
                showSections(true, false, false, false, false, false)
                _previewControlsVisible.value = false
            }
            14 -> showSections(true, false, false, false, false, false)
            15 -> showSections(true, true, true, true, true, true)
            else -> throw IllegalStateException("Unsupported guidanceIndex: $guidanceIndex")
        }

        when (guidanceIndex) {
            // Highlights the high preview for steps that ask the user to tap it; playHighPreview
            // or onGuidanceTapped clears the highlight.
            2, 7, 8 -> _highPreviewActive.value = true
            5 -> {
                _guidanceTitle.value = "Adjusting to your voice..."
                // Throws if initialTranspositionForGuidance was not passed or is not an integer,
                // so guided mode requires it.
                val startTransposition = initialTranspositionForGuidance!!.toInt()
                // Moves from the starting transposition to the current one within two seconds
                val steps = _transposition.value - startTransposition
                // Integer division over two seconds: starting at 2 with a current key of 6 gives 4
                // steps of 500 ms, and 3 steps give 666 ms. When there is no difference the delay
                // is 0.
                val stepDelay = if (steps != 0) 2000L / steps else 0L
                viewModelScope.launch(block = Coroutine_PrepareSounds(this, startTransposition, stepDelay))
            }
            10, 11 -> _lowPreviewActive.value = true
            14 -> _adjustHintVisible.value = true
            15 -> _adjustHintVisible.value = false
        }

        // guidanceAudioFile cannot throw here, because the whens above have already rejected
        // unsupported indices.
        if (guidanceAudioFile() != null) {
            playGuidanceAudio()
        }
    }

    /**
     * In guided mode, steps 4, 9, 12 and 15 are accepted and any other step throws; steps 4, 9 and
     * 12 only log and advance. Outside guided mode every click saves the key.
     */
    fun onContinueClicked() {
        if (showGuidance) {
            when (guidanceIndex) {
                4 -> {
                    analyticsLogger.log(NavigationClickEvent("find_my_range", "song_range_adjustment"))
                    nextGuidanceStep()
                }
                9 -> {
                    analyticsLogger.log(NavigationClickEvent("continue_to_lowest_preview", "song_range_adjustment"))
                    nextGuidanceStep()
                }
                12 -> {
                    analyticsLogger.log(NavigationClickEvent("continue_to_feel_comfortable", "song_range_adjustment"))
                    nextGuidanceStep()
                }
                15 -> {
                    analyticsLogger.log(
                        AnalyticsEvent(
                            "transposition_chosen",
                            hashMapOf(
                                "transposition" to IntParam(transposition.value),
                                "initial_transposition" to IntParam(initialTransposition ?: 0),
                                "song_id" to StringParam(songId),
                                "view_name" to StringParam("song_range_adjustment"),
                                "is_static_stage" to BooleanProperty(isStaticStage),
                            )
                        )
                    )
                    // For a static stage songData is the related song, so the chosen key is filed
                    // under that song's id while progress is saved under songId. A null songData
                    // throws here.
                    val relatedSongId = songData!!.id
                    staticStagesHolder.chosenTranspositions[relatedSongId] = _transposition.value
                    // Creates the library entry if it does not exist and stores a copy of it
                    // carrying the chosen transposition.
                    progressManager.putLibrarySong(
                        songId,
                        progressManager.getOrCreateLibrarySong(songId).copy(_transposition.value),
                        true
                    )
                }
                else -> throw IllegalStateException("Illegal guidanceIndex: $guidanceIndex")
            }
        } else {
            // Outside guided mode the same event is logged, and the key is filed under songId
            // itself.
            analyticsLogger.log(
                AnalyticsEvent(
                    "transposition_chosen",
                    hashMapOf(
                        "transposition" to IntParam(transposition.value),
                        "initial_transposition" to IntParam(initialTransposition ?: 0),
                        "song_id" to StringParam(songId),
                        "view_name" to StringParam("song_range_adjustment"),
                        "is_static_stage" to BooleanProperty(isStaticStage),
                    )
                )
            )
            staticStagesHolder.chosenTranspositions[songId] = _transposition.value
            progressManager.putLibrarySong(
                songId,
                progressManager.getOrCreateLibrarySong(songId).copy(_transposition.value),
                true
            )
        }
    }

    fun playHighPreview() {
        // Tapping the preview ends its guidance highlight even when the tap only stops playback.
        _highPreviewActive.value = false
        playPreview(
            _transposition.value,
            true,
            songData,
            _highPreviewName,
            songData?.preview?.high,
            RangeActionRunner(this, 4)
        )
    }

    fun playLowPreview() {
        // Mirror of playHighPreview for the low preview and its name flow.
        _lowPreviewActive.value = false
        playPreview(
            _transposition.value,
            false,
            songData,
            _lowPreviewName,
            songData?.preview?.low,
            RangeActionRunner(this, 5)
        )
    }

    /**
     * Plays one preview file for the given key, or stops the preview already playing. The name
     * flow marks which side is sounding, and onDone is handed to the play task.
     */
    fun playPreview(
        previewTransposition: Int,
        high: Boolean,
        song: SongData?,
        previewName: MutableStateFlow<String?>,
        name: String?,
        onDone: RangeActionRunner,
    ) {
        // Clears the step text so the preview's name can take its place while it plays.
        _guidanceStepText.value = ""
        // A tap while a preview is playing only stops it
        if (stopPreviewIfPlaying()) {
            return
        }
        // With no song, the empty resource name lets getSongAsset still be called; the missing file
        // then ends playback at the next step.
        val resourceName = song?.resourceName ?: ""
        // If getAssetPath gives null, the method returns without playing anything and leaves the
        // name flow unchanged.
        val previewFilePath = assetManager.getAssetPath(
            assetManager.getSongAsset(previewTransposition, resourceName, high)
        ) ?: return
        val mediaItem = MediaItem.Builder().setUri(Uri.fromFile(File(previewFilePath))).build()
        // A non-null name marks this side as playing, and stopPreviewIfPlaying sets it back to
        // null.
        previewName.value = name ?: ""
        viewModelScope.launch(block = PreviewPlayTask(this, mediaItem, previewName, onDone))
    }

    /**
     * The flag is set before playback starts, so the UI shows narration as active at once.
     */
    fun playGuidanceAudio() {
        _guidancePlaying.value = true
        if (showGuidance) {
            // The !! depends on the caller: nextGuidanceStep calls this only when
            // guidanceAudioFile returns a file.
            val audio = guidanceAudioFile()!!
            // Raw resources are looked up by name without extension, so
            // song_tutorial_find_my_range.mp3 becomes song_tutorial_find_my_range.
            playRawSound(File(audio).nameWithoutExtension, RangeActionRunner(this, 6))
        } else {
            // Outside guided mode, a single narration is chosen by the song's tutorial flag.
            val audio = if (songData?.songAdjustmentGuidanceTutorial == true) songAdjustmentTutorialAudio else comfortableToSingAudio
            playRawSound(File(audio).nameWithoutExtension, RangeActionRunner(this, 7))
        }
    }

    /** Plays a sound from the app's raw resources. */
    fun playRawSound(name: String, onDone: RangeActionRunner) {
        val applicationContext: Context = getApplication<Application>().applicationContext
        // Android's getIdentifier returns 0 when no raw resource has that name.
        val identifier = applicationContext.resources.getIdentifier(name, "raw", applicationContext.packageName)
        val contentUri = Uri.parse("android.resource://" + applicationContext.packageName + "/" + identifier)
        val mediaItem = MediaItem.Builder().setUri(contentUri).build()
        // Each call builds a new player. The listener gets onDone so the caller can react when
        // playback ends.
        val soundPlayer = ExoPlayer.Builder(applicationContext).build()
        soundPlayer.setMediaItem(mediaItem)
        soundPlayer.prepare()
        soundPlayer.playWhenReady = true
        soundPlayer.repeatMode = Player.REPEAT_MODE_OFF
        soundPlayer.addListener(PlaybackStateListener(this, 3, onDone))
        player = soundPlayer
    }

    /** Stops the playing preview; returns whether one was playing. */
    fun stopPreviewIfPlaying(): Boolean {
        // Only a player that is actually playing counts, so a paused or buffering preview returns
        // false and the tap starts a new preview.
        if (playbackHandle?.isPlaying == true) {
            playbackHandle?.release()
            // Both names are cleared because the code does not track which side was playing.
            _highPreviewName.value = null
            _lowPreviewName.value = null
            return true
        }
        return false
    }

    fun updateGuidanceText() {
        // Steps 4 and 5 show no text while the range is found and the key sweep runs.
        when (guidanceIndex) {
            0 -> _guidanceStepText.value = "We\u2019re going to adjust the song to your range"
            1 -> _guidanceStepText.value = "This is the song\u2019s original range"
            2 -> _guidanceStepText.value = "Listen to the highest part of the song"
            3 -> _guidanceStepText.value = "Now, it\u2019s time to find your perfect range"
            4 -> _guidanceStepText.value = ""
            5 -> _guidanceStepText.value = ""
            6 -> _guidanceStepText.value = "Sweet! We've adjusted the range so you can sing comfortably"
            7 -> _guidanceStepText.value = "Now, let\u2019s listen to the highest part of the song"
            8 -> _guidanceStepText.value = "Tap again and try to sing along"
            9 -> _guidanceStepText.value = "Try again or tap below to continue"
            10 -> _guidanceStepText.value = "Great! Now let\u2019s listen to the lowest part of the song"
            11 -> _guidanceStepText.value = "Tap again and try to sing along"
            12 -> _guidanceStepText.value = "Try again or tap below to continue"
            13 -> _guidanceStepText.value = "Feel comfortable?"
            14 -> _guidanceStepText.value = "You can adjust the range a bit to find your sweet spot"
            15 -> _guidanceStepText.value = "When you\u2019re ready, tap below to start singing"
            else -> throw IllegalStateException("Unsupported guidanceIndex: $guidanceIndex")
        }
    }
}
