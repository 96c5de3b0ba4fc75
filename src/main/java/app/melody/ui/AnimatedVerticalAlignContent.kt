/*
 * A four-argument animated-content callback that branches on a visible Boolean. When visible it
 * emits ContentBlock with the captured playback state; otherwise it emits FallbackBlock with the
 * retry and back callbacks. Each branch runs inside its own replace group, and the modifier fills
 * the width with vertical alignment from Alignments. The captured flags and changed words are
 * repacked into the callee's change-flag argument rather than taken from the call's own argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.animation.AnimatedContentScope as AnimatedScope
import callbacks.QuadFunction
import composables.ScreenComposables
import androidx.compose.runtime.Composer as ComposeRecorder
import androidx.compose.runtime.ComposerImpl as ComposeRecorderImpl
import layout.Alignments
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class FrameContentLambda(
    val selectedIndex: Int,
    val onProgressChange: () -> Unit,
    val position: Int,
    val onPlayPause: () -> Unit,
    val onPartSelected: () -> Unit,
    val playing: Boolean,
    val medium: Boolean,
    val showControls: Boolean,
    val enabled: Boolean,
    val flags: Int,
    val changed: Int,
    val onRetryClick: () -> Unit,
    val onBackClick: () -> Unit,
) : QuadFunction {
    override fun invoke(scopeArg: Any?, visibleArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as AnimatedScope
        val visible = visibleArg as Boolean
        val composer = composerArg as ComposeRecorder
        (changedArg as Number).toInt()
        val base: Modifier = Modifier
        if (visible) {
            val impl = composer as ComposeRecorderImpl
            // The two branches use distinct group keys, so toggling visible replaces the group's
            // contents instead of reusing the other branch's slots.
            impl.startReplaceGroup(-622125248)
            val modifier = paddingOf(
                base.fillMaxWidth()
                    .then(VerticalAlignElement(Alignments.contentAlignment)),
                0.0f,
                8.0f,
                0.0f,
                0.0f,
                13,
            )
            // Remaps the outer change flags onto the parameter slots of ContentBlock.
            val changedShl3 = changed shl 3
            // Nine disjoint masks pick 3-bit groups, so each source group lands in its own field
            // of the result. For example, flags 0x1000 yields 0x8 through (flags shr 9) and 0xe,
            // and changed 0x2 yields 0x10 through changedShl3 and 0x70, giving 0x18 together.
            val flagsShr6 = flags shr 6
            val flagsShl12 = flags shl 12
            // The trailing 0 is the default mask, so every parameter is passed explicitly.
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
                impl,
                (flagsShr6 and 0x380) or ((flags shr 9) and 0xe) or (changedShl3 and 0x70) or
                    ((flags shr 15) and 0x1c00) or (0xe000 and changedShl3) or (flagsShr6 and 0x70000) or
                    (0x380000 and flagsShl12) or ((flags shl 6) and 0xe000000) or (flagsShl12 and 0x70000000),
                0,
            )
            impl.endReplaceGroup()
        } else {
            val impl = composer as ComposeRecorderImpl
            impl.startReplaceGroup(-622124530)
            val fallbackModifier = base.fillMaxWidth()
                .then(VerticalAlignElement(Alignments.fallbackAlignment))
            // Both fields come from changed shifted right by 3: changed 0x78 gives 0xF, which
            // keeps 0xE through the 0xe mask and 0 through the 0x70 mask.
            val changedShr3 = changed shr 3
            ScreenComposables.FallbackBlock(
                onRetryClick,
                onBackClick,
                fallbackModifier,
                impl,
                (changedShr3 and 0x70) or (changedShr3 and 0xe),
                0,
            )
            impl.endReplaceGroup()
        }
        // The callback's result is Unit, returned as Any?.
        return Unit
    }
}

/** [modifier] padded by [start], [top], [end] and [bottom] dp; [defaults] marks those left to 0, which they are already. */
@Suppress("UNUSED_PARAMETER")
private fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
