package journey

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The journey's work on each resume, launched by its lifecycle observer (app.ui.compose2.MultiScreenLambda 3): the
 * courses' rings are recounted from their items ([label], the JourneyViewModel), and the list ([function]) scrolls
 * back to the streak ([items]) as on the journey's start, unless the do-not-scroll cheat is on. [completion] is the
 * decompiled form's continuation and goes unused.
 */
class JourneyResumeTask(
    private val label: Any?,
    private val function: Any?,
    private val items: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = label as JourneyViewModel
        viewModel.updateCourseProgress()
        // As CountdownCoroutine on the journey's start: item streak - 1, unless the cheat holds.
        if (!viewModel.doNotScrollState.value) (function as LazyListState).scrollToItem((items as State<Int>).value - 1)
    }
}
