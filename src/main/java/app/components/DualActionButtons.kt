package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.buttons.ButtonComponents
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/** A text size in sp, as the first commit's vocal range screen (app/dalteza/ResultScreenContent) gives it. */
fun responsiveFontSize(size: Int): TextUnit = size.sp

/**
 * Two round icon buttons side by side, each with its label under it (the vocal range test's Retry
 * and Next): [firstIcon] and [firstLabel] run [onFirst], [secondIcon] and [secondLabel] [onSecond].
 * [iconSize] is in dp; [arrangement] places the two in the row.
 */
@Composable
fun DualActionButtons(
    firstIcon: Int,
    secondIcon: Int,
    modifier: Modifier,
    arrangement: Arrangement.Horizontal,
    iconSize: Int,
    firstLabel: String,
    secondLabel: String,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = arrangement) {
        listOf(Triple(firstIcon, firstLabel, onFirst), Triple(secondIcon, secondLabel, onSecond)).forEach { (icon, label, onClick) ->
            val iconContent: @Composable () -> Unit = { Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize.dp)) }
            @Suppress("UNCHECKED_CAST")
            ButtonComponents.IconLabelButton(Modifier, 14f, label, true, onClick, iconContent as (Composer, Int) -> Unit, currentComposer, 0, 0)
        }
    }
}
