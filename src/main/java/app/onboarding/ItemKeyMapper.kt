/*
 * Maps a TitledImageItem to its name, with one shared INSTANCE for callers.
 */
package app.onboarding

import app.home.model.TitledImageItem

class ItemKeyMapper : Function1<TitledImageItem, String> {
    override fun invoke(item: TitledImageItem): String = item.name

    companion object {
        val INSTANCE: ItemKeyMapper = ItemKeyMapper()
    }
}
