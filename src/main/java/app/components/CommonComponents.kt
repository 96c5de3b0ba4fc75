package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.mutableStateOf
import app.compose.render
import app.theme.ColorPalette

/**
 * The screens' common controls that the first commit calls (app/dialog/DialogScreenLambda) and doesn't hold, in the
 * decompiled calling convention (composer, changed[, defaults]).
 */
object CommonComponents {
    /** A close cross in the page's corner; [onClick] closes the page. */
    @JvmStatic
    fun CloseButton(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.render {
        Icon(Icons.Filled.Close, "Close", (modifier ?: Modifier).clickable(onClick = onClick), tint = ColorPalette.backgroundPrimaryFont)
    }

    /**
     * A dialog of [title] and [message] whose one button, [buttonText] ("OK" when bit 4 of [defaults] is set: app.compose.LayoutDefaults), and
     * its dismissal both run [onDismiss]; [iconRes], a drawable, is shown above the title unless 0.
     */
    @JvmStatic
    fun MessageDialog(
        modifier: Modifier?, title: String, message: String, iconRes: Int, buttonText: String?, onDismiss: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.render {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { buttonText.takeIf { defaults and 16 == 0 }?.let { Text(it) } ?: app.compose.LayoutDefaults.defaultSpec.invoke(currentComposer, 0) } },
            modifier = modifier ?: Modifier,
            icon = if (iconRes != 0) ({ Icon(painterResource(iconRes), null) }) else null,
            title = { Text(title) },
            text = { Text(message) },
        )
    }

    /** A full-width call to action in [color]; greyed out and deaf to taps while [enabled] is false. */
    @JvmStatic
    fun ColoredButton(color: Color, text: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) = composer.render {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = ColorPalette.backgroundPrimaryFont),
        ) { Text(text, fontWeight = FontWeight.Bold) }
    }

    /** [text] in [style], each occurrence of one of [highlights] in bold. */
    @JvmStatic
    fun HighlightedText(modifier: Modifier, text: String, highlights: List<String>, style: TextStyle, composer: Composer, changed: Int) = composer.render {
        val annotated = buildAnnotatedString {
            var index = 0
            while (index < text.length) {
                val match = highlights.filter { it.isNotEmpty() && text.startsWith(it, index) }.maxByOrNull { it.length }
                if (match != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Black)) { append(match) }
                    index += match.length
                } else {
                    append(text[index++])
                }
            }
        }
        Text(annotated, modifier, style = style)
    }

    /**
     * A call to action of the second rank, [text] on an outline, to [onClick] (the key choice's CANCEL); [textColor]
     * and [compact] are left to the app's look.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SecondaryButton(
        changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, textColor: Any?, text: String, onClick: () -> Unit,
        compact: Boolean,
    ) = composer.render {
        OutlinedButton(onClick, modifier ?: Modifier, shape = RoundedCornerShape(28.dp)) { Text(text, color = ColorPalette.backgroundPrimaryFont) }
    }

    /**
     * The key choice's confirm, [text] to [onClick]: its call to action (common.CoroutineLaunchers.actionButton, the
     * app's PrimaryButton); the look's other arguments are its own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PrimaryButton(
        text: String, modifier: Modifier?, isLoading: Boolean, icon: Any?, color: Long, textStyle: Any?, shape: Any?,
        onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = common.CoroutineLaunchers.actionButton(text, Dp.Unspecified, 56.dp, onClick, !isLoading, mutableStateOf(!isLoading), modifier, composer, 0, 0)
}
