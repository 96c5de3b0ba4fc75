@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer as ComposeRecorder
import features.SessionScreens
import androidx.compose.ui.Modifier as UiModifier

/**
 * A restart callback that re-calls SongLayout with the captured arguments and the composer it is
 * given. Three change-flag words cover the parameters; only the first gets its low bit forced, all
 * three pass through updateChangedFlags, and the single default mask goes through unchanged. The
 * content function is forwarded untouched for SongLayout to invoke.
 */
class SongLayoutLambda(
    val scrollFraction: Float,
    val headerOffset: Float,
    val menuExpanded: Boolean,
    val selectedIndex: Int,
    val parts: List<*>,
    val partIndex: Int,
    val zoom: Float,
    val lines: List<*>,
    val lineIndex: Int,
    val lineCount: Int,
    val labels: Map<*, *>,
    val onOptionsClick: () -> Unit,
    val onBackClick: () -> Unit,
    val onRecordClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onPartSelected: Function1<*, *>,
    val onSaveClick: () -> Unit,
    val onMenuDismiss: () -> Unit,
    val content: Function2<*, *, *>,
    val modifier: UiModifier,
    val retryVisible: Boolean,
    val onRetryClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val defaultFlags: Int,
) : Function2<ComposeRecorder, Int, Unit> {
    override fun invoke(composer: ComposeRecorder, changed: Int) {
        // The arguments are positional and must follow SongLayout's order. Runs of same-typed
        // values, such as the Float pair, the Int indexes and the () -> Unit callbacks, would
        // still compile if swapped, and the flag words describe parameters by position.
        SessionScreens.SongLayout(
            scrollFraction,
            headerOffset,
            menuExpanded,
            selectedIndex,
            parts,
            partIndex,
            zoom,
            lines,
            lineIndex,
            lineCount,
            labels,
            onOptionsClick,
            onBackClick,
            onRecordClick,
            onDeleteClick,
            onPartSelected,
            onSaveClick,
            onMenuDismiss,
            content,
            modifier,
            retryVisible,
            onRetryClick,
            onCloseClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            updateChangedFlags(changedFlags2),
            defaultFlags,
        )
    }
}
