/*
 * Fills a LazyListScope with profile rows and an add-profile entry. Kind 0 lists every profile,
 * keyed by profile id, and then always appends an item keyed "addProfile". Any other kind shows at
 * most the fourth and fifth profiles and appends the add entry only while fewer than five profiles
 * exist. Each row is drawn by ProfileItemContent wrapped in a ConfigHolder.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListScope as LazyScope
import app.cheats.LazyGridItemsLambda
import app.screens.ConfigHolder
import app.profile.ui.ProfileScreenContent
import com.melnora.simplysingdroid.model.profiles.Profile

class ProfileRowContent : Function1<LazyListScope, Unit> {
	val kind: Int
	val profiles: List<Profile>
	val selectedId: String
	val onSelect: Function1<String, Unit>
	val flags: Int
	val onAdd: Function0<Unit>

	constructor(
		profiles: List<Profile>,
		selectedId: String,
		onSelect: Function1<String, Unit>,
		flags: Int,
		onAdd: Function0<Unit>,
		kind: Int,
	) {
		this.kind = kind
		this.profiles = profiles
		this.selectedId = selectedId
		this.onSelect = onSelect
		this.flags = flags
		this.onAdd = onAdd
	}

	override fun invoke(scope: LazyListScope) {
		when (this.kind) {
			0 -> {
				val selectedProfiles = this.profiles
				// The key lambda turns each index into that profile's id, so ids must be non-null
				// and, as Compose requires for keys, unique within the list.
				val def = ProfileIdMapper
				(scope as LazyScope).items(
					this.profiles.size,
					LazyGridItemsLambda(
						items = this.profiles,
						itemContent = def,
						kind = 23,
					) as (Int) -> Any,
					LazyGridItemsLambda(
						items = this.profiles,
						itemContent = { _: Profile -> null },
						kind = 24,
					),
					ConfigHolder(
						invoker = ProfileItemContent(
							selectedProfiles,
							this.selectedId,
							this.onSelect,
							this.flags,
							0,
						),
						hovered = true,
						axisX = -632812321,
					),
				)
				// In kind 0 this entry follows the rows no matter how many profiles there are.
				scope.item(
					key = "addProfile",
					content = ConfigHolder(
						invoker = ProfileScreenContent(this.onAdd, this.flags, 1),
						hovered = true,
						axisX = 1570899713,
					),
				)
			}
			else -> {
				// Profiles past the first three, up to five in total
				if (this.profiles.size > 3) {
					// subList is a view over profiles. For example, 4 profiles give index 3 only,
					// and 7 profiles give indexes 3 and 4.
					val visibleProfiles = this.profiles.subList(
						3,
						Math.min(5, this.profiles.size),
					)
					val def = ProfileIdReader
					(scope as LazyScope).items(
						visibleProfiles.size as Int,
						LazyGridItemsLambda(
							items = visibleProfiles,
							itemContent = def,
							kind = 27,
						) as (Int) -> Any,
						LazyGridItemsLambda(
							items = visibleProfiles,
							itemContent = { _: Profile -> null },
							kind = 28,
						),
						ConfigHolder(
							invoker = ProfileItemContent(
								visibleProfiles as List<Profile>,
								this.selectedId,
								this.onSelect,
								this.flags,
								2,
							),
							hovered = true,
							axisX = -632812321,
						),
					)
				}
				// Five is the cap: with 5 or more profiles no add entry appears. With 2 profiles,
				// the row block above is skipped and this entry is the only item.
				if (this.profiles.size < 5) {
					scope.item(
						key = "addProfile",
						content = ConfigHolder(
							invoker = ProfileScreenContent(this.onAdd, this.flags, 2),
							hovered = true,
							axisX = -1862311771,
						),
					)
				}
			}
		}
	}
}
