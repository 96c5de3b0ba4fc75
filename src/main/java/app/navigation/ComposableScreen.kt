/*
 * Holds every argument of ComposeUtils.SelectableItem so the item can be drawn again later by
 * calling this object with a Composer, which repeats the same call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.navigation

import app.composables.ComposeUtils
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ComposableScreen(
	private val index: Int,
	private val text: String,
	private val enabled: Boolean,
	private val checked: Boolean,
	private val onClick: () -> Unit,
	private val modifier: Modifier,
	private val changed: Int,
	private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, startRestartGroup: Int) {
		// changed is ORed with 1 so its lowest bit is set before updateChangedFlags; defaultFlags
		// is passed through as is.
		ComposeUtils.SelectableItem(index, text, enabled, checked, onClick, modifier, composer, updateChangedFlags(changed or 1), defaultFlags)
	}
}
