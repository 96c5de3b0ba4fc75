/*
 * Wraps one of four composable calls as a Function2<Composer, Int, Unit> that holds the call's
 * arguments and can be invoked again later. Each constructor writes its arguments into the same
 * shared untyped fields and fixes kind. invoke then casts those fields back to the types that
 * kind's constructor stored and calls MessageCard, GooglePurchaseContent,
 * PrePaywallSongPreviewContent or ItemCard. The argument order in each constructor and in its
 * matching branch must stay in step, or a cast fails at invoke time.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.ItemCard
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel
import components.MessageCard
import models.ItemData
import shared.GooglePurchaseContent
import shared.PrePaywallSongPreviewContent

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : Function2<Composer, Int, Unit> {
	// Selects which screen composable this restart lambda re-invokes
	val kind: Int
	val value: Int
	val title: String
	/**
	 * detail, target, callback and extra change type by kind; for example, target is a Modifier
	 * for kinds 0 to 2 but an ItemData for kind 3.
	 */
	val detail: Any?
	val target: Any?
	val callback: Function<*>
	val extra: Any?
	val changed: Int
	/**
	 * changed and flags are passed on at each invoke, and changed gets its lowest bit set there
	 * first.
	 */
	val flags: Int

	/**
	 * Kind 0: label goes to detail, modifier to target, onConfirm to callback and onDismiss to
	 * extra, which is the cast order of the 0 branch.
	 */
	constructor(
		value: Int,
		title: String,
		label: String,
		modifier: Modifier,
		onConfirm: () -> Unit,
		onDismiss: () -> Unit,
		changed: Int,
		flags: Int,
	) {
		kind = 0
		this.value = value
		this.title = title
		detail = label
		target = modifier
		callback = onConfirm
		extra = onDismiss
		this.changed = changed
		this.flags = flags
	}

	/**
	 * Kind 3: the item goes to target, the label to detail and the description to extra, so the
	 * else branch can cast them back.
	 */
	constructor(
		item: ItemData,
		title: String,
		label: String,
		value: Int,
		description: String,
		onClick: () -> Unit,
		changed: Int,
		flags: Int,
	) {
		kind = 3
		target = item
		this.title = title
		detail = label
		this.value = value
		extra = description
		callback = onClick
		this.changed = changed
		this.flags = flags
	}

	/**
	 * Kind 2: the state callback goes to detail and the view model to extra; the Modifier stays in
	 * target, as it does for kinds 0 and 1.
	 */
	constructor(
		title: String,
		value: Int,
		callback: () -> Unit,
		state: (Any?) -> Unit,
		modifier: Modifier,
		viewModel: PrePaywallPellaLiaViewModel,
		changed: Int,
		flags: Int,
	) {
		kind = 2
		this.title = title
		this.value = value
		this.callback = callback
		detail = state
		target = modifier
		extra = viewModel
		this.changed = changed
		this.flags = flags
	}

	/**
	 * Kind 1: the nullable label goes to detail, so the branch casts it to String? rather than
	 * String.
	 */
	constructor(
		title: String,
		value: Int,
		callback: (Any?) -> Unit,
		choice: Modifier,
		label: String?,
		state: GooglePurchaseViewModel,
		changed: Int,
		flags: Int,
	) {
		kind = 1
		this.title = title
		this.value = value
		this.callback = callback
		target = choice
		detail = label
		extra = state
		this.changed = changed
		this.flags = flags
	}

	override fun invoke(
		composer: Composer,
		force: Int
	) {
		// Only 0, 1 and 2 are matched explicitly, so kind 3, or any other value, reaches ItemCard.
		// The force parameter is not used in any branch.
		when (kind) {
			0 -> MessageCard(
				value,
				title,
				detail as String,
				target as Modifier,
				callback as () -> Unit,
				extra as () -> Unit,
				composer,
				updateChangedFlags(changed or 1),
				flags
			)

			1 -> GooglePurchaseContent(
				title,
				value,
				callback as (Any?) -> Unit,
				target as Modifier,
				detail as String?,
				extra as GooglePurchaseViewModel,
				composer,
				updateChangedFlags(changed or 1),
				flags
			)

			2 -> PrePaywallSongPreviewContent(
				title,
				value,
				callback as () -> Unit,
				detail as (Any?) -> Unit,
				target as Modifier,
				extra as PrePaywallPellaLiaViewModel,
				composer,
				updateChangedFlags(changed or 1),
				flags
			)

			else -> ItemCard(
				target as ItemData,
				title,
				detail as String,
				value,
				extra as String,
				callback as () -> Unit,
				composer,
				updateChangedFlags(changed or 1),
				flags
			)
		}
	}
}
