/*
 * Composes one of three pieces by kind: kind 0 provides a toolbar value through LocalProviders and
 * hands a kind-0 ComposableContentLambda, wrapped by q0.v, to m4_2.j, kind 1 draws a
 * SwitchIndicator and every other kind a RadioIndicator, both with an outline shape. The fields
 * are untyped and filled differently by the two constructors, and invoke casts them back per kind.
 */
package app.ui

import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import drawing.OutlineShape
import interaction.InteractionState
import interaction.MutableInteractionState
import material3.RadioIndicator
import material3.SwitchColors
import material3.SwitchIndicator
import platform.LocalProviders
import platform.ToolbarValue
import runtime.UiComposer
import runtime.UiComposerImpl
import ui.UiModifier

// Kind 0 provides the toolbar value around a selection handle; kinds 1 and 2 draw indicators with a shape.
class ComposableSwitchLambda : (Any?, Any?) -> Unit {
    private val kind: Int
    private val primary: Any
    private val secondary: Any
    private val selected: Boolean
    /**
     * Holds the HandlePosition for kind 0 and the OutlineShape for every other kind.
     */
    private val extra: Any
    private val enabled: Boolean

    /**
     * Always builds kind 0; its modifier, selected, handle and enabled values are passed on
     * unchanged to the nested ComposableContentLambda.
     */
    constructor(toolbar: ToolbarValue, modifier: UiModifier, selected: Boolean, handle: HandlePosition, enabled: Boolean) {
        this.kind = 0
        this.primary = toolbar
        this.secondary = modifier
        this.selected = selected
        this.extra = handle
        this.enabled = enabled
    }

    constructor(
        selected: Boolean,
        enabled: Boolean,
        interaction: InteractionState,
        colors: SwitchColors,
        shape: OutlineShape,
        kind: Int,
    ) {
        this.kind = kind
        this.selected = selected
        this.enabled = enabled
        this.primary = interaction
        this.secondary = colors
        this.extra = shape
    }

    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
    }

    fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                val provided = LocalProviders.toolbar.provides(primary as ToolbarValue)
                val modifier = secondary as UiModifier
                val handle = extra as HandlePosition
                // The handle content is not composed here directly; it is wrapped by q0.v with the
                // key -1338858912 and passed to m4_2.j together with the provided toolbar value.
                m4_2.j(
                    provided,
                    q0.v(composer, -1338858912, ComposableContentLambda(modifier, selected, handle, enabled)),
                    composer, 56,
                )
            }
            1 -> {
                // Kinds 1 and 2 mask with 3: changed 2 or 6 may skip, while changed 1 or 3 always
                // recomposes.
                if ((changed and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                // primary is cast to MutableInteractionState here, stricter than the
                // InteractionState the constructor accepts, so kind 1 needs a mutable instance or
                // the cast throws.
                SwitchIndicator.DEFAULT.Indicator(
                    selected, enabled, primary as MutableInteractionState, secondary as SwitchColors,
                    extra as OutlineShape, 0.0f, 0.0f, composer, 12582912, 96,
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                RadioIndicator.DEFAULT.Indicator(
                    selected, enabled, primary as InteractionState, secondary as SwitchColors,
                    extra as OutlineShape, composer, 196608, 0,
                )
            }
        }
    }
}
