/*
 * Stores a label, modifier, click handler, flags and count so a Composer call can draw either a
 * profile label button or a session label button. The two constructors take the same types in a
 * different order, and that order fixes kind: modifier before onClick gives 1, onClick before
 * modifier gives 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.ComposeUtils
import app.ui.common.SessionComponents
import androidx.compose.runtime.updateChangedFlags

class ProfileLabelContent : Function2<Composer, Int, Unit> {
	val kind: Int
	val label: String
	val content: Modifier
	val onClick: Function0<Unit>
	val flags: Int
	val count: Int

	constructor(
		label: String,
		content: Modifier,
		onClick: Function0<Unit>,
		flags: Int,
		count: Int,
	) {
		this.kind = 1
		this.label = label
		this.content = content
		this.onClick = onClick
		this.flags = flags
		this.count = count
	}

	constructor(
		label: String,
		onClick: Function0<Unit>,
		content: Modifier,
		flags: Int,
		count: Int,
	) {
		this.kind = 0
		this.label = label
		this.onClick = onClick
		this.content = content
		this.flags = flags
		this.count = count
	}

	override fun invoke(composer: Composer, changed: Int) {
		// Kind 0 draws ProfileLabelButton and kind 1 draws SessionLabelButton. The incoming
		// changed argument is not used; the stored flags, with bit 1 set, go to updateChangedFlags
		// instead.
		when (this.kind) {
			0 ->
				ComposeUtils.ProfileLabelButton(
					updateChangedFlags(this.flags or 1),
					this.count,
					composer,
					this.content,
					this.label,
					this.onClick,
				)
			else ->
				SessionComponents.SessionLabelButton(
					updateChangedFlags(this.flags or 1),
					this.count,
					composer,
					this.content,
					this.label,
					this.onClick,
				)
		}
	}
}
