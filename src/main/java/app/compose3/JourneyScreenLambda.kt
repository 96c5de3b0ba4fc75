/*
 * Stores every argument of one journeyScreen call and replays that call each time Compose invokes
 * it with a composer, so the screen can be recomposed from the captured values. The file-level
 * suppression of invisible-member errors is what allows the call to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.journey.journeyScreen

class JourneyScreenLambda(
    private val index: Int,
    private val items: List<*>,
    private val selectedIndex: Int,
    private val scale: Float,
    private val layoutModifier: Modifier,
    private val enabled: Boolean,
    private val spacing: Long,
    private val padding: Long,
    private val colors: Map<*, *>,
    private val onSelect: Function2<*, *, *>,
    private val textSize: Long,
    private val lineHeight: Long,
    private val weight: Float,
    private val visible: Boolean,
    private val clickable: Boolean,
    private val onClick: Function1<*, *>,
    private val count: Int,
    private val rows: Int,
    private val columns: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // count is ORed with 1 before updateChangedFlags, so bit 0 of that flags word is always
        // set (count 6 becomes 7); rows goes through updateChangedFlags as is, and columns is
        // passed raw.
        journeyScreen(index, items, selectedIndex, scale, layoutModifier, enabled, spacing, padding,
            colors, onSelect, textSize, lineHeight, weight, visible, clickable, onClick, composer,
            updateChangedFlags(count or 1), updateChangedFlags(rows), columns)
    }
}
