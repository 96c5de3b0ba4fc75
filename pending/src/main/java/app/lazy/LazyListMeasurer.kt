/*
 * Carries state between layout passes: the key mapping from the previous pass, a map from key to
 * remembered item, and scratch collections that are cleared at the end of each call. layoutItems
 * first swaps in the new key mapping and returns early when nothing is remembered. Otherwise it
 * drops visible keys from the remembered set and looks up the remaining keys in the new mapping.
 * It then offsets head items before the first visible item and tail items after the last one, and
 * inserts both groups around visibleItems.
 */
package app.lazy

import a2.Placeable
import ac.StringUtils
import e0.ItemKeyMapping
import ra.AccountsRepository
import tl.w0_2
import v2.Offsets
import xc.LayoutHelpers

/**
 * Remembers the items of earlier passes and positions the items that left the visible range.
 */
class LazyListMeasurer {
    /**
     * Null before the first call and replaced at the start of every layoutItems call, so pinned
     * items are sorted by the mapping of the pass before.
     */
    var previousKeyMap: ItemKeyMapping? = null
    /**
     * Insertion-ordered. Entries for keys that are visible again, or that are missing from the new
     * mapping, are removed during each pass.
     */
    val keyToItem = LinkedHashMap<Any?, Any?>()

    // 临时复用容器
    val unmatchedKeys = LinkedHashSet<Any?>()
    val pinnedHead = ArrayList<LazyItemInfo>()
    val pinnedTail = ArrayList<LazyItemInfo>()
    val headItems = ArrayList<LazyItemInfo>()
    val tailItems = ArrayList<LazyItemInfo>()

    /**
     * Positions the items that are no longer visible and adds them around [visibleItems].
     */
    fun layoutItems(
        minMainAxisOffset: Int,
        maxMainAxisOffset: Int,
        mainAxisAvailable: Int,
        visibleItems: ArrayList<LazyItemInfo>,
        layoutInfo: LazyLayoutInfo,
        isHorizontalList: Boolean,
        reverseOrder: Boolean,
        isOverdraw: Boolean,
    ) {
        // The old mapping must be read before previousKeyMap is overwritten on the next line.
        val oldKeyMap = previousKeyMap
        val newKeyMap = layoutInfo.itemProvider.keyIndexMap
        previousKeyMap = newKeyMap // 先缓存新值

        for (item in visibleItems) {
            repeat(item.placeablesCount) { idx ->
                (item.placeables[idx] as Placeable).parentData
            }
        }

        // Quick return 空检查
        if (keyToItem.isEmpty()) {
            // 快速清空 & 更新旧引用
            keyToItem.clear()
            // With nothing remembered, the stored mapping becomes the shared empty one instead of
            // newKeyMap. The next pass then compares pinned items against that empty mapping.
            previousKeyMap = AccountsRepository.emptyKeyMap
            return
        }

        val firstIndex = visibleItems.firstOrNull()?.index

        val reverse = reverseOrder
        // For horizontal lists the layout size is mainAxisAvailable, otherwise maxMainAxisOffset.
        // In a pass that is not reversed, tail items start at this value.
        val mainAxisLayoutSize = if (isHorizontalList) mainAxisAvailable else maxMainAxisOffset
        if (isHorizontalList) {
            LayoutHelpers.offsetOf(0, minMainAxisOffset)
        } else {
            LayoutHelpers.offsetOf(minMainAxisOffset, 0)
        }

        // no item placement for an overdraw pass that is not reversed
        val isAnimation = reverseOrder || !isOverdraw

        // keys of previously known items that are no longer visible
        unmatchedKeys.addAll(keyToItem.keys)
        // Each visible key is dropped from both unmatchedKeys and keyToItem. With remembered keys
        // a, b, c and only a visible, unmatchedKeys ends as b, c.
        for (item in visibleItems) {
            unmatchedKeys.remove(item.key)
            repeat(item.placeablesCount) { idx ->
                (item.placeables[idx] as Placeable).parentData
            }
            keyToItem.remove(item.key)
        }

        // Pinned lists are sorted by the old mapping, head with ComparatorByKey mode 2 and tail
        // with mode 0. Head and tail items below use the new mapping with modes 3 and 1.
        if (isAnimation && oldKeyMap != null) {
            if (pinnedHead.size > 1) pinnedHead.sortWith(ComparatorByKey(oldKeyMap, 2))
            if (pinnedHead.size > 0) {
                val item = pinnedHead[0]
                // A pinned head item starts one full item size before offset 0, so a size of 40
                // gives top -40. A pinned tail item starts at the layout size instead.
                val top = 0 - (item.mainAxisSize + 0)
                StringUtils.requireValue(w0_2.f(item.key, keyToItem))
                val position = item.getOffset(0)
                // Vertical items take the computed value as y, and horizontal ones take it as x.
                if (item.isVertical) {
                    Offsets.copy(0, top, 1, position)
                } else {
                    Offsets.copy(top, 0, 2, position)
                }
                throw NullPointerException()
            }

            if (pinnedTail.size > 1) pinnedTail.sortWith(ComparatorByKey(oldKeyMap, 0))
            if (pinnedTail.size > 0) {
                val item = pinnedTail[0]
                val bottom = mainAxisLayoutSize + 0
                val itemSize = item.mainAxisSize
                StringUtils.requireValue(w0_2.f(item.key, keyToItem))
                val position = item.getOffset(0)
                if (item.isVertical) {
                    Offsets.copy(0, bottom, 1, position)
                } else {
                    Offsets.copy(bottom, 0, 2, position)
                }
                throw NullPointerException()
            }
        }

        // 还存在的 key，说明 item 被移动了，需要特别处理一下
        for (k in unmatchedKeys) {
            // A key still present in the new mapping (index not -1) gets a placeable at its new
            // index marked nonScrollable. A key missing from the mapping is dropped from
            // keyToItem.
            val idx = newKeyMap.getIndex(k)
            if (idx != -1) {
                layoutInfo.createPlaceable(idx).nonScrollable = true
                StringUtils.requireValue(w0_2.f(k, keyToItem))
                throw NullPointerException()
            }
            keyToItem.remove(k)
        }

        if (headItems.size > 1) headItems.sortWith(ComparatorByKey(newKeyMap, 3))
        // itemOffset grows by each head item's size before it is used. With sizes 30 and 20, a
        // pass that is not reversed places the items at -30 and -50. A reversed pass subtracts the
        // same amounts from the first visible item's offset.
        var itemOffset = 0

        for (item in headItems) {
            itemOffset += item.mainAxisSize

            val itemsOffset =
                if (reverse) visibleItems.first().mainAxisOffset - itemOffset else 0 - itemOffset
            item.position(itemsOffset, maxMainAxisOffset, mainAxisAvailable)
            if (isAnimation) {
                placeItem(item)
                throw NullPointerException()
            }
        }

        if (tailItems.size > 1) tailItems.sortWith(ComparatorByKey(newKeyMap, 1))
        // mainAxisOffset grows only after it is used, so the first tail item starts exactly at the
        // end. With layout size 500 and sizes 30 and 20, the offsets are 500 and 530. A reversed
        // pass measures from the end of the last visible item instead.
        var mainAxisOffset = 0

        for (item in tailItems) {
            val itemsOffset = if (reverse) {
                val lastItem = visibleItems.last()
                lastItem.mainAxisOffset + lastItem.mainAxisSize + mainAxisOffset
            } else {
                mainAxisLayoutSize + mainAxisOffset
            }
            mainAxisOffset += item.mainAxisSize
            item.position(itemsOffset, maxMainAxisOffset, mainAxisAvailable)
            if (isAnimation) {
                placeItem(item)
                throw NullPointerException()
            }
        }
        // The head offsets fall as the list goes on, for example -30 then -50. Reversing puts the
        // farthest item first, so visibleItems stays in increasing main-axis order after the
        // insert.
        headItems.reverse()

        visibleItems.apply {
            addAll(0, headItems)
            addAll(tailItems)
        }

        // clean lists
        pinnedHead.clear()
        pinnedTail.clear()
        headItems.clear()
        tailItems.clear()
        unmatchedKeys.clear()
    }

    fun placeItem(item: LazyItemInfo) {
        StringUtils.requireValue(w0_2.f(item.key, keyToItem))
        throw NullPointerException()
    }
}
