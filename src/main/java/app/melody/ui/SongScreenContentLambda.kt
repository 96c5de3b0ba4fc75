/*
 * A restart callback that re-calls SongScreen with the captured arguments and the composer it is
 * given. Two change-flag words are passed, the first with its low bit forced, both through
 * updateChangedFlags, and defaultFlags unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import kotlin.Function3 as ComposableFunction
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import components.SessionComponents
import androidx.compose.runtime.Composer as ComposeRecorder
import androidx.compose.ui.Modifier as UiModifier

class SongFrameLambda(
    val title: String,
    val visible: Boolean,
    val position: Int,
    val progress: Float,
    val modifier: UiModifier?,
    val onDismiss: () -> Unit,
    val header: ComposableFunction<Int, Float, Float, Any?>,
    val footer: ComposableFunction<String, Int, Float, Any?>,
    val enabled: Boolean,
    val onPrimaryClick: (() -> Unit)?,
    val onSecondaryClick: (() -> Unit)?,
    val viewModel: SongViewModel?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Function2<ComposeRecorder, Int, Unit> {
    override fun invoke(composer: ComposeRecorder, changed: Int) {
        // The nullable modifier, click callbacks and viewModel are passed on as captured, null
        // included. The header and footer functions differ only in their first two parameter
        // types, so the order here must follow SongScreen.
        SessionComponents.SongScreen(
            title,
            visible,
            position,
            progress,
            modifier,
            onDismiss,
            header,
            footer,
            enabled,
            onPrimaryClick,
            onSecondaryClick,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags,
        )
    }
}
