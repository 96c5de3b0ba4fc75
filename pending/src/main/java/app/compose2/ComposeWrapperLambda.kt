/*
 * Holds the arguments of one of five composable calls and replays that call when invoked with a
 * composer. Each secondary constructor picks a kind from 0 to 4 and reorders its arguments into
 * the shared slots first, second, third, modifier and enabled. invoke casts the slots back in the
 * order each callee expects. The changed argument of invoke is not used: changedFlags with bit 0
 * set goes through o4_2.s, and defaultFlags passes unchanged.
 */
package app.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.RowItem
import common.Rows
import controls.ActionBars
import forms.FormFields
import panels.PanelRenderer
import theme.PanelColors
import theme.PanelState

/**
 * Merged restart lambdas that call their composable again with the captured
 * arguments and updated change flags.
 */
class ComposeWrapperLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val modifier: Modifier,
    val enabled: Boolean,
    val third: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Kind 4 puts text in first, value in second and onChange in third; it runs through the else
     * branch of invoke, as would any kind outside 0 to 3.
     */
    constructor(
        text: String,
        value: Any?,
        modifier: Modifier,
        enabled: Boolean,
        onChange: Function1<Any?, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(4, text, value, modifier, enabled, onChange, changedFlags, defaultFlags)

    /**
     * Kind 0 puts onClick in first, interactionSource in second and content in third, so the order
     * in the slots differs from this parameter list.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        content: Function2<Composer?, Int, Unit>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, onClick, interactionSource, modifier, enabled, content, changedFlags, defaultFlags)

    /**
     * Kind 2 puts onClick in first even though it comes fourth here, item in second and label in
     * third.
     */
    constructor(
        item: RowItem,
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(2, onClick, item, modifier, enabled, label, changedFlags, defaultFlags)

    /**
     * Kind 1 puts renderer in first, and invoke also uses it as the receiver of render.
     */
    constructor(
        renderer: PanelRenderer,
        state: PanelState,
        modifier: Modifier,
        colors: PanelColors,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, renderer, state, modifier, enabled, colors, changedFlags, defaultFlags)

    /**
     * Kind 3 puts the three actions in first, second and third, in order.
     */
    constructor(
        enabled: Boolean,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        tertiaryAction: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(3, primaryAction, secondaryAction, modifier, enabled, tertiaryAction, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> IconButtons.iconButton(
                first as () -> Unit, modifier, enabled, second as MutableInteractionSource,
                third as Function2<Composer?, Int, Unit>, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changedFlags or 1), defaultFlags
            )
            1 -> (first as PanelRenderer).render(
                second as PanelState, modifier, third as PanelColors, enabled, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changedFlags or 1), defaultFlags
            )
            2 -> Rows.selectableRow(
                second as RowItem, third as String, enabled, first as () -> Unit, modifier, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changedFlags or 1), defaultFlags
            )
            3 -> ActionBars.actionBar(
                enabled, first as () -> Unit, second as () -> Unit, third as () -> Unit, modifier, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changedFlags or 1), defaultFlags
            )
            else -> FormFields.formField(
                first as String, second, modifier, enabled, third as Function1<Any?, Unit>, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changedFlags or 1), defaultFlags
            )
        }
    }
}
