package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.compose.render
import app.dalteza.ScreenContentLambda

/**
 * A message (the paywall's failed purchase): an icon ([iconRes], 0 for none), [title] and [message] in the error colour,
 * and OK, which runs [onConfirm]; Close, when [onDismiss] differs from it, runs [onDismiss].
 * app.dalteza.ScreenContentLambda 0 restarts it.
 */
fun MessageCard(
    iconRes: Int, title: String, message: String, modifier: Modifier, onConfirm: () -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-1791234121)
    restartComposer.render {
        Column(modifier) {
            if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null)
            Text("$title\n$message", color = MaterialTheme.colorScheme.error)
            Row {
                TextButton(onClick = onConfirm) { Text("OK") }
                if (onDismiss !== onConfirm) TextButton(onClick = onDismiss) { Text("Close") }
            }
        }
    }
    restartComposer.endRestartGroup()?.updateScope(ScreenContentLambda(iconRes, title, message, modifier, onConfirm, onDismiss, changed, defaults))
}
