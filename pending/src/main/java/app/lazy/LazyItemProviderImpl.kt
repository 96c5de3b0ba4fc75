/*
 * Adapts an interval list to the lazy item provider interface. Count, keys and item types all come
 * from itemsSource and the key mapping, and renderItem emits each item inside a restartable
 * composition group. Equality and hashing depend only on itemsSource, so two providers over equal
 * sources compare equal even when their type or content holders differ.
 */
package app.lazy

import com.google.android.gms.internal.measurement.q0
import e0.ItemKeyMapping
import e0.LazyItemProvider
import e0.RangeKeyIndexMap
import v0.Composer
import v0.ComposerImpl
import app.ui.actions3.IndexedContentLambda
import xc.LayoutHelpers

/**
 * [LazyItemProvider] backed by an [ItemIntervalList]; keys come from [keyIndexMap] when it has one.
 */
class LazyItemProviderImpl(
    val type: ItemTypeHolder,
    val itemsSource: ItemIntervalList,
    val contentHolder: ItemScope,
    keyIndexMap: RangeKeyIndexMap
) : LazyItemProvider {
    val keyIndexMap: ItemKeyMapping = keyIndexMap

    override val itemCount: Int get() = itemsSource.getIntervals().size

    override fun getItemContent(index: Int): Any? {
        // itemsSource.fallbackKey is used only when the mapping returns null for this index.
        return keyIndexMap.getKey(index) ?: itemsSource.fallbackKey(index)
    }

    override fun getIndexOfKey(key: Any): Int = keyIndexMap.getIndex(key)

    override fun getKeyAt(index: Int): Any? {
        return itemsSource.itemTypeAt(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProviderImpl) return false
        return itemsSource == other.itemsSource
    }

    override fun hashCode(): Int = itemsSource.hashCode()

    override fun renderItem(index: Int, key: Any?, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-462424778)
        // The changed value is shifted left by 3 and masked with 112, then ORed with 0xe08. For
        // example, changed = 2 gives 16, and the flags become 0xe18.
        LayoutHelpers.ItemContainer(key, index, type.pinnedItems, q0.v(composerImpl, -824725566,
            IndexedContentLambda(index, 1, this)), composerImpl, 0xe08 or (changed shl 3 and 112))
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            // re-runs this item when its scope is invalidated
            endRestartGroup.block = ComposableSlotLambda(this, index, key, changed, 0)
        }
    }
}
