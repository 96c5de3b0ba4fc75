/*
 * Key selector that returns a journey item's id and ignores its index, so the key follows the item
 * when the list reorders.
 */
package app.journey.nav

import com.melnora.simplysingdroid.model.journey.JourneyItem

object JourneyItemIdSelector : (Int, JourneyItem) -> String {
    override fun invoke(index: Int, journeyItem: JourneyItem): String {
        return journeyItem.id
    }
}
