/*
 * Gives the placed index range of a lazy list from its ItemTypeHolder: the visible range widened
 * by lookAhead items on each side and clamped to the list bounds. remeasure triggers the attached
 * Remeasurement if there is one.
 */
package app.lazy;

import a2.Remeasurement;

import e0.PlacedRangeState;

import java.util.Collection;

import tl.ListUtils;

public final class LazyRangeProvider implements PlacedRangeState {
    public final ItemTypeHolder owner;
    public final int lookAhead;

    public LazyRangeProvider(ItemTypeHolder lazyListState, int i) {
        this.owner = lazyListState;
        this.lookAhead = i;
    }

    @Override
    public final int getItemCount() {
        return ((LayoutSnapshot) this.owner.getLayoutInfo()).totalItemsCount;
    }

    @Override
    public final int getLastPlacedIndex() {
        // Needs at least one visible item, so check getHasVisibleItems first. Example: 50 items,
        // last visible index 47 and lookAhead 5 give min(49, 52) = 49.
        return Math.min(getItemCount() - 1, ((LazyItemInfo) ((ListItemInfo) tl.ListUtils.last(((LayoutSnapshot) this.owner.getLayoutInfo()).visibleItems))).index + this.lookAhead);
    }

    @Override
    public final boolean getHasVisibleItems() {
        return !((Collection) ((LayoutSnapshot) this.owner.getLayoutInfo()).visibleItems).isEmpty();
    }

    @Override
    public final void remeasure() {
        Remeasurement remeasurement = this.owner.remeasurement;
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).j();
        }
    }

    @Override
    public final int getFirstPlacedIndex() {
        // Example: first visible index 3 and lookAhead 5 give max(0, -2) = 0.
        return Math.max(0, this.owner.getFirstVisibleItemIndex() - this.lookAhead);
    }
}
