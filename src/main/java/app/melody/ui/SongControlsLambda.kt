/*
 * A restart callback that re-calls ContentBlock with the captured arguments and the composer it is
 * given. The captured changedFlags, not the changed argument, supply the flags: the low bit is
 * forced on, the result passes through Compose runtime's updateChangedFlags, and defaultFlags goes
 * through unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.runtime.updateChangedFlags
import composables.ScreenComposables
import androidx.compose.runtime.Composer as ComposeRecorder
import androidx.compose.ui.Modifier as UiModifier

class ContentFrameLambda(
    val selectedIndex: Int,
    val onProgressChange: () -> Unit,
    val position: Int,
    val onPlayPause: () -> Unit,
    val onPartSelected: () -> Unit,
    val playing: Boolean,
    val medium: Boolean,
    val modifier: UiModifier,
    val showControls: Boolean,
    val enabled: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<ComposeRecorder, Int, Unit> {
    override fun invoke(composer: ComposeRecorder, changed: Int) {
        // The arguments are positional, and several share a type, such as the three () -> Unit
        // callbacks and the two Booleans pairs, so a swap still compiles.
        ScreenComposables.ContentBlock(
            selectedIndex,
            onProgressChange,
            position,
            onPlayPause,
            onPartSelected,
            playing,
            medium,
            modifier,
            showControls,
            enabled,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
