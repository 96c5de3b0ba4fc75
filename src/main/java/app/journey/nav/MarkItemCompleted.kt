/*
 * After a one-second delay, finds an item by id in a journey's list and sets its progress to 100
 * if it is not already 100. The list in viewModel.courseJourneys is replaced in place through set.
 * Then the singer data is marked complete, and saved only if that mark returns true.
 * completedCountState goes up by one, and an analytics event carrying journey, item and index is
 * logged. updateCourseProgress runs last.
 */
package app.journey.nav

import analytics.AnalyticsEvent
import analytics.IntParam
import analytics.StringParam
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import g9.pa.NgAUx
import kotlin.collections.hashMapOf
import kotlinx.coroutines.delay

suspend fun markItemCompleted(viewModel: JourneyViewModel, journeyId: String, itemId: String) {
    val j = 1000L
    delay(j)
    val journeys = viewModel.courseJourneys
    // Throws NullPointerException when journeyId has no list.
    val list = journeys.get(journeyId)!!
    val listIterator = list.listIterator()
    // Index of the item with the given id, -1 when it is missing
    var idx = 0
    while (true) {
        val hasNext = listIterator.hasNext()
        if (!hasNext) {
            idx = -1
            break
        } else {
            val item = listIterator.next()
            val id = item.id
            if (id == itemId) {
                break
            } else {
                idx += 1
            }
        }
    }
    // For an unknown itemId, idx is -1 and get throws IndexOutOfBoundsException.
    val item = list.get(idx)
    val progress = item.progress
    // min is always 100, so the inner branch runs whenever progress changes.
    val min = Integer.min(100, 100)
    // An item already at 100 returns here without counting, logging or updating course progress
    // again.
    if (progress != min) {
        val item2 = item.copyJourneyItem(progress = min, enabled = null)
        list.set(idx, item2)
        val i0 = 100
        if (min == i0) {
            val tracker = viewModel.progressTracker
            val singerData = tracker.singerData
            val id = itemId
            val b = singerData.setJourneyIDCompleted(id)
            if (b) {
                tracker.saveProgressAsync()
            }
            val completedCountState = viewModel.completedCountState
            // The state must hold a Number, for example 3, which is written back as 4.
            val value = (completedCountState.value as Number).toInt()
            val i0 = 1
            val sum = value + i0
            completedCountState.value = sum
            val indexParam = IntParam(idx)
            val journeyParam = StringParam(journeyId)
            val itemParam = StringParam(itemId)
            val eventName = NgAUx.vqoiSvGCMURiy
            val params = hashMapOf(
                "journey" to journeyParam,
                "item" to itemParam,
                "index" to indexParam
            )
            val event = AnalyticsEvent(eventName, params)
            viewModel.analyticsLogger.log(event)
        }
        viewModel.updateCourseProgress()
    }
}
