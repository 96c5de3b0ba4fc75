/*
 * Stands for several one-argument callbacks in one class: caseId picks the behaviour and captured
 * holds the object it acts on, cast to whatever type that case expects, so a mismatched pair fails
 * with ClassCastException. invoke(Any?) is the entry point; it unboxes the argument and forwards
 * to onValue for numbers or to invoke(String?) for text. Every case returns Unit except 26, which
 * returns an Int placing a melody moment before, at, or after a karaoke playhead.
 */
package ui.painter

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.StringParam
import app.journey.nav.JourneyOutcome
import app.journey.nav.PitchVerdict
import androidx.compose.runtime.MutableFloatState
import app.melody.ui.KaraokeController
import audio.pitch.PitchNoteTracker
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import conversion.SampleFactory
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose behavior is chosen by [caseId]; [captured] is the state it works on.
 */
internal class DispatchLambda(
    private val caseId: Int,
    private val captured: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 23 feeds a pitch tracker; every other caseId writes f into the captured
     * MutableFloatState.
     */
    fun onValue(f: Float) {
        when (caseId) {
            23 -> {
                val session = captured as PitchNoteTracker
                // When the tracker is not dirty the value is neither stored nor reported.
                if (session.dirty) {
                    val collector = session.currentNote
                    // A value of -1 is not collected, but is still reported to the listener
                    if (f != -1.0f) {
                        collector.items.add(SampleFactory.create(f))
                    }
                    // The listener is optional; with none set the value is still collected.
                    session.onNoteChanged?.invoke(f)
                }
            }
            else -> {
                (captured as MutableFloatState).floatValue = f
            }
        }
    }

    // onCompletion (cases 2, 13 and 17 to 20) was merged in from the completion handlers of
    // Compose UI, DataStore, Navigation, WorkManager and kotlinx-coroutines.

    /**
     * Returns Unit for callbacks and an Int order for case 26.
     */
    override fun invoke(o: Any?): Any? {
        // Cases 22, 24 and 25 share the String overload, 23 and 27 share onValue, and any caseId
        // not listed here updates a JourneyItemContainerViewModel.
        when (caseId) {
            // Cases 1 to 21 other than these were merged in from Compose UI, Compose runtime,
            // DataStore, Navigation (NavControllerSaver) and WorkManager.
            22 -> {
                invoke(o as String?)
                return Unit
            }
            23 -> {
                // Accepting any Number lets an Int or Double argument work as well as a Float.
                onValue((o as Number).toFloat())
                return Unit
            }
            24 -> {
                invoke(o as String?)
                return Unit
            }
            25 -> {
                invoke(o as String?)
                return Unit
            }
            26 -> {
                val moment = o as MelodyMoment
                val playhead = captured as KaraokeController
                // 1: the moment starts after the playhead, -1: it has ended, 0: it is current (0.2 s lead)
                var order = 0
                // With startTime 10, duration 3: playhead 9.7 gives 1 (9.8 >= 9.7), playhead 9.9
                // gives 0, and playhead 12.8 gives -1.
                if (moment.startTime - 0.2f >= playhead.position) {
                    order = 1
                } else if (moment.durationSeconds + moment.startTime - 0.2f <= playhead.position) {
                    order = -1
                }
                return order
            }
            27 -> {
                // Case 27 reaches the MutableFloatState branch of onValue.
                onValue((o as Number).toFloat())
                return Unit
            }
            28 -> {
                val feedback = o as PitchVerdict
                val model = captured as FeedbackOnRangeViewModel
                val params = mapOf(Pair("feedback", StringParam(feedback.label)))
                // The click is logged before the selection and screen state change.
                model.analyticsLogger.logEvent(AnalyticsEvent("range_feedback_clicked", params))
                model.selectedFeedback.value = feedback
                model.screenState.value = JourneyOutcome.PREFERENCES_SAVED
                return Unit
            }
            else -> {
                (captured as JourneyItemContainerViewModel).updateItemState()
                return Unit
            }
        }
    }

    fun invoke(value: String?) {
        when (caseId) {
            22 -> {
                val tracker = captured as AnalyticsLogger
                // A null id is stored and logged as an empty string, still with status success.
                tracker.appInstanceId = value ?: ""
                val pairs = arrayOf(
                    Pair("status", StringParam("success")),
                    Pair("appInstanceId", StringParam(tracker.appInstanceId)),
                )
                tracker.logEvent(AnalyticsEvent("get_firebase_instance_id", mapOf(*pairs)))
            }
            24 -> {
                // Cases 24 and 25 throw NullPointerException on a null value.
                val searchString = value!!
                val model = captured as CheatsExperimentsViewModel
                model.makeSearchQueryFlow.value = searchString
                val shownExperiments = model.mutableLiveExperiments
                // Both shown maps are cleared first so entries from an earlier query do not
                // linger.
                shownExperiments.clear()
                val shownExtraExperiments = model.mutableTestExperiments
                shownExtraExperiments.clear()
                val extraExperiments = model.testExperimentsMap
                val experiments = model.liveExperimentsMap
                // An empty query shows every experiment in both maps.
                if (searchString.isEmpty()) {
                    shownExperiments.putAll(experiments)
                    shownExtraExperiments.putAll(extraExperiments)
                } else {
                    // Matching is a case-insensitive substring test on the key only, so "ab"
                    // matches "LabTest".
                    val matching = experiments.filter { (key, _) -> key.contains(searchString, ignoreCase = true) }
                    shownExperiments.putAll(matching)
                    val matchingExtra = extraExperiments.filter { (key, _) -> key.contains(searchString, ignoreCase = true) }
                    shownExtraExperiments.putAll(matchingExtra)
                }
            }
            else -> {
                val item = value!!
                val model = captured as NonOptinersPollViewModel
                model.selectedAnswer.value = item
            }
        }
    }
}
