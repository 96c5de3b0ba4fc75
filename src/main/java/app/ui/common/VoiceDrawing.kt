package app.ui.common

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

// The helpers the first commit's voice screens (app/dalteza) call on ComposeUtils.

/** A text size in sp. */
fun ComposeUtils.textSizeSp(size: Int): TextUnit = size.sp

/** A letter spacing in sp. */
fun ComposeUtils.letterSpacingSp(spacing: Double): TextUnit = spacing.sp

/**
 * A label over a bar that fills from the start as [progress] goes from 0 to 1 (the vocal range
 * test's "Hummmmmm" and "Woooo-hoo").
 */
@Composable
fun ComposeUtils.ProgressText(text: String, progress: Float, modifier: Modifier, textColor: Color) {
    Box(modifier) {
        Box(
            Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(ColorPalette.highlight.copy(alpha = 0.35f))
        )
        Text(text, Modifier.align(Alignment.Center), color = textColor, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Draws [text] centred on a rounded [background], its colour going from [textColor] to
 * [highlightColor] as [alpha] goes from 0 to 1.
 */
fun ComposeUtils.drawWithBrush(
    drawScope: DrawScope,
    background: Color,
    text: String,
    alpha: Float,
    highlightColor: Color,
    textColor: Color
) {
    with(drawScope) {
        drawRoundRect(background, cornerRadius = CornerRadius(size.height / 2, size.height / 2))
        val paint = Paint().apply {
            isAntiAlias = true
            color = lerp(textColor, highlightColor, alpha).toArgb()
            textSize = size.height / 2
            textAlign = Paint.Align.CENTER
        }
        drawIntoCanvas { it.nativeCanvas.drawText(text.trim(), size.width / 2, size.height * 0.68f, paint) }
    }
}
