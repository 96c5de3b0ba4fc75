/*
 * Holds the arguments of a composable call as a Function2 over Composer, so the call can be
 * replayed with a fresh Composer, drawing either a profile action button or a profile action icon.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.settings

import androidx.compose.runtime.Composer
import app.ui.common.ComposeUtils
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class ProfileActionContent : Function2<Composer, Int, Unit> {
	val kind: Int
	val label: String
	val content: Modifier
	val changed: Int
	val flags: Int

	constructor(
		changed: Int,
		flags: Int,
		kind: Int,
		content: Modifier,
		label: String,
	) {
		this.kind = kind
		this.label = label
		this.content = content
		this.changed = changed
		this.flags = flags
	}

	// kind selects which composable is rendered
	override fun invoke(composer: Composer, index: Int) {
		// Kind 0 draws the button and any other value draws the icon. Both set bit 1 in the stored
		// changed flags before updateChangedFlags and pass label, modifier and flags unchanged.
		when (this.kind) {
			0 ->
				ComposeUtils.ProfileActionButton(
					this.label,
					this.content,
					composer,
					updateChangedFlags(this.changed or 1),
					this.flags,
				)
			else ->
				ComposeUtils.ProfileActionIcon(
					this.label,
					this.content,
					composer,
					updateChangedFlags(this.changed or 1),
					this.flags,
				)
		}
	}
}
