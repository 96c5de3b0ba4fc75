package cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.render
import app.session.SessionComponents
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import app.talbevan.ui.CardVariant
import app.talbevan.ui.TalbeVanCardHeaderLambda
import app.theme.ColorPalette

/**
 * A voice check's message card (the range steps' error dialog): [title] (in the highlight colour
 * for an error), [subtitle], an optional [hint] and icon ([iconRes], 0 for none), [label]'s button
 * running [onConfirm] and, when [onDismiss] differs from it, a Close running [onDismiss].
 * TalbeVanCardHeaderLambda restarts it.
 */
fun SpeechCheckCard(
    status: CardVariant, title: String, subtitle: String, label: String, hint: String, iconRes: Int,
    onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer?, changed: Int, defaults: Int
) {
    val restartComposer = composer!!.startRestartGroup(1630475125)
    restartComposer.render {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null)
                Text(
                    title, style = MaterialTheme.typography.titleMedium,
                    color = if (status == CardVariant.Error) ColorPalette.highlight else MaterialTheme.colorScheme.onSurface
                )
                Text(subtitle)
                if (hint.isNotBlank()) Text(hint, style = MaterialTheme.typography.bodySmall)
                SessionComponents.SpacedRow(
                    8f,
                    composableLambda(currentComposer, -1082370471, true, { c: Composer, _: Int -> c.render { Button(onClick = onConfirm) { Text(label) } } }),
                    composableLambda(currentComposer, -1082370470, true, { c: Composer, _: Int ->
                        c.render { if (onDismiss !== onConfirm) TextButton(onClick = onDismiss) { Text("Close") } }
                    }),
                    currentComposer, 0
                )
            }
        }
    }
    restartComposer.endRestartGroup()?.updateScope(
        TalbeVanCardHeaderLambda(status, title, subtitle, label, hint, iconRes, onDismiss, onConfirm, changed, defaults)
    )
}
