/*
 * Stores LabelText arguments so the composable can be called later as a function taking a Composer
 * and flags.
 */
package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cards.LabelText
import kotlin.Function2

class LabelTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color1: Long,
    private val color2: Long,
    private val style: LabelStyle,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Passes the stored changed flags with their lowest bit set; the flags argument of invoke
        // is ignored.
        LabelText(text, modifier, color1, color2, style, composer, changedFlags or 1, defaultFlags)
    }
}
