/*
 * Turns an item index into a measured LazyItemInfo during a layout pass. The constructor stores
 * the layout settings and builds child constraints once from the incoming constraints j.
 * createPlaceable asks the item provider for the item's content and key, and measures the item
 * through the measure scope with those constraints. It then wraps the resulting placeables with
 * the settings, the scope's layout direction and the owner's measurer.
 */
package app.lazy;

import e0.LazyMeasureScope;

import e0.LazyMeasureScopeImpl;

import h1.HorizontalAlignment;

import h1.VerticalAlignment;

import java.util.List;

import v2.ConstraintsUtils;

import xc.ConstraintsFactory;

public final class LazyLayoutInfo {
    public final LazyMeasureScope beforeContent;
    public final boolean reverse;
    public final int itemCount;
    public final int gap;
    public final HorizontalAlignment arrangement;
    public final VerticalAlignment alignment;
    public final boolean vertical;
    public final int crossAxisCount;
    public final int contentPadding;
    public final long scrollOffset;
    public final ItemTypeHolder owner;
    public final LazyMeasureScope measureScope;
    public final long spacing;
    public final LazyItemProviderImpl itemProvider;

    public LazyLayoutInfo(long j, boolean z, LazyItemProviderImpl lazyItemProviderImpl, LazyMeasureScope lazyMeasureScope, int i, int i2, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, boolean z2, int i3, int i4, long j2, ItemTypeHolder lazyListState) {
        int iH;
        int iG;
        this.reverse = z;
        // beforeContent and measureScope are the same object. One supplies the layout direction
        // and the other does the measuring.
        this.beforeContent = lazyMeasureScope;
        this.itemCount = i;
        this.gap = i2;
        this.arrangement = horizontalAlignment;
        this.alignment = verticalAlignment;
        this.vertical = z2;
        this.crossAxisCount = i3;
        this.contentPadding = i4;
        this.scrollOffset = j2;
        this.owner = lazyListState;
        this.itemProvider = lazyItemProviderImpl;
        this.measureScope = lazyMeasureScope;
        // When reverse is true, the width stays capped by the incoming max width and the height is
        // unbounded. When reverse is false it is the other way round. Example: reverse true with a
        // max width of 1080 lets children be at most 1080 wide and any height.
        if (z) {
            iH = ConstraintsUtils.maxWidth(j);
        } else {
            iH = Integer.MAX_VALUE;
        }
        if (!z) {
            iG = ConstraintsUtils.maxHeight(j);
        } else {
            iG = Integer.MAX_VALUE;
        }
        // Built once here, so every createPlaceable call in this pass measures with the same
        // constraints.
        this.spacing = ConstraintsFactory.createWithDefaults(iH, iG, 5);
    }

    public final LazyItemInfo createPlaceable(int index) {
        LazyItemProviderImpl lazyItemProviderImpl = this.itemProvider;
        Object itemContent = lazyItemProviderImpl.getItemContent(index);
        Object keyAt = lazyItemProviderImpl.getKeyAt(index);
        List listA = ((LazyMeasureScopeImpl) this.measureScope).measure(this.spacing, index);
        int i = 0;
        // The gap follows every item except the last. With itemCount 5, index 4 gets 0 and indices
        // 0 to 3 get gap.
        if (!(index == this.itemCount - 1)) {
            i = this.gap;
        }
        return new LazyItemInfo(index, listA, this.reverse, this.arrangement, this.alignment, ((LazyMeasureScopeImpl) this.beforeContent).getLayoutDirection(), this.vertical, this.crossAxisCount, this.contentPadding, i, this.scrollOffset, itemContent, keyAt, this.owner.measurer);
    }
}
