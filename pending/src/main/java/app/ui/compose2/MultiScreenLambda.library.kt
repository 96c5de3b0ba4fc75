// The first-commit text of MultiScreenLambda.kt's library cases, which wait here: case 0 is animation's
// AnimatedContent item (AnimatedEnterExitImpl over the transition's target state), case 1 material3's
// ExposedDropdownMenu content (DropdownMenuContent sized by the box's anchor). Each block gives its imports and body.

import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.ExposedDropdownMenuBoxScopeImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.layout

            /**
             * The branch order fixes how an index maps to its item: 0 builds an animated content
             * item and 1 builds the dropdown menu content.
             */
            0 -> AnimatedContentItem()
            1 -> DropdownMenuContentItem()

    @Composable
    private fun AnimatedContentItem() {
        // The spec is first evaluated inside remember on the next lines, so the enter side of the
        // transform is fixed at this item's first composition and not recomputed afterwards.
        val transitionSpec = callback as (ContentTransitionScope) -> ContentTransform
        val rootScope = label as ContentTransitionScope
        val specOnEnter = remember { transitionSpec(rootScope) }
        val transition = owner as Transition<Any?>
        // The exit transition is keyed on this flag, so it is rebuilt only when this item starts
        // or stops matching the segment's target; while it matches, it gets no exit, and otherwise
        // the spec is evaluated again for its exit.
        val isSegmentTarget = transition.segment.targetState == model
        val exit = remember(isSegmentTarget) {
            if (transition.segment.targetState == model) ExitTransition.None else transitionSpec(rootScope).initialContentExit
        }
        val childData = remember { ChildData(model == transition.targetState) }
        val enter = specOnEnter.targetContentEnter
        val layoutModifier = Modifier.layout(TransformLayout(0, specOnEnter))
        childData.isTarget = model == transition.targetState
        val itemModifier = layoutModifier.then(childData)
        val visible = TargetStateMatcher(0, model)
        // Keying on exit means a new exit transition gets a new dispose check instead of reusing
        // one made for the old exit.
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
        // Height and anchor width are stored as integers and converted with the box's density:
        // heightIn caps the menu at the measured height, and width sets the menu to the anchor's
        // width.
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

