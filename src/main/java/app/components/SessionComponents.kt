package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A control the first commit calls under this name; app/journey/nav/ButtonContent (1) holds its arguments. */
object SessionComponents {
    /**
     * A choice: [content] (its mark) before [label], filled when [isFilled] (the chosen one), else
     * outlined; a tap runs [onClick]. [alignment] places it on its row (0 start, 1 centre, else end).
     */
    @Composable
    fun ContentButton(alignment: Int, modifier: Modifier, content: @Composable () -> Unit, label: String, isFilled: Boolean, onClick: () -> Unit) {
        val place = when (alignment) {
            0 -> Alignment.CenterStart
            1 -> Alignment.Center
            else -> Alignment.CenterEnd
        }
        val inside: @Composable RowScope.() -> Unit = {
            content()
            Text(label, Modifier.padding(start = 8.dp))
        }
        Box(modifier.fillMaxWidth(), contentAlignment = place) {
            if (isFilled) Button(onClick, content = inside) else OutlinedButton(onClick, content = inside)
        }
    }
}
