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
import app.talbevan.ui.TalbeVanCardLambda
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette

/**
 * A voice check's message card (the range steps' error dialog) on the first commit's body, TalbeVanCardLambda: [title],
 * [subtitle], [label]'s button running [onConfirm] (filled by the card's kind, [status]) and, when [onDismiss] differs from
 * it, a Close running [onDismiss]; below, an optional icon ([iconRes], 0 for none) beside an optional [hint].
 * TalbeVanCardHeaderLambda restarts it.
 */
fun SpeechCheckCard(
    status: CardVariant, title: String, subtitle: String, label: String, hint: String, iconRes: Int,
    onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer?, changed: Int, defaults: Int
) {
    val restartComposer = composer!!.startRestartGroup(1630475125)
    restartComposer.render {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = ColorPalette.darkSecondary)) {
            // The first commit's body (TalbeVanCardLambda): the title, the message, scrolling, and [label]'s button, with
            // Close before it when [onDismiss] differs from [onConfirm].
            val twoButtons = onDismiss !== onConfirm
            TalbeVanCardLambda(
                0, TextAlign.Start, rememberScrollState(), status, title, subtitle, "Close".takeIf { twoButtons }, label,
                onConfirm, onDismiss
            ).invoke(this)
            // The icon beside the hint, when there are both.
            if (iconRes != 0 || hint.isNotBlank()) {
                SessionComponents.SpacedRow(
                    8f,
                    composableLambda(currentComposer, -1082370471, true, { c: Composer, _: Int ->
                        c.render { if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null) }
                    }),
                    composableLambda(currentComposer, -1082370470, true, { c: Composer, _: Int ->
                        c.render { if (hint.isNotBlank()) Text(hint, style = MaterialTheme.typography.bodySmall) }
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
