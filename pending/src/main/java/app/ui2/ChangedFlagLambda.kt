/*
 * Stores every argument of one ChangedFlagRenderer.render call so the composition can replay it
 * later as a (Composer, Int) lambda. invoke ignores its own changed value. Instead it passes flags
 * with bit 0 set, and pageFlags, each through o4_2.s, and hands over extraFlags unchanged.
 */
package app.ui2

import app.ranges.ValueRange
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.google.android.gms.internal.measurement.o4_2

class ChangedFlagLambda(
    val strokeWidth: Float,
    val content: (Any?) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val colors: ScreenState,
    val shape: MutableInteractionSource,
    val elevation: Int,
    val leadingIcon: Function3<*, *, *, *>,
    val trailingIcon: Function3<*, *, *, *>,
    val interactionSource: ValueRange,
    val flags: Int,
    val pageFlags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ChangedFlagRenderer.render(
            strokeWidth, content, modifier, enabled, onClick, colors, shape, elevation,
            leadingIcon, trailingIcon, interactionSource, composer,
            o4_2.s(flags or 1), o4_2.s(pageFlags), extraFlags
        )
    }
}
