/*
 * Also maps a TitledImageItem to its name, exposed through a shared INSTANCE.
 */
package app.onboarding

import app.home.model.TitledImageItem

class ItemValueMapper : Function1<TitledImageItem, String> {
    override fun invoke(item: TitledImageItem): String = item.name

    companion object {
        val INSTANCE: ItemValueMapper = ItemValueMapper()
    }
}
