/*
 * Composes one of three pieces by kind: kind 0 adds semantics from a TextEncodingLambda to a
 * modifier and passes it with a PositionProvider to m0_2.k, kind 1 draws a ToggleIndicator and
 * every other kind a SwitchIndicator. The constructors store different types in the untyped
 * primary and secondary fields, and invoke casts them back by kind.
 */
package app.ui

import com.google.android.gms.internal.measurement.m0_2
import animation.PositionProvider
import interaction.InteractionState
import material.ToggleColors
import material.ToggleIndicator
import material3.SwitchColors
import material3.SwitchIndicator
import runtime.UiComposer
import runtime.UiComposerImpl
import semantics.SemanticsModifiers
import ui.UiModifier

// Kind 0 draws a selection handle; kinds 1 and 2 draw toggle indicators.
class ComposableContentLambda : (Any?, Any?) -> Unit {
    /**
     * The second constructor fixes this at 0; with the first, every value but 0 and 1 reaches the
     * SwitchIndicator branch.
     */
    private val kind: Int
    private val selected: Boolean
    private val enabled: Boolean
    private val primary: Any
    private val secondary: Any

    constructor(kind: Int, interaction: InteractionState, colors: Any, selected: Boolean, enabled: Boolean) {
        this.kind = kind
        this.selected = selected
        this.enabled = enabled
        this.primary = interaction
        this.secondary = colors
    }

    constructor(modifier: UiModifier, selected: Boolean, handle: HandlePosition, enabled: Boolean) {
        this.kind = 0
        this.primary = modifier
        this.selected = selected
        this.secondary = handle
        this.enabled = enabled
    }

    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
    }

    fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal exactly 2 and the composer can skip:
                // changed 6 gives 6 and 0xb = 2, while changed 3 gives 3 and recomposes.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                val handle = secondary as HandlePosition
                // selected reaches TextEncodingLambda as its third argument, so it picks the value
                // 1 or 3 in the stored HandleInfo, while enabled picks SelectionStart or
                // SelectionEnd.
                val isStart = selected
                m0_2.k(
                    SemanticsModifiers.semantics(
                        primary as UiModifier, false,
                        TextEncodingLambda(handle, enabled, isStart),
                    ),
                    PositionProvider(12, handle), isStart, composer, 0,
                )
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                ToggleIndicator.DEFAULT.Indicator(
                    selected, enabled, primary as InteractionState, secondary as ToggleColors,
                    null, 0.0f, 0.0f, composer, 12582912, 112,
                )
            }
            else -> {
                // This branch masks with 3 rather than 0xb, so changed 10 gives 2 here and may
                // skip, while the 0xb mask would give 10.
                if ((changed and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                SwitchIndicator.DEFAULT.Indicator(
                    selected, enabled, primary as InteractionState, secondary as SwitchColors,
                    null, 0.0f, 0.0f, composer, 12582912, 112,
                )
            }
        }
    }
}
