package app.journey.nav

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateObject
import app.theme.ColorPalette
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.melnora.simplysingdroid.model.journey.Course
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import journeyui.JourneyStateHolder

/**
 * The journey's list (the content JourneyScreenContent2 hands its LazyColumn): the streak, "Songs
 * unlocked" once they are, and each course as the first commit's CourseItemComposable (its items from
 * [itemsByCourse], their progress from [courseProgress]; a closed course's UNLOCK opens [onPaywall]).
 * START goes through JourneyItemClickHandler2: a member opens the item at once ([onOpenItem]); anyone
 * else is asked for the microphone ([micPermission]) first unless it is allowed, the item waiting in
 * [pendingAction]; [clickable] ignores taps until one is handled.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST")
class JourneyCoursesLazyColumn(
    private val streak: State<*>,
    private val itemsByCourse: StateObject,
    private val journeyLocked: State<*>,
    private val premium: State<*>,
    private val courseProgress: StateObject,
    private val onPaywall: () -> Unit,
    private val paywallFlags: Int,
    private val onOpenItem: (Any?) -> Unit,
    private val model: JourneyViewModel,
    private val unlocked: State<*>,
    private val courses: MutableState<*>,
    private val micPermission: PermissionState,
    private val clickable: MutableState<*>,
    private val clickState: JourneyStateHolder,
    private val listState: LazyListState,
    private val pendingAction: State<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { Text("Streak: ${streak.value}", style = MaterialTheme.typography.titleMedium, color = ColorPalette.highlight) }
        if (unlocked.value == true) scope.item { Text("Songs unlocked", color = ColorPalette.highlight) }
        (courses.value as List<Course>).forEachIndexed { courseIndex, course ->
            scope.item(key = course.id) {
                CourseItemComposable(
                    course, courseIndex, journeyLocked as State<Boolean>, premium as State<Boolean>,
                    courseProgress as SnapshotStateMap<String, Int>, onPaywall, paywallFlags, ::start,
                    itemsByCourse as SnapshotStateMap<*, *>
                ).invoke(this, currentComposer, 0)
            }
        }
    }

    private fun start(itemId: String) {
        val item = model.courseJourneys.values.flatten().first { it.id == itemId }
        // The journey keeps no count of free plays; what remains before playing is the microphone
        // permission (1 until it is allowed, then 0), so the handler asks for it first.
        val remaining = if (micPermission.status.isGranted) 0 else 1
        JourneyItemClickHandler2(
            model, item, clickState.isMember, clickState.noGuidance, remaining, clickState.noGuidance, onPaywall, 0,
            pendingAction as MutableState<(() -> Unit)?>, micPermission, onOpenItem, clickable as MutableState<Boolean>, 0
        ).invoke()
    }
}
