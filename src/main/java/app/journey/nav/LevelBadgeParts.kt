package app.journey.nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.compose.render
import app.theme.ColorPalette
import app.theme.basisGroteskFontFamily
import components.SessionComponents
import ui.ComposeUtils

// What LevelBadgeContent calls under R8 names or on holders that don't have it: BoxScope's align,
// foundation's padding and Image in the decompiled calling convention (the defaults' bits mark the
// arguments left to their defaults), the scaled text units, and the journey's START/UNLOCK button.

/** [modifier] aligned in the box at [alignment]. */
fun BoxScope.alignTo(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

/** [modifier] padded by start, top, end and bottom dp; bits 1, 2, 4 and 8 of [defaults] leave a side at 0. */
fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        (if (defaults and 1 != 0) 0f else start).dp, (if (defaults and 2 != 0) 0f else top).dp,
        (if (defaults and 4 != 0) 0f else end).dp, (if (defaults and 8 != 0) 0f else bottom).dp,
    )

/** foundation's Image of [painter] with an explicit composer; null or defaulted arguments take the library's defaults. */
fun imageOf(
    painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
) = composer.render {
    Image(
        painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if (defaults and 32 != 0) DefaultAlpha else alpha, colorFilter,
    )
}

/** [size] sp, scaled as the app's texts are. */
fun ComposeUtils.scaledSp(size: Int, composer: Composer): TextUnit = app.ui.compose.ComposeUtils.scaledFontSize(size, composer)

/** [size] em (letter spacing). */
fun ComposeUtils.scaledEm(size: Double, @Suppress("UNUSED_PARAMETER") composer: Composer): TextUnit = size.em

/**
 * The journey's call to action (a level's START or UNLOCK): a button with [cornerRadius] dp corners, [elevation] dp
 * high, its [text] in [fontSize], [fontWeight] and [letterSpacing] inside [contentPadding], running [onClick]
 * while [enabled]. Bits 512 and 1024 of [defaults] leave the colours and the border to the app's primary button's.
 */
@Suppress("UNUSED_PARAMETER")
fun SessionComponents.PrimaryButton(
    text: String, modifier: Modifier, cornerRadius: Int, enabled: Boolean, fontSize: TextUnit, fontWeight: FontWeight,
    elevation: Int, letterSpacing: TextUnit, contentPadding: PaddingValues, colors: ButtonColors?, border: BorderStroke?,
    onClick: Function0<*>?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1902531826)
    restartComposer.render {
        Button(
            { onClick?.invoke() }, modifier, enabled, RoundedCornerShape(cornerRadius.dp),
            colors ?: ButtonDefaults.buttonColors(
                containerColor = ColorPalette.lightSecondary,
                contentColor = ColorPalette.backgroundPrimary,
                disabledContainerColor = ColorPalette.neutralGrey,
                disabledContentColor = ColorPalette.backgroundSecondaryFont,
            ),
            ButtonDefaults.buttonElevation(elevation.dp), border, contentPadding,
        ) {
            Text(text, style = TextStyle(fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing, fontFamily = basisGroteskFontFamily))
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        PrimaryButton(text, modifier, cornerRadius, enabled, fontSize, fontWeight, elevation, letterSpacing, contentPadding, colors, border, onClick, c, changed or 1, changed1, defaults)
    }
}
