package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.buttons.ButtonComponents
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.melnora.simplysingdroid.R

// The buttons and sizes the first commit's range result (app/speech/SpeechRangeContent) calls.

/** A text size in sp. */
fun scaledSp(size: Int): TextUnit = size.sp

/** An outlined button reading [label] (ButtonComponents.LabeledActionButton, whose label has its own weight). */
@Composable
fun LabeledActionButton(modifier: Modifier, label: String, enabled: Boolean, fontWeight: FontWeight, onClick: () -> Unit) {
    ButtonComponents.LabeledActionButton(label, modifier, 14f, label, enabled, onClick, currentComposer, 0, 0)
}

/** The close icon (a cross), read as Close. */
@Composable
fun CloseIconButton(onClick: () -> Unit, modifier: Modifier) {
    Image(painterResource(R.drawable.close_icon), contentDescription = "Close", modifier = modifier.clickable(onClick = onClick))
}
