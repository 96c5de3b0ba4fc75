/*
 * Orders lazy-layout items by the index their key maps to in an ItemKeyMapping. The kind field
 * chooses the item type and the direction. Kinds 0 to 3 expect LazyItemInfo, kinds 4 and 5 expect
 * MeasuredGridItem, and kind 6 and any other value expect MeasuredStaggeredItem. A kind that does
 * not match the items passed in fails with ClassCastException on the first compare.
 */
package app.lazy;

import app.render.MeasuredGridItem;

import e0.ItemKeyMapping;

import lazylayout.MeasuredStaggeredItem;

import java.util.Comparator;

import vl.Comparisons;

public final class ComparatorByKey implements Comparator {
    public final int kind;
    public final ItemKeyMapping selector;

    public ComparatorByKey(ItemKeyMapping itemKeyMapping, int i) {
        this.kind = i;
        this.selector = itemKeyMapping;
    }

    // Even kinds compare by ascending key index, odd ones from 2 on by descending index; the item type depends on the kind.
    @Override
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        ItemKeyMapping selector = this.selector;
        // Kinds 0, 1, 4 and 6 sort by ascending index. Kinds 2, 3 and 5 and any unlisted value
        // swap the two arguments and sort descending. Example: key indices 3 and 7 give a negative
        // result under kind 0 and a positive one under kind 2.
        switch (kind) {
            case 0:
                return Comparisons.compareValues(selector.getIndex(((LazyItemInfo) obj).key), selector.getIndex(((LazyItemInfo) obj2).key));
            case 1:
                return Comparisons.compareValues(selector.getIndex(((LazyItemInfo) obj).key), selector.getIndex(((LazyItemInfo) obj2).key));
            case 2:
                return Comparisons.compareValues(selector.getIndex(((LazyItemInfo) obj2).key), selector.getIndex(((LazyItemInfo) obj).key));
            case 3:
                return Comparisons.compareValues(selector.getIndex(((LazyItemInfo) obj2).key), selector.getIndex(((LazyItemInfo) obj).key));
            case 4:
                return Comparisons.compareValues(selector.getIndex(((MeasuredGridItem) obj).key), selector.getIndex(((MeasuredGridItem) obj2).key));
            case 5:
                return Comparisons.compareValues(selector.getIndex(((MeasuredGridItem) obj2).key), selector.getIndex(((MeasuredGridItem) obj).key));
            case 6:
                return Comparisons.compareValues(selector.getIndex(((MeasuredStaggeredItem) obj).key), selector.getIndex(((MeasuredStaggeredItem) obj2).key));
            default:
                return Comparisons.compareValues(selector.getIndex(((MeasuredStaggeredItem) obj2).key), selector.getIndex(((MeasuredStaggeredItem) obj).key));
        }
    }
}
