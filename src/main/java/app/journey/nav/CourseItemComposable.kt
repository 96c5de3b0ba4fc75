/*
 * Renders one course row in a lazy list by turning a Course, its list position and shared snapshot
 * state into CourseHeader arguments. Because prevCompletedState, unlockedState and completions are
 * read inside invoke, the row recomposes when any of them changes.
 */
package app.journey.nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.melnora.simplysingdroid.model.journey.Course
import composables.ComposableFunctionLambda
import courses.CourseHeader

class CourseItemComposable(
    val course: Course,
    val index: Int,
    val prevCompletedState: State<Boolean>,
    val unlockedState: State<Boolean>,
    val completions: SnapshotStateMap<String, Int>,
    val onClick: () -> Unit,
    val flags: Int,
    val onCourseSelected: (String) -> Unit,
    val progressByCourse: SnapshotStateMap<*, *>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        // Skip recomposition when nothing relevant changed
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val name = this.course.name
        val subtitle = this.course.subtitle
        val prevCompleted = this.prevCompletedState
        val position = this.index
        // Row 0 never has a completed previous row and is always selectable. At index 2 with
        // prevCompleted true the row is not selectable; at index 1 unlockedState can still make it
        // selectable.
        val hasCompletedPrevious = position > 0 && prevCompleted.value
        val isSelectable = position == 0 || !prevCompleted.value || (position == 1 && this.unlockedState.value)
        val integer = this.completions.get(this.course.id)
        // A course whose id is absent from completions counts as 0.
        val completedCount = integer ?: 0
        // Only bits 16 to 18 of flags reach CourseHeader, since 458752 is 0x70000.
        CourseHeader(
            name,
            subtitle,
            hasCompletedPrevious,
            isSelectable,
            completedCount,
            this.onClick,
            ComposableFunctionLambda(this.onCourseSelected, this.progressByCourse, this.course, 10),
            composer,
            this.flags and 458752
        )
    }
}
