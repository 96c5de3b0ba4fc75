package models

/** A product as the paywall's card shows it (cards.ItemCard): picked or not, and its savings badge. */
interface ItemData {
    val isSelected: Boolean
    val savingsBadgeText: String?
}
