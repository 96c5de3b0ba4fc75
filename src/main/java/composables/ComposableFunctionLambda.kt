package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.journey.journeyScreen
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.journey.Course
import com.melnora.simplysingdroid.model.journey.JourneyItem

/**
 * A content lambda of the journey screen. The first commit holds only its call sites (R8 merged its
 * cases into one class, which is missing); these are the cases the built code constructs:
 *
 * kind 10 (CourseItemComposable, the content of a course's header): the journey items of [course], as
 * [itemsByCourse] (the view model's courseJourneys) holds them, in app.journey.journeyScreen (restarted
 * by the first commit's JourneyScreenLambda): each with its name (bold for the one in progress) and its
 * LevelBadgeContent: START while at 0 (dimmed while the item is not enabled), the ring while under
 * 100 (AnimateProgressCoroutine moves it), the badge at 100. START hands the item's id to
 * [onItemSelected].
 */
class ComposableFunctionLambda(
    private val onItemSelected: (String) -> Unit,
    private val itemsByCourse: SnapshotStateMap<*, *>,
    private val course: Course?,
    private val kind: Int,
    private val coursesState: State<*>? = null,
    private val onLoaded: ((Any) -> Unit)? = null,
) : (Composer, Int) -> Unit, () -> Unit {
    /**
     * Kind 9 (the journey's load, run once per view model by JourneyViewModelLoadCoroutine): once the courses of
     * [coursesState] are there, [onLoaded] gets the items [itemsByCourse] holds for them.
     */
    constructor(coursesState: State<*>, itemsByCourse: SnapshotStateMap<*, *>, onLoaded: (Any) -> Unit, kind: Int) :
        this({}, itemsByCourse, null, kind, coursesState, onLoaded)

    override fun invoke() {
        val courses = (coursesState?.value as? List<*>)?.filterIsInstance<Course>() ?: return
        onLoaded?.invoke(courses.associate { it.id to itemsByCourse[it.id] })
    }

    override fun invoke(composer: Composer, changed: Int) {
        val items = itemsByCourse[course?.id] as? List<*> ?: emptyList<Any>()
        // The item in progress: the first not finished.
        val current = items.filterIsInstance<JourneyItem>().indexOfFirst { it.progress < 100 }
        val colors = mapOf("row" to ColorPalette.darkSecondary, "text" to ColorPalette.backgroundPrimaryFont)
        journeyScreen(
            0, items, current, 1f, Modifier.fillMaxWidth(), true, 8L, 12L, colors, { _: Any?, _: Any? -> }, 16L, 24L, 1f,
            true, true, onItemSelected, composer, 0, 0, 0
        )
    }
}
