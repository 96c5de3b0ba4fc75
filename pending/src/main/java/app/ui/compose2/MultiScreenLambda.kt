@file:Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package app.ui.compose2

import android.content.Context
import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.ExposedDropdownMenuBoxScopeImpl
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.ViewModelCallback
import celebration.ArtistGridContent
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import common.CommonUi
import components.Buttons
import feedback.FeedbackOption
import feedbackui.FeedbackComposables
import journey.JourneyResumeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppFonts

/**
 * One callable serving several screens. caseIndex picks the screen, and each case casts the
 * untyped fields to different types, so a field's meaning depends on the case. Case 3 is a
 * lifecycle observer. Every other index runs composable content.
 */
class MultiScreenLambda(
    val owner: Any?,
    val model: Any?,
    val callback: Any?,
    val label: Any?,
    val function: Any?,
    val items: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Builds case 2 with the screen name fixed. Note the swap: function1 is stored in callback and
     * function in the function field, and CourseFeedbackContent reads them back that way.
     */
    constructor(
        modifier: Modifier,
        model: CourseFeedbackViewModel,
        function: () -> Unit,
        list: List<*>,
        function1: Function1<*, *>,
    ) : this(modifier, model, function1, "HowIsLessonScreen", function, list, 2)

    // A composable lambda is compiled to a function of the composer and its change flags.
    private val composableContent: @Composable () -> Unit = { invoke() }

    /**
     * Expects (LifecycleOwner, Lifecycle.Event) for case 3 and (Composer, changed flags)
     * otherwise. Any other pair fails with ClassCastException.
     */
    override fun invoke(value: Any?, arg: Any?) {
        when (caseIndex) {
            3 -> onLifecycleEvent(value as LifecycleOwner, arg as Lifecycle.Event)
            else -> (composableContent as (Composer, Int) -> Unit).invoke(value as Composer, (arg as Number).toInt())
        }
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event other than ON_RESUME is ignored. On each resume the flag in callback is set
        // and the resume task is launched, whether or not a reload happens.
        if (event == Lifecycle.Event.ON_RESUME) {
            (callback as MutableState<Boolean>).value = true
            val viewModel = owner as JourneyViewModel
            val hasFullAccess = viewModel.cheatsManager.isEnabled(Cheat.UnlockAllLevels) || viewModel.accountManager.isPremium
            val unlockedState = viewModel.unlockedState
            // Reload the journeys once a pending unlock applies to a user with full access.
            if (unlockedState.value && hasFullAccess) {
                // Cleared before reloading, so a later resume does not reload again unless the
                // flag is set once more.
                unlockedState.value = false
                viewModel.loadCourseJourneys()
            }
            (model as CoroutineScope).launch(block = JourneyResumeTask(label, function, items, null))
        }
    }

    @Composable
    operator fun invoke() {
        // Any index other than 0, 1 and 2 shows the speech celebration screen.
        when (caseIndex) {
            0 -> AnimatedContentItem()
            1 -> DropdownMenuContentItem()
            2 -> CourseFeedbackContent()
            else -> SpeechCelebrationContent()
        }
    }

    @Composable
    private fun AnimatedContentItem() {
        val transitionSpec = callback as (ContentTransitionScope) -> ContentTransform
        val rootScope = label as ContentTransitionScope
        // Computed once and kept across recompositions, so the enter transition and layout
        // transform always come from the first spec result.
        val specOnEnter = remember { transitionSpec(rootScope) }
        val transition = owner as Transition<Any?>
        val isSegmentTarget = transition.segment.targetState == model
        // Recomputed only when this item gains or loses segment-target status. The item being
        // animated in gets no exit transition.
        val exit = remember(isSegmentTarget) {
            if (transition.segment.targetState == model) ExitTransition.None else transitionSpec(rootScope).initialContentExit
        }
        // One ChildData is kept for the item's lifetime. isTarget is refreshed below on every
        // recomposition instead of rebuilding it.
        val childData = remember { ChildData(model == transition.targetState) }
        val enter = specOnEnter.targetContentEnter
        val layoutModifier = Modifier.layout(TransformLayout(0, specOnEnter))
        childData.isTarget = model == transition.targetState
        val itemModifier = layoutModifier.then(childData)
        // Visibility comes from matching the transition's states against this item's model.
        val visible = TargetStateMatcher(0, model)
        // Rebuilt only when the exit transition changes.
        val shouldDispose = remember(exit) { ExitDisposeCheck(0, exit) }
        AnimatedEnterExitImpl(
            transition,
            visible,
            itemModifier,
            enter,
            exit,
            shouldDispose,
            content = composableLambda(
                currentComposer,
                -616195562,
                true,
                AnimatedItemContent(rootScope, model, function as SnapshotStateList<Any?>, items as Function4<*, *, *, *, *>, 0),
            ) as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }

    @Composable
    private fun DropdownMenuContentItem() {
        val boxScope = label as ExposedDropdownMenuBoxScopeImpl
        // Menu height and anchor width are held in pixels. The box's density turns them into dp,
        // so the menu's height is capped and its width matches the anchor.
        val menuHeight = boxScope.menuHeight.intValue
        val density = boxScope.density
        DropdownMenuContent(
            owner as MutableTransitionState<Boolean>,
            model as MutableState<TransformOrigin>,
            callback as ScrollState,
            (function as Modifier)
                .heightIn(max = with(density) { menuHeight.toDp() })
                .width(with(density) { boxScope.anchorWidth.intValue.toDp() }),
            items as @Composable ColumnScope.() -> Unit,
        )
    }

    @Composable
    private fun CourseFeedbackContent() {
        val boxModifier = (owner as Modifier).fillMaxSize()
        val viewModel = model as CourseFeedbackViewModel
        val screenName = label as String
        val onClose = function as () -> Unit
        val options = items as List<FeedbackOption>
        val onOptionSelected = callback as Function1<*, *>
        Box(boxModifier) {
            Buttons.CloseButton(
                ViewModelCallback(viewModel, screenName, onClose, 7),
                Modifier.align(Alignment.TopEnd).padding(16.dp).size(32.dp),
            )
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "How is this course so far?",
                    Modifier,
                    style = TextStyle(
                        color = AppColors.primaryText,
                        fontSize = CommonUi.textSp(24),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.text,
                    ),
                )
                Spacer(Modifier.height(28.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // One button per option, in list order. An empty list leaves the row empty.
                    for (option in options) {
                        FeedbackComposables.FeedbackOptionButton(
                            option,
                            Modifier.padding(8.dp),
                            onClick = w.o0_2(viewModel, option, screenName, onOptionSelected, 4),
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun SpeechCelebrationContent() {
        val columnModifier = Modifier.fillMaxSize().background(AppColors.background)
        val title = owner as String
        val artists = model as List<*>
        val context = callback as Context
        val viewModel = label as SpeechCelebrationViewModel
        val screenName = function as String
        val onContinue = items as () -> Unit
        Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // The empty Spacer's top padding acts as an 80 dp gap above the heading.
            Spacer(Modifier.padding(top = 80.dp))
            Text(
                "Artists who share your vocal range",
                color = AppColors.primaryText,
                fontSize = CommonUi.textSp(20),
                fontFamily = AppFonts.text,
            )
            Text(
                title,
                Modifier.fillMaxWidth(),
                color = AppColors.primaryText,
                fontSize = CommonUi.textSp(56),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.display,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.padding(top = 30.dp))
            // weight(1f) gives the three-column grid only the height left after the texts and the
            // button, so the button stays on screen however many artists there are.
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1.0f), content = ArtistGridContent(artists, 5, context))
            Buttons.PrimaryButton(
                "CONTINUE",
                Modifier.fillMaxWidth().padding(16.dp),
                onClick = ViewModelCallback(viewModel, screenName, onContinue, 18),
            )
        }
    }
}
