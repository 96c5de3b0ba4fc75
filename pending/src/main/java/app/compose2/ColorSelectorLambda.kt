/*
 * Picks one color for the current composition from a color set captured in state, ranked disabled,
 * then error, then focused, then unfocused, with focus read from interactionSource. Both branches
 * open two nested replaceable groups and pass the chosen color with the composer to q0.c0. They
 * then close the inner group, read the result's value as a Color, and close the outer group before
 * returning it.
 */
package app.compose2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import interactions.InteractionStates
import theme.ColorSchemeState

/**
 * Merged composable color lambdas. Each one picks the disabled, error, focused or
 * unfocused color of its color set and returns it through remembered state.
 */
class ColorSelectorLambda(
    catchType: Int,
    val interactionSource: InteractionSource,
    val state: Any,
    val enabled: Boolean,
    val isError: Boolean
) : kotlin.jvm.internal.Lambda<Any>(3), Function3<Any?, Composer, Int, Any> {
    /**
     * 0 selects the DefaultColorScheme branch, which needs a FocusState as the invoke value; any
     * other number selects the ColorSchemeState branch, which ignores that value.
     */
    val kind: Int = catchType
    override fun invoke(value: Any?, composer: Composer, changed: Int): Any {
        return when (kind) {
            0 -> {
                val focusState = value as FocusState
                // The group keys are fixed numbers, and each start here is matched by an end in
                // the same branch, the inner group closing first.
                composer.startReplaceableGroup(697243846)
                val colors = state as DefaultColorScheme
                // an empty unfocused field never shows the error color
                val error = if (focusState == FocusState.UnfocusedEmpty) false else isError
                composer.startReplaceableGroup(727091888)
                val focused = InteractionStates.collectFocused(interactionSource, composer, 0)
                // For example, if enabled and isError are true and the focus state is
                // UnfocusedEmpty, the result is the focused or unfocused color, because error was
                // forced to false above; a disabled field gets the disabled color whatever the
                // other flags say.
                val color = if (!enabled) {
                    colors.disabledColor
                } else if (error) {
                    colors.errorColor
                } else if (focused.value) {
                    colors.focusedColor
                } else {
                    colors.unfocusedColor
                }
                val animated = com.google.android.gms.internal.measurement.q0.c0(color, composer)
                composer.endReplaceableGroup()
                val current = animated.value as Color
                composer.endReplaceableGroup()

                current
            }

            else -> {
                composer.startReplaceableGroup(-502832279)
                val state = state as ColorSchemeState
                composer.startReplaceableGroup(1167161306)
                val focused = InteractionStates.collectFocused(interactionSource, composer, 0)
                val color = if (!enabled) {
                    state.disabledColor
                } else if (isError) {
                    state.errorColor
                } else if (focused.value) {
                    state.focusedColor
                } else {
                    state.unfocusedColor
                }
                val animated = com.google.android.gms.internal.measurement.q0.c0(color, composer)
                composer.endReplaceableGroup()
                val current = animated.value as Color
                composer.endReplaceableGroup()

                current
            }
        }
    }
}
