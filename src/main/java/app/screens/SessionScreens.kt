package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The pieces of the journey's stage pages that the first commit calls under these names; its
 * app/journey/nav/TextStyledContent and ButtonContent (0) hold their arguments and show them.
 */
object SessionScreens {
    /** A page's title: [text] in the colour packed in [color] (Compose's `Color.value`), bold when [bold]. */
    @Composable
    fun TitleText(text: String, bold: Boolean, modifier: Modifier, color: Long) {
        val style = MaterialTheme.typography.titleLarge
        Text(text, modifier, color = Color(color.toULong()), style = if (bold) style.copy(fontWeight = FontWeight.Bold) else style)
    }

    /**
     * A page's ways on: [label] (a filled button when [isFilled], else outlined) runs [onClick], Back
     * beneath it runs [onBack]; [alignment] places them (0 start, 1 centre, else end).
     */
    @Composable
    fun ActionRow(label: String, isFilled: Boolean, modifier: Modifier, alignment: Int, onClick: () -> Unit, onBack: () -> Unit) {
        val horizontal = when (alignment) {
            0 -> Alignment.Start
            1 -> Alignment.CenterHorizontally
            else -> Alignment.End
        }
        Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = horizontal) {
            if (isFilled) Button(onClick) { Text(label) } else OutlinedButton(onClick) { Text(label) }
            TextButton(onBack) { Text("Back") }
        }
    }
}
