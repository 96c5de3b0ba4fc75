package app.navigation

import app.composables.ComposeUtils
import com.google.android.gms.internal.measurement.o4_2
import h1.Modifier
import v0.Composer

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
		// Bit 0 of changed is always set before o4_2.s sees it, and the other arguments are
		// forwarded as stored.
		ComposeUtils.SelectableItem(index, text, enabled, checked, onClick, modifier, composer, o4_2.s(changed or 1), defaultFlags)
	}
}
