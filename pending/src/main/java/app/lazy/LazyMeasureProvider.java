/*
 * Adapts the list state held in an ItemTypeHolder to AnimateScrollScope. Counts, indices, offsets
 * and sizes are read from a fresh getLayoutInfo() call each time, so they reflect the last
 * completed layout. snapToItem records the requested position, drops the remembered first-item key
 * and the measurer's key maps, then asks for a remeasure when a Remeasurement is attached.
 * calculateDistanceTo estimates a scroll distance from the average item size.
 */
package app.lazy;

import a2.Remeasurement;

import e0.AnimateScrollScope;

import java.util.List;

import ra.KeyMaps;

import tl.ListUtils;

public final class LazyMeasureProvider implements AnimateScrollScope {
    public final ItemTypeHolder owner;

    public LazyMeasureProvider(ItemTypeHolder lazyListState) {
        this.owner = lazyListState;
    }

    @Override
    public final int getItemCount() {
        return ((LayoutSnapshot) this.owner.getLayoutInfo()).totalItemsCount;
    }

    @Override
    public final int getFirstVisibleItemScrollOffset() {
        return this.owner.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public final int getFirstVisibleItemIndex() {
        return this.owner.getFirstVisibleItemIndex();
    }

    @Override
    public final void snapToItem(int i, int i2) {
        ScrollPosition lazyLayoutScrollDeltaBetweenPasses = this.owner.scrollPosition;
        lazyLayoutScrollDeltaBetweenPasses.requestPosition(i, i2);
        lazyLayoutScrollDeltaBetweenPasses.lastKnownFirstItemKey = null;
        LazyListMeasurer lazyListMeasurer = this.owner.measurer;
        lazyListMeasurer.keyToItem.clear();
        lazyListMeasurer.previousKeyMap = KeyMaps.EMPTY;
        lazyListMeasurer.getClass();
        Remeasurement remeasurement = this.owner.remeasurement;
        // With no Remeasurement attached, the new position is only recorded and takes effect at
        // the next layout.
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).j();
        }
    }

    // Average main-axis size of the visible items plus the spacing between items.
    @Override
    public final int getAverageItemSize() {
        LayoutInfo layoutInfo = this.owner.getLayoutInfo();
        List items = ((LayoutSnapshot) layoutInfo).visibleItems;
        int size = items.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((LazyItemInfo) ((ListItemInfo) items.get(i2))).size;
        }
        // Callers need at least one visible item, because the sum is divided by the visible count.
        // Example: sizes 100, 120 and 140 with spacing 8 give 360 / 3 + 8 = 128.
        return (i / items.size()) + ((LayoutSnapshot) layoutInfo).itemSpacing;
    }

    @Override
    public final int getLastVisibleItemIndex() {
        // When no items are visible, the last index is reported as 0.
        ListItemInfo itemInfo = (ListItemInfo) tl.ListUtils.lastOrNull(((LayoutSnapshot) this.owner.getLayoutInfo()).visibleItems);
        if (itemInfo != null) {
            return ((LazyItemInfo) itemInfo).index;
        }
        return 0;
    }

    @Override
    public final int getVisibleItemOffset(int i) {
        Object next;
        List items = ((LayoutSnapshot) this.owner.getLayoutInfo()).visibleItems;
        int size = items.size();
        int i2 = 0;
        boolean z = false;
        // Scans the visible items in order and stops at the first one with the requested index. An
        // index that is not visible yields offset 0.
        while (true) {
            if (i2 >= size) {
                next = null;
                break;
            }
            next = items.get(i2);
            if (((LazyItemInfo) ((ListItemInfo) next)).index == i) {
                z = true;
            }
            if (z) {
                break;
            }
            i2++;
        }
        ListItemInfo itemInfo = (ListItemInfo) next;
        if (itemInfo != null) {
            return ((LazyItemInfo) itemInfo).offset;
        }
        return 0;
    }

    @Override
    public final float calculateDistanceTo(int i, int i2) {
        int iE = getAverageItemSize();
        int iC = i - getFirstVisibleItemIndex();
        // The requested offset keeps its sign but is capped in size to one average item.
        int iMin = Math.min(Math.abs(i2), iE);
        if (i2 < 0) {
            iMin *= -1;
        }
        // Example: average 128, first visible index 2 with scroll offset 30, target index 5 and
        // requested offset 200. The offset is capped to 128, giving 3 * 128 + 128 - 30 = 482. A
        // target above the first visible index gives a positive distance.
        return (float) (iC * iE) + iMin - getFirstVisibleItemScrollOffset();
    }
}
