/*
 * Captures every SpeechCheckCard argument, including the dismiss and confirm callbacks, so the
 * card can be composed later through a two-argument function call.
 */
package app.talbevan.ui

import androidx.compose.runtime.Composer
import cards.SpeechCheckCard
import kotlin.Function2

class TalbeVanCardHeaderLambda(
    private val status: CardVariant,
    private val title: String,
    private val subtitle: String,
    private val label: String,
    private val hint: String,
    private val iconRes: Int,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Sets the lowest bit of the stored changed flags; the flags passed to invoke are not
        // used.
        SpeechCheckCard(status, title, subtitle, label, hint, iconRes, onDismiss, onConfirm, composer, changedFlags or 1, defaultFlags)
    }
}
