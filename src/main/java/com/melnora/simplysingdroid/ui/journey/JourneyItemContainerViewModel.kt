/*
 * Runs one journey item. It picks the level for the account's voice, walks that level's stages in
 * order, and turns each stage into a route string on navigationEventLive for the UI to follow.
 * Construction finds the item from the saved "journeyItemId", counts the stages that take part in
 * progress and starts a download job for the stage videos. The screen calls startStage to show the
 * current stage and completeStage when it ends, which logs, counts progress and then either starts
 * the next stage or finishes the item; abortStage ends it early.
 */
package com.melnora.simplysingdroid.ui.journey

import analytics.AnalyticsLogger
import analytics.DoubleParam
import analytics.NavigationClickEvent
import analytics.StringParam
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.pVWN.JpNhFMfHkTuEb
import androidx.lifecycle.viewModelScope
import assets.AssetManager
import audio.pitch.TranspositionSolver
import com.melnora.simplysingdroid.model.journey.JourneyItem
import com.melnora.simplysingdroid.model.journey.JourneyStage
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.journey.CourseLoader
import app.experiments.ExperimentsManager
import g9.pa.NgAUx
import java.util.Locale
import app.journey.nav.JourneyAssetDownloadJob
import app.journey.nav.ZalnoNoAdjustmentRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import routes.RouteUtils
import app.analytics.NetworkUtils
import notes.NoteParser
import progress.ProgressManager
import app.songs.ResponseCache
import app.songs.SongCache
import events.SeenEvent
import app.talbevan.SexVoiceType

/**
 * Exposes read-only StateFlows over private MutableStateFlows, except isLoading and pendingAction,
 * whose mutable flows are public.
 */
class JourneyItemContainerViewModel(
    application: Application,
    analyticsLogger: AnalyticsLogger,
    savedStateHandle: SavedStateHandle,
    courseManager: CourseLoader,
    experiments: ExperimentsManager,
    val assetManager: AssetManager,
    private val accountManager: AccountManager,
    private val journeySongsHolder: SongCache,
    val progressManager: ProgressManager,
    private val networkUtils: NetworkUtils,
    private val staticStagesHolder: ResponseCache,
    private val songAdjustment: TranspositionSolver,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /**
     * Public and mutable, so code holding this view model, such as the download job it is passed
     * to, can write it directly; it starts as true.
     */
    val isLoading = MutableStateFlow(true)
    val isLoadingLive = isLoading.asStateFlow()

    /**
     * Holds the latest route; the empty string means no route yet. Since a StateFlow drops an
     * equal value, assigning the same route twice in a row emits nothing new.
     */
    private val _navigationEvent = MutableStateFlow("")
    val navigationEventLive = _navigationEvent.asStateFlow()

    /**
     * Counts only stages not marked excludeFromProgress; init and updateItemState set it.
     */
    private val _totalStages = MutableStateFlow(0)
    val totalStagesLive = _totalStages.asStateFlow()

    /**
     * Zero-based index into stages; it reaches stages.size once the last stage is completed.
     */
    private val _currentStageIndex = MutableStateFlow(0)
    val currentStageIndex = _currentStageIndex.asStateFlow()

    /**
     * Goes up at most once per stage index, and only for stages that count toward progress, so it
     * ends equal to totalStages when every stage is completed.
     */
    private val _completedStages = MutableStateFlow(0)
    val completedStagesLive = _completedStages.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinishedLive = _isFinished.asStateFlow()

    private val _isAborted = MutableStateFlow(false)
    val isAbortedLive = _isAborted.asStateFlow()

    private val _progressBarVisible = MutableStateFlow(true)
    val progressBarVisibleLive = _progressBarVisible.asStateFlow()

    val pendingAction = MutableStateFlow<Any?>(null)
    val pendingActionLive = pendingAction.asStateFlow()

    /**
     * A missing "journeyItemId" makes checkNotNull throw IllegalStateException, and an id found in
     * no course makes the !! throw, so the route must carry a valid id.
     */
    val journeyItemId: String = checkNotNull(savedStateHandle.get<String>("journeyItemId"))
    val journeyItem: JourneyItem =
        courseManager.courses.courses
            .flatMap { it.journey.journeyItems }
            .find { it.id == journeyItemId }!!

    private val age = accountManager.age
    private val sex = accountManager.sex
    // Young male singers get the female levels
    private val sexVoice =
        if (sex == SexVoiceType.MALE && age < 14) SexVoiceType.FEMALE
        else sex
    /**
     * Takes the first level for the chosen voice type; the map must hold an entry for sexVoice, or
     * the !! throws.
     */
    val journeyLevel = journeyItem.journeyLevelsBySexVoiceType[sexVoice]!![0]

    val stages = journeyLevel.stages

    /**
     * Set by setTransposition and not reset anywhere in this class, so once set it takes
     * precedence in every later singing stage and NgAUx.kVxjfkhDdBVQN stage; the adjustment stage
     * does not read it.
     */
    var overrideTransposition: Int? = null

    // Index of the last stage already counted and logged by completeStage.
    private var countedStageIndex = -1

    init {
        // For example, 6 stages with 2 excluded give a total of 4.
        _totalStages.value = stages.filterNot { it.excludeFromProgress }.size

        val stats = accountManager.getProgressStats()
        // Stages without a video file are dropped by mapNotNull; each remaining path has
        // "$VOICETYPE" replaced by the lowercased name from the progress stats before it is mapped
        // to an asset.
        val videos = stages.mapNotNull { it.videoFile }.map { video ->
            val voicepart = stats.name
                .lowercase(Locale.ROOT)
            video
                .replace("\$VOICETYPE", voicepart)
                .let { assetManager.assetFor(it) }
        }

        // Launched in viewModelScope, so the download is cancelled when the view model is cleared.
        viewModelScope.launch {
            JourneyAssetDownloadJob(
                viewModel = this@JourneyItemContainerViewModel,
                items = videos,
                analyticsLogger = analyticsLogger
            ).execute()
        }
    }

    /**
     * Reads the current index, so it must only be called while that index is below stages.size, or
     * the lookups throw. A stage type matched by no branch leaves the route unchanged.
     */
    fun startStage() {
        val currentStageIndex = _currentStageIndex.value
        val acumsInStage = stages[currentStageIndex].acumIdsInStage.orEmpty()
        // level_progress divides by all stages, excluded ones included; stage index 2 of 8 logs
        // 0.25.
        analyticsLogger.log(
            NavigationClickEvent(
                type = "stage_started",
                levelName = journeyLevel.name,
                stageIndex = _currentStageIndex.value,
                additionalParams = linkedMapOf(
                    "level_progress" to (DoubleParam(_currentStageIndex.value.toDouble() / stages.size)),
                    "acum_ids" to StringParam(acumsInStage.toString()),
                )
            )
        )
        // A null showProgressBar counts as visible; only an explicit false hides the bar.
        _progressBarVisible.value = stages[_currentStageIndex.value].showProgressBar != false

        when (stages[_currentStageIndex.value].type) {
            "pellaLia" -> {
                val pedagogy = stages[_currentStageIndex.value].pellaLia!!
                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "journey_song_preview",
                        listOf(pedagogy.id),
                        null,
                    )
            }

            "singing" -> {
                val song: SongData = stages[_currentStageIndex.value].song!!
                // Writes onto the stage's own SongData object, which is then cached by addSong so
                // the song screen can find it by id.
                song.hideRangeButton = stages[_currentStageIndex.value].hideRangeButton
                val mode = stages[_currentStageIndex.value].mode
                journeySongsHolder.addSong(song)
                // The transposition is chosen in this order: override, then the stage's
                // transposition, then the library song's, then resolveTransposition. With no
                // override, no stage value and a library value of 2, the route carries 2.
                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "journey_song",
                        listOf(
                            song.id,
                            true,
                            overrideTransposition ?: stages[_currentStageIndex.value].transposition
                            ?: (progressManager.getLibrarySong(song.id)?.transposition
                                ?: resolveTransposition(stages[_currentStageIndex.value], song))
                        ),
                        mapOf(
                            "initialPosition" to 0f,
                            "mode" to mode
                        )
                    )
            }

            "adjustment" -> {
                val song: SongData = stages[_currentStageIndex.value].song!!

                // This is true only when the stage's seenEvents lists "song_adjustment_guidance";
                // a null list gives false.
                val pregamePlayed =
                    stages[_currentStageIndex.value].seenEvents?.contains("song_adjustment_guidance") ?: false

                journeySongsHolder.addSong(song)
                // Here the library transposition is checked before the stage's, the reverse of the
                // singing branch.
                _navigationEvent.value =
                    ZalnoNoAdjustmentRoute.buildRoute(
                        songId = song.id,
                        isStaticStage = false,
                        showGuidance = pregamePlayed,
                        initialTransposition = stages[_currentStageIndex.value].song?.id
                            ?.let { progressManager.getLibrarySong(it)?.transposition }
                            ?: stages[_currentStageIndex.value].transposition
                            ?: resolveTransposition(stages[_currentStageIndex.value], song),
                        initialTranspositionForGuidance = "${stages[_currentStageIndex.value].initialTransposition}",
                        0f
                    )
            }

            "video" -> {
                // Builds a name such as "intro_stage_3" for the level "intro" at index 3.
                val name = journeyLevel.name + "_stage_" +
                        _currentStageIndex.value.toString()
                val video = stages[_currentStageIndex.value].videoFile!!
                val landscape = stages[_currentStageIndex.value].videoLandscape
                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "journey_video_screen",
                        listOf(name),
                        mapOf(
                            "file" to video,
                            "landscape" to landscape,
                        )
                    )
            }

            "video_with_cta" -> {
                val name = journeyLevel.name + "_stage_" +
                        _currentStageIndex.value.toString()
                val video = stages[_currentStageIndex.value].videoFile!!
                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "journey_video_with_cta_screen",
                        listOf(name),
                        mapOf(
                            "file" to video,
                            JpNhFMfHkTuEb.ytjSMc to 750,
                            "videoWidth" to 894,
                            "backgroundColor" to 0xFF4F21B3L,
                        )
                    )
            }

            "highNotesVocalLimitsVideo" -> {
                val video: String = stages[_currentStageIndex.value].videoFile!!
                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "high_notes_vocal_limits_video_screen", null, query = mapOf(
                            "file" to video
                        )
                    )
            }

            "vocal_range" -> _navigationEvent.value = "journey_vocal_range"
            "vocal_range_result" -> _navigationEvent.value = "journey_vocal_range_result"
            "vocal_range_intro" -> _navigationEvent.value = "journey_vocal_range_intro"
            "vocal_range_celebration" -> _navigationEvent.value = "journey_vocal_range_celebration"
            "essence_vocal_range_detection" -> {
                _navigationEvent.value = "journey_essence_vocal_range_detection_entry_point"
            }

            // Stores the pedagogy under its id before navigating, so the static level screen can
            // look it up from the id in the route. The transposition is the override, else the one
            // chosen for the related song, else 0.
            NgAUx.kVxjfkhDdBVQN -> run {
                val pedagogy = stages[_currentStageIndex.value].pedagogy!!
                staticStagesHolder.stages[pedagogy.id] = pedagogy

                val id = stages[_currentStageIndex.value].pedagogy!!.id
                val transposition = overrideTransposition
                    ?: (staticStagesHolder.chosenTranspositions[stages[_currentStageIndex.value].pedagogy!!.relatedSong]
                        ?: 0)

                _navigationEvent.value =
                    RouteUtils.buildRouteUrl(
                        "journey_static_level",
                        listOf(id, transposition),
                        null,
                    )
            }
        }
    }

    /**
     * If the stage's song has startingTranspositions, returns the entry at the index of the user's
     * voice part in NoteParser.voiceParts. Otherwise it solves against the singer's range when the
     * song's range has adjustment logic, and falls back to the song's default for the progress
     * stats. The lookup reads stage.song, not data.
     */
    fun resolveTransposition(stage: JourneyStage, data: SongData): Int {
        val myIndex = NoteParser.voiceParts().toList().indexOf(progressManager.getVoicePart())
        stage.song?.startingTranspositions?.let { return it[myIndex]!! }
        val stats = accountManager.getProgressStats()
        //return resolved transposition
        var transposition = if (data.range.adjustmentLogic != null) {
            TranspositionSolver.solveTransposition(data.range, accountManager.singerRange)
        } else {
            data.getDefaultTransposition(stats)
        }
        return transposition
    }

    /**
     * Always records the override. It then saves the value to the library copy of the current
     * stage's song, asynchronously, but only when that stage has a song.
     */
    fun setTransposition(transposition: Int) {
        overrideTransposition = transposition
        val idx = _currentStageIndex.value
        stages[idx].song ?: return
        val in_library = progressManager.getOrCreateLibrarySong(stages[idx].song!!.id)
        progressManager.putLibrarySong(stages[idx].song!!.id, in_library.copy(transposition = transposition), async = true)
    }

    fun completeStage(skipped: Boolean = false, recordingLength: Int = 0, idealTakes: Float = 0f, voiceScore: Float = 0f, seenFeedback: Boolean = false) {
        // Counts and logs each index once. For example, if stage 3 asks for range feedback, the
        // first call counts it and routes to "feedback_on_range" without advancing. A second call
        // with seenFeedback true skips counting and moves on to stage 4.
        _currentStageIndex.value.takeIf { it != countedStageIndex }?.let {
            countedStageIndex = it
            if (stages[it].excludeFromProgress.not()) {
                _completedStages.value = _completedStages.value + 1
            }
            val acumsInStage = stages[it].acumIdsInStage.orEmpty()
            analyticsLogger.log(
                NavigationClickEvent(
                    type = if (skipped) "stage_skipped" else "stage_completed",
                    levelName = journeyLevel.name,
                    stageIndex = _currentStageIndex.value,
                    additionalParams = linkedMapOf(
                        "level_progress" to (DoubleParam(_currentStageIndex.value.toDouble() / stages.size)),
                        "acum_ids" to StringParam(acumsInStage.toString()),
                    )
                )
            )
        }

        // The index stays put here, so the feedback screen must call back with seenFeedback true
        // to move on.
        if (stages[_currentStageIndex.value].askFeedbackOnRange && !seenFeedback) {
            _navigationEvent.value = "feedback_on_range"
        } else {
            // After the increment, an index equal to stages.size means every stage is done.
            _currentStageIndex.value = _currentStageIndex.value.plus(1)
            if (_currentStageIndex.value < stages.size) {
                startStage()
            } else { //Journey is complete!
                // Only items that list SINGING_SESSION_FEEDBACK go to the result screen, which
                // uses the last stage's song, so that stage must have one. Any other item just
                // sets isFinished.
                if (journeyItem.seenEventsValues?.contains(SeenEvent.SINGING_SESSION_FEEDBACK) == true) {
                    progressManager.markEventSeen("singing_session_feedback")
                    _navigationEvent.value =
                        RouteUtils.buildRouteUrl(
                            route = "song_result",
                            path = listOf(
                                stages[_currentStageIndex.value - 1].song!!.id,
                                recordingLength,
                                idealTakes,
                                voiceScore,
                            ),
                            query = null,
                        )
                    // Hides the bar while the result screen shows.
                    _progressBarVisible.value = false
                } else {
                    _isFinished.value = true
                }
            }
        }
    }

    /**
     * Brings the item's shown state up to date with the current stage: the stage count of the
     * progress bar and whether the bar shows, as init and startStage set them. Stage screens call
     * it when what they show changes (the notes stage, as the notes sung change); it neither logs
     * nor navigates, and after the last stage it leaves the bar as it is.
     */
    fun updateItemState() {
        _totalStages.value = stages.filterNot { it.excludeFromProgress }.size
        stages.getOrNull(_currentStageIndex.value)?.let { stage ->
            _progressBarVisible.value = stage.showProgressBar != false
        }
    }

    /**
     * Logs with no extra params and sets the aborted flag; neither the index nor the current route
     * changes.
     */
    fun abortStage() {
        analyticsLogger.log(
            NavigationClickEvent(
                type = "stage_aborted",
                levelName = journeyLevel.name,
                stageIndex = _currentStageIndex.value,
                additionalParams = linkedMapOf()
            )
        )
        _isAborted.value = true
    }
}
