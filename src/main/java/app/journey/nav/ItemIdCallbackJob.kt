/*
 * Wraps a journey item and a string callback so the item's id can be delivered later as a
 * no-argument action; kind 0 and any other kind behave the same.
 */
package app.journey.nav

import com.melnora.simplysingdroid.model.journey.JourneyItem

/**
 * Invokes [callback] with the id of [item].
 */
class ItemIdCallbackJob(
    private val callback: (id: String) -> Unit,
    private val item: JourneyItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> callback(item.id)
        else -> callback(item.id)
    }
}
