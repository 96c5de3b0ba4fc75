/*
 * Captures the arguments of one SessionScreens.pitchContent call so Compose can rerun that call
 * with a new composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.updateChangedFlags
import app.screens.SingingSessionScreens as SessionScreens
import androidx.compose.ui.Modifier as m_2
import androidx.compose.runtime.Composer as l_2

/**
 * Its 17 arguments fit in two change words, changed and changed1. defaults is a separate mask that
 * marks the arguments left at their default values.
 */
class SongGridContentLambda(val isEnabled: Boolean, val isChecked: Boolean, val itemCount: Int, val items: List<Any>, val selectedIndex: Int, val itemHeight: Float, val subItems: List<Any>, val columnCount: Int, val rowCount: Int, val isExpanded: Boolean, val styles: Map<Any, Any>, val onPrimaryClick: (() -> Unit), val onSecondaryClick: (() -> Unit), val onClose: (() -> Unit), val onChange: ((Any, Any) -> Unit), val isSelectable: Boolean, val modifier: m_2, val changed: Int, val changed1: Int, val defaults: Int) : ((l_2, Int) -> Unit) {
    /**
     * The flags Int is ignored. Only changed gets its lowest bit forced, and defaults is passed on
     * without updateChangedFlags.
     */
    override fun invoke(composer: l_2, flags: Int) {
        // Re-invokes the composable with the captured arguments and updated change flags
        SessionScreens.pitchContent(isEnabled, isChecked, itemCount, items, selectedIndex, itemHeight, subItems, columnCount, rowCount, isExpanded, styles, onPrimaryClick, onSecondaryClick, onClose, onChange, isSelectable, modifier, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
    }
}
