package app.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.render

/**
 * The content that the app's dialogs share (Compose's composable singletons of a dialog): [DEFAULT], the label of
 * a dialog's one button when its caller leaves it to the default, "OK" (app.components.CommonComponents.MessageDialog),
 * held as a composable lambda by app/compose/LayoutDefaults.
 */
object DialogSpec {
    @JvmField
    val DEFAULT: (Composer, Int) -> Unit = { composer, _ -> composer.render { Text("OK") } }
}
