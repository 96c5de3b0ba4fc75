/*
 * Runs the content with launcher provided through the composition local z1_2.b, so composables
 * inside it can read the launcher.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.app.j0_2

class PermissionLauncherContent(
    val launcher: j0_2,
    val content: @Composable () -> Unit,
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(z1_2.b provides launcher, content = content)
    }
}
