/*
 * Draws a song preview screen, or forwards to another composable lambda, depending on variant. The
 * screen is a full-size background box holding a column. The column has a top row with a close
 * button on the right, a bold centered title, and a half-width rounded square image loaded from
 * the string in imageState. A "LET'S SING" button sits at the bottom. The typed constructor fixes
 * variant 3 and the screen name, while the generic one stores every slot as given. Both clicks
 * wrap their callback in SongPreviewAction with the view model, the screen name and a code of 1 or
 * 2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui.compose2

import pellalia.PellaLiaTrackingAction as SongPreviewAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.CommonComponents
import app.compose.render
import app.theme.ColorPalette
import app.theme.byrdFontFamily
import app.ui.components.PrimaryButton
import app.ui.scaledFontSize
import coil.compose.AsyncImage
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier

/**
 * Composable lambda shared by several call sites; [variant] selects which body runs.
 */
class PellaLiaContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Variant 2 forwards to a ComposableLambda held in first, and any other value draws the
     * preview screen.
     */
    val variant: Int
    /**
     * Only the variant 2 branch reads this, as the base of the changed mask it forwards.
     */
    val intValue: Int
    val first: Any?
    val sixth: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?


    constructor(
        modifier: Modifier,
        changed: Int,
        viewModel: PellaLiaViewModel,
        onIconClick: Function0<*>,
        imageState: State<*>,
        onButtonClick: Function0<*>
    ) : super(2) {
        // Because 3 is not 2, instances built here always take the screen branch, and second holds
        // the screen name reported with both actions.
        variant = 3
        third = modifier
        intValue = changed
        first = viewModel
        second = "song_preview_screen"
        fourth = onIconClick
        fifth = imageState
        sixth = onButtonClick
    }

    /**
     * For variant 2, first must be a ComposableLambda and second through sixth become its five
     * arguments, in that order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        intValue: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.intValue = intValue
    }

    override fun invoke(composer: Any?, changed: Any?) {
        // Casts both arguments, so a non-Composer composer or a non-Number changed throws
        // ClassCastException.
        invoke(composer as Composer, (changed as Number).toInt())
    }

    fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Passes intValue through updateChangedFlags with the lowest bit set, rather than
            // using the changed value received here.
            2 -> {
                (first as ComposableLambda).invoke(second, third, fourth, fifth, sixth, composer, updateChangedFlags(intValue) or 1)
                return
            }
            else -> {
                // Skip when nothing changed since the last composition
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    // Skipping needs both the masked value 2 and a skipping composer. For example,
                    // changed 0b0010 masks to 2 and may skip, while 0b0011 masks to 3 and always
                    // draws.
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // These casts depend on the slot layout set by the typed constructor, so a generic
                // instance with other types fails here.
                val modifier = third as Modifier
                // The caller's modifier is applied twice: here with fill and background for the
                // box, and again unchanged on the column.
                val backgroundModifier = modifier.fillMaxSize().background(ColorPalette.backgroundPrimary)
                val viewModel = first as PellaLiaViewModel
                val screenName = second as String
                val onIconClick = fourth as Function0<Unit>
                val imageState = fifth as State<*>
                val onButtonClick = sixth as Function0<Unit>
                val composerImpl = composer as ComposerImpl

                // Outer box
                composerImpl.render { Box(backgroundModifier, Alignment.TopStart) {

                // Column holding the screen content
                Column(modifier, Arrangement.Top, Alignment.Start) {

                // Top row with the icon button on the right
                val companion = Modifier
                val padding = 16f
                Row(companion, Arrangement.Start, Alignment.Top) {
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight " + 1.0f + "; must be greater than zero"
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1 with fill true takes all remaining row width, which pushes the
                // close button to the right edge.
                Spacer(
                    companion.weight(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
                )
                val iconModifier = companion.padding(top = padding.dp, end = padding.dp).size(20f.dp)
                // The close click sends action code 1, and 6 and 0 are the changed and default
                // flags for the call.
                CommonComponents.CloseButton(SongPreviewAction(viewModel, screenName, onIconClick, 1), iconModifier, composerImpl, 6, 0)
                }

                Spacer(companion.height(32f.dp))
                val fontFamily = byrdFontFamily
                val fontWeight = FontWeight.Bold
                val textColor = ColorPalette.backgroundPrimaryFont
                // The title size comes from scaledFontSize rather than a fixed 30 sp.
                val fontSize = scaledFontSize(30)
                val titleStyle = TextStyle(color = textColor, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, textAlign = TextAlign.Center)
                Text(
                    "We've picked your first song to start with",
                    companion.fillMaxWidth().padding(padding.dp),
                    style = titleStyle,
                )
                Spacer(companion.height(padding.dp))

                // Song image at half width
                val value = imageState.value as String
                // The image takes half the column width, and an aspect ratio of 1 makes its height
                // equal. A 360 dp column gives a 180 by 180 dp square with 16 dp corners.
                val halfWidth = companion.fillMaxWidth(0.5f)
                val imageAlignment = Alignment.CenterHorizontally
                AsyncImage(
                    value,
                    null,
                    halfWidth.align(imageAlignment).aspectRatio(1.0f).clip(RoundedCornerShape(padding.dp)),
                )
                // This weighted spacer takes the leftover column height, so the button stays 34 dp
                // above the bottom.
                Spacer(companion.weight(1.0f))
                // The button is always enabled, and its click sends action code 2 wrapping
                // onButtonClick.
                PrimaryButton(
                    "LET'S SING",
                    companion.padding(horizontal = padding.dp).fillMaxWidth(),
                    true,
                    SongPreviewAction(viewModel, screenName, onButtonClick, 2),
                )
                Spacer(companion.height(34f.dp))
                // The first brace closes the column, the second the outer box and the render block.
                } } }
                // Returns once the whole screen has been emitted inside the render block.
                return
            }
        }
    }
}
