package composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.journey.nav.AnimateProgressCoroutine
import app.journey.nav.LevelBadgeContent
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.journey.Course
import com.melnora.simplysingdroid.model.journey.JourneyItem

/**
 * A content lambda of the journey screen. The first commit holds only its call sites (R8 merged its
 * cases into one class, which is missing); this is the case the built code constructs:
 *
 * kind 10 (CourseItemComposable, the content of a course's header): the journey items of [course], as
 * [itemsByCourse] (the view model's courseJourneys) holds them, each with its name and its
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

    override fun invoke(composer: Composer, changed: Int) = composer.render {
        val items = itemsByCourse[course?.id] as? List<*> ?: emptyList<Any>()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items.filterIsInstance<JourneyItem>()) {
                Row(
                    Modifier.fillMaxWidth().background(ColorPalette.darkSecondary).padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(item.displayName, Modifier.weight(1f), color = ColorPalette.backgroundPrimaryFont)
                    val progressAnim = remember(item.id) { Animatable(item.progress.toFloat()) }
                    val lastSaved = remember(item.id) { mutableIntStateOf(item.progress) }
                    LaunchedEffect(item.progress) {
                        AnimateProgressCoroutine(item.progress, progressAnim, lastSaved)
                        lastSaved.intValue = item.progress
                    }
                    val badge = LevelBadgeContent(false, item.enabled, null, { onItemSelected(item.id) }, 0, progressAnim)
                    AnimatedContent(item.progress, label = "level badge") { progress ->
                        badge(this, progress, currentComposer, 0)
                    }
                }
            }
        }
    }
}
