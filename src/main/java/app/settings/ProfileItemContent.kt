/*
 * Draws one row of a lazy profile list. From the item index it takes that profile, marks it
 * selected when its id equals selectedId, and passes it with onSelect to ProfileItem. It follows
 * the Compose item-lambda protocol: it computes change flags for the scope and index and skips
 * when the composer allows it.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.common.ComposeUtils
import com.melnora.simplysingdroid.model.profiles.Profile

class ProfileItemContent : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	val kind: Int
	val profiles: List<Profile>
	val selectedId: String
	val onSelect: Function1<String, Unit>
	val flags: Int

	constructor(
		profiles: List<Profile>,
		selectedId: String,
		onSelect: Function1<String, Unit>,
		flags: Int,
		kind: Int,
	) {
		this.kind = kind
		this.profiles = profiles
		this.selectedId = selectedId
		this.onSelect = onSelect
		this.flags = flags
	}

	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		var mask = changed
		var fin = changed
		// Compose change flags for the scope and index arguments
		if ((changed and 14) == 0) {
			fin = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
		}
		if ((mask and 112) == 0) {
			fin = fin or (if ((composer as Composer).changed(index)) 32 else 16)
		}
		// Only when the masked flags equal 146 may a skipping composer jump to its group end.
		// Every other combination draws the item, so both branches end in the same ProfileItem
		// call.
		if ((fin and 731) == 146) {
			if ((composer as Composer).skipping) {
				composer.skipToGroupEnd()
			} else {
				// index comes from the lazy list's item count, which must match profiles.size, or
				// get throws.
				val profile = this.profiles.get(index)
				ComposeUtils.ProfileItem(
					profile,
					(profile.profileID == this.selectedId),
					this.onSelect,
					composer,
					(this.flags shr 3 and 896) or 8,
				)
			}
		} else {
			val profile = this.profiles.get(index)
			ComposeUtils.ProfileItem(
				profile,
				(profile.profileID == this.selectedId),
				this.onSelect,
				composer,
				(this.flags shr 3 and 896) or 8,
			)
		}
	}
}
