/*
 * Stores the arguments for one of two button composables and replays them when Content is
 * composed. The secondary constructor that is called fixes the private index. A plain () -> Unit
 * content gives 0, which routes to SessionScreens.ActionRow. A @Composable content gives 1, which
 * routes to SessionComponents.ContentButton. The content is kept as Any and cast back inside
 * Content, so the index and the lambda's kind must always match. flag holds the modifier that
 * callers pass in.
 */
package app.journey.nav

import androidx.compose.runtime.Composable
import app.components.SessionComponents
import app.screens.SessionScreens
import androidx.compose.ui.Modifier as m_2

class ButtonContent private constructor(
    private val index: Int,
    private val alignment: Int,
    private val flag: m_2,
    private val label: String,
    private val isFilled: Boolean,
    private val enabled: () -> Unit,
    private val content: Any,
    private val changed: Int,
    private val defaults: Int
) {

    /**
     * Index 0: the parameter order (String, Boolean, Modifier, Int, …) differs from the other
     * constructor, so overload resolution picks the route from the argument types.
     */
    constructor(label: String, isFilled: Boolean, modifier: m_2, alignment: Int, enabled: () -> Unit, content: () -> Unit, changed: Int, defaults: Int) : this(
        index = 0,
        alignment = alignment,
        flag = modifier,
        label = label,
        isFilled = isFilled,
        enabled = enabled,
        content = content,
        changed = changed,
        defaults = defaults
    )

    /**
     * Index 1: starts with the Int alignment and the Modifier, and takes the content as a
     * composable lambda.
     */
    constructor(alignment: Int, modifier: m_2, content: @Composable () -> Unit, label: String, isFilled: Boolean, enabled: () -> Unit, changed: Int, defaults: Int) : this(
        index = 1,
        alignment = alignment,
        flag = modifier,
        label = label,
        isFilled = isFilled,
        enabled = enabled,
        content = content,
        changed = changed,
        defaults = defaults
    )

    @Composable
    fun Content() {
        // Each cast only holds because index was set by the matching constructor.
        when (index) {
            0 -> SessionScreens.ActionRow(
                label,
                isFilled,
                flag,
                alignment,
                enabled,
                content as () -> Unit
            )

            else -> {
                SessionComponents.ContentButton(
                    alignment,
                    flag,
                    content as @Composable () -> Unit,
                    label,
                    isFilled,
                    enabled
                )
            }
        }
    }
}
