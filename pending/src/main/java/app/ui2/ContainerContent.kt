/*
 * Wraps the content in a Box picked by variant. Variants 0 and 1 give it a minimum width from
 * u0.k_2. Any other value tags it with layout id "Container" and passes its minimum constraints on
 * to the content.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

class ContainerContent(
    val content: @Composable () -> Unit,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Box(modifier = Modifier.defaultMinSize(minWidth = u0.k_2.i)) { content() }
            1 -> Box(modifier = Modifier.defaultMinSize(minWidth = u0.k_2.l)) { content() }
            else -> Box(modifier = Modifier.layoutId("Container"), propagateMinConstraints = true) { content() }
        }
    }
}
