package com.melnora.simplysingdroid.ui.journey

import android.app.Application
import android.media.MediaPlayer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.IntParam
import analytics.StringParam
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.model.journey.Course
import com.melnora.simplysingdroid.model.journey.JourneyItem
import com.melnora.simplysingdroid.services.account.AccountManager
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.services.cheats.CheatsManager
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import app.journey.CourseLoader
import events.SeenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import progress.ProgressManager

/**
 * Builds each course's journey item list with its progress and locked state, and runs the library
 * unlock sequence (event, sound, flags).
 */
class JourneyViewModel(application: Application,
                       analyticsLogger: AnalyticsLogger,
                       private val courseManager: CourseLoader,
                       private val progressManager: ProgressManager,
                       internal val accountManager: AccountManager,
                       @JvmField val cheatsManager: CheatsManager,
) : BaseSimplyViewModel(application, analyticsLogger) {

    /** Journey items of each course, keyed by course id. */
    val courseJourneys = SnapshotStateMap<String, SnapshotStateList<JourneyItem>>()

    /** Progress of each course (average of its journey items' progress). */
    val courseProgress = SnapshotStateMap<String, Int>()

    /** Courses provided by the course manager. */
    val courseListState: StateFlow<List<Course>> = courseManager.courses.let {
            // The inner MutableStateFlow is not kept, so this list is fixed at construction and
            // never changes.
            courses -> MutableStateFlow(courses.courses)
    }.asStateFlow()

    /** Set once the library has been unlocked. */
    internal val unlockedState = MutableStateFlow(false)

    val unlockedLiveData = unlockedState.asStateFlow()

    // Cheats Mode State
    @JvmField val mockLevelsState = MutableStateFlow(cheatsManager.isEnabled(Cheat.MockLevels))
    val mockLevelsLiveData = mockLevelsState.asStateFlow()

    /**
     * Cheat flags are read once at construction; toggling a cheat later has no effect on this
     * instance.
     */
    val doNotScrollState = MutableStateFlow(cheatsManager.isEnabled(Cheat.DoNotScrollJourney)).asStateFlow()

    // Getting Started Sequence State
    private val gettingStartedState = MutableStateFlow(progressManager.isJourneyCompleted("GettingStarted_01") || progressManager.isJourneyCompleted("GettingStarted_01_01.level.json"))

    /** Gates the second course; set once the library has been unlocked. */
    private val premiumState = MutableStateFlow(accountManager.isLastJourneyItemCompleted())

    val premiumLiveData = premiumState.asStateFlow()

    /**
     * Locked unless the unlock-all cheat is on or [AccountManager.isEnabled] is true.
     */
    private val journeyLockedState = MutableStateFlow (when {
        cheatsManager.isEnabled(Cheat.UnlockAllLevels) -> false
        accountManager.isEnabled() -> false
        else -> true
    })

    val journeyLockedLiveData = journeyLockedState.asStateFlow()

    /** Number of courses and items completed in a row from the start of the journey. */
    internal val completedCountState = MutableStateFlow(0)
    val completedCountLiveData = completedCountState.asStateFlow()

    /** The progress manager, under the name markItemCompleted reads it by. */
    internal val progressTracker: ProgressManager
        get() = progressManager

    /**
     * Whether the journey screen has taken this view model's loaded items once (JourneyViewModelLoadCoroutine sets it
     * before it runs, so it runs once per view model).
     */
    val progressState = androidx.compose.runtime.mutableStateOf(false)

    /** Mutable flag indicating if the user is on the feedback tutorial. */
    val feedbackTutorialState = MutableStateFlow(false)
                
    /** Reactive live data of feedback tutorial state. */
    val feedbackTutorialLiveData: StateFlow<Boolean> = feedbackTutorialState.asStateFlow()

    /**
     * Courses must be loaded before progress is computed, since progress averages the lists
     * loadCourseJourneys fills in.
     */
    init {
        loadCourseJourneys()
        updateCourseProgress()
        // The mock-levels cheat's flag is read again each time the cheats manager's flow emits.
        viewModelScope.launch { app.journey.nav.collectJourneyItems(this@JourneyViewModel) }
        viewModelScope.launch {
            // The unlock sequence runs here only when getting started is complete but the premium
            // flag is still false.
            if (gettingStartedState.value && !premiumState.value) runUnlockSequence()
        }
    }

    /**
     * The event is marked seen and logged before the one-second delay. The sound and the
     * unlocked/premium flags follow after it.
     */
    private suspend fun runUnlockSequence() {
        progressManager.markEventSeen("unlocked_songs_4")

        analyticsLogger.log(
            AnalyticsEvent("library_unlocked", hashMapOf(
                "journey" to StringParam("GettingStarted")
            ))
        )

        delay(1000)

        // Play Unlock Sound
        val mediaPlayer = MediaPlayer.create(
            this@JourneyViewModel.getApplication<Application>(),
            R.raw.heavens_gate
        )
        mediaPlayer.setOnPreparedListener {
            mediaPlayer.start()
        }
        // Releasing on completion frees the player once the sound ends.
        mediaPlayer.setOnCompletionListener {
            it.release()
        }
        mediaPlayer.start()

        unlockedState.value = true
        // The second course's enabled flag is read during loadCourseJourneys, so it does not
        // follow this change until the courses are reloaded.
        premiumState.value = true
    }

    /**
     * The item id must be in courseIdByItemId, or the !! throws.
     */
    fun onJourneyItemCompleted(journeyItemIdCompleted: String) {
        val courseIdCompleted = courseManager.courseIdByItemId[journeyItemIdCompleted]!!
        viewModelScope.launch { unlockNextJourneyItem(courseIdCompleted,
        journeyItemIdCompleted) }
    }

    /** Journey items opened from the journey (JourneyItemClickHandler2); the journey screen opens each. */
    val journeyItemClicks = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Opens the item (the journey screen hears it on [journeyItemClicks]). */
    fun onJourneyItemClick(journeyItemId: String) {
        journeyItemClicks.tryEmit(journeyItemId)
    }

    fun logMicPermissionRequest(journeyId: String) {
        analyticsLogger.log(AnalyticsEvent("mic_permission_requested", hashMapOf(
            "view_name" to StringParam("journey_level"),
            "journey_id" to StringParam(journeyId),
        )))
    }

    /**
     * Unlock next journey item is called when we need to mark the next level unlocked.
     * Nothing more is done when the next level is already unlocked.
     *
     * @param courseId the course that current completed item belongs to.
     * @param finishedJourneyItemId the item that was just completed.
     */
    fun unlockNextJourneyItem(courseId: String, finishedJourneyItemId: String) {
        // courseId must be a key filled by loadCourseJourneys, or the !! throws.
        val levels = courseJourneys[courseId]!!
        // Find the index of the completed item
        val idx = levels.indexOfFirst { it.id == finishedJourneyItemId }

        // 1) Unlock Next Level (if any & not already unlocked)
        if (idx < levels.size - 1) {
            val nextItemIndex = idx + 1

            // Returning here also skips step 2. So the tutorial or songs unlock happens only when
            // this call enables the next item, or when the finished item is the last in its
            // course.
            if (levels[nextItemIndex].enabled) return

            // The element is replaced rather than changed in place, so the SnapshotStateList
            // records a change that observers see.
            levels[nextItemIndex] = levels[nextItemIndex].copyJourneyItem(
                progress = null,
                enabled = true
            )

            val unlockedItemId = levels[nextItemIndex].id

            // Log ITEM_UNLOCKED event
            analyticsLogger.log(
                AnalyticsEvent(
                    "unlocked_journey_item",
                    hashMapOf(
                        "journey" to StringParam(courseId),
                        "item" to StringParam(unlockedItemId),
                        "index" to IntParam(nextItemIndex)
                    )
                )
            )
        }

        // 2) Feedback tutorial or songs unlock for the finished item
        val unlockTabs = levels[idx].unlockTabs
        // A null seen-events list counts as not having the tutorial event.
        val hasSeenFeedbackTutorialEvent = levels[idx].seenEventsValues?.contains(SeenEvent.GAME_FEEDBACK_TUTORIAL) ?: false

        // The tutorial takes precedence. When it fires, the songs unlock for the same item is
        // skipped.
        if (hasSeenFeedbackTutorialEvent && !progressManager.singerData.isEventSeen("game_feedback_tutorial")) {
            progressManager.markEventSeen("game_feedback_tutorial")
            feedbackTutorialState.value = true
        } else if (unlockTabs!= null && unlockTabs.contains("songs")) {
            viewModelScope.launch { runUnlockSequence() }
        }
    }

    /**
     * Update course progress is called when any journey items progress has
     * been updated. It calculates the total progress of each course
     * from the contained Journey Item's progress.
     */
    fun updateCourseProgress() {
        // Integer average. For example, items at 100, 100 and 0 give 200 / 3 = 66.
        for (items in courseJourneys) {
            var sum = 0
            for (item in items.value)
                sum += item.progress
            courseProgress[items.key] = sum / items.value.size
        }
    }

    /**
     * Load course journeys builds the journey item list of each course.
     * It determines the progress of each JourneyItem and whether it
     * should be enabled, and saves these lists to [courseJourneys].
     */
    fun loadCourseJourneys() {
        // Reset so that reloading recounts from zero instead of adding to the old count.
        completedCountState.value = 0
        val courseList = courseManager.courses.courses
        // Iterate through each Course
        var previousComplete = true
        for (courseIdx in courseList.indices) {
            // While the streak holds, each course adds one and each completed item adds one. For
            // example, course A with both items done and course B with its first item not done
            // gives 1 + 2 + 1 = 4.
            if (previousComplete)
                completedCountState.value = completedCountState.value + 1
            val course = courseList[courseIdx]
            val journeyItems = SnapshotStateList<JourneyItem>()
            for (itemIdx in course.journey.journeyItems.indices) {
                val enabled: Boolean
                val itemId = course.journey.journeyItems[itemIdx].id
                val completed = progressManager.isJourneyCompleted(itemId)
                // The first incomplete item ends the streak for all later items and courses.
                if (previousComplete && completed)
                    completedCountState.value = completedCountState.value + 1
                else
                    previousComplete = false
                // For later courses, the previous course's last item is checked through its
                // stored completion in the progress manager.
                enabled = when {
                    // enabled if the level is passed in the progress tracker
                    completed -> true
                    // enabled if the unlock all levels cheat is enabled
                    cheatsManager.isEnabled(Cheat.UnlockAllLevels) -> true
                    // if not the first JourneyItem then
                    // enabled if the previous Journey Item has been completed
                    itemIdx != 0 -> progressManager.isJourneyCompleted(course.journey.journeyItems[itemIdx-1].id)
                    // if not the first course
                    courseIdx != 0 -> when (courseIdx) {
                        // the second course follows the premium state
                        1 -> premiumLiveData.value
                        // later courses need an enabled account and the previous course's last item completed
                        else -> accountManager.isEnabled() &&
                            progressManager.isJourneyCompleted(courseList[courseIdx-1].journey.journeyItems[courseList[courseIdx-1].journey.journeyItems.size-1].id)
                    }
                    // enabled if this is the first Course and first JourneyItem
                    else -> true
                }
                // Progress is only ever 0 or 100 here; any other stored progress value is not
                // kept.
                journeyItems.add(
                    course.journey.journeyItems[itemIdx].copyJourneyItem(
                        // if completed then the progress is 100
                        progress = if (completed) 100 else 0,
                        enabled = enabled,
                    )
                )
            }
            // This replaces any list already held for this course id.
            courseJourneys[course.id] = journeyItems
        }
    }
    
}
