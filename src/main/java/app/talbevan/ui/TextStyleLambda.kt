/*
 * Holds StyledText arguments so the text can be composed later through a function taking a
 * Composer and flags.
 */
package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import designsystem.StyledText
import kotlin.Function2

class TextStyleLambda(
    private val style: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val text: String,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Text goes first here although the constructor takes it last, and the stored changed
        // flags get their lowest bit set.
        StyledText(text, style, modifier, composer, changedFlags or 1, defaultFlags)
    }
}
