/*
 * Finds the window that hosts the current composition and remembers a WindowStatusBarTarget for
 * it.
 */
package app.statusbar

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object StatusBarHelper {
    val transformColorForLightContent: (Color) -> Color = f7.a_2.n

    val defaultScrimColor: Color = Color(0f, 0f, 0f, 0.3f)

    @Composable
    fun rememberStatusBarController(): WindowStatusBarTarget {
        val baseView = LocalView.current
        // Dialog window first, otherwise the window of the hosting activity
        val window = (baseView.parent as? DialogWindowProvider)?.window
            ?: generateSequence(LocalView.current.context) {
                when (it) {
                    is Activity -> null
                    is ContextWrapper -> it.baseContext
                    else -> null
                }
            }.last().let { context ->
                (context as? Activity)?.window
            }

        // Keyed on the view and the window, so a new target and controller are built only when
        // either changes.
        return remember(LocalView.current, window) {
            WindowStatusBarTarget(
                hostView = baseView,
                window = window
            )
        }
    }
}
