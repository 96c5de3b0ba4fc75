/*
 * Places the children of already measured runs as a placement block. Mode picks how each entry in
 * items is cast: 0 means FlowLineMeasurePolicy.RunInfo, and anything else means
 * LegacyAlphaMeasureParams.RunInfo. Each placeable's position is its relative offset, mirrored
 * along one axis when the run asks for it, plus a per-run base offset. Offsets travel as packed
 * Longs, with x read from the high 32 bits and y read back with IntOffsets.y. Every run must have
 * its lineIndex set before invoke, or require throws, and state.value is read once after all runs
 * are placed.
 */
package app.render

import common.KotlinHelpers
import geometry.Offsets
import grid.LegacyAlphaMeasureParams
import layout.Placeable
import layout.PlacementScope
import runtime.MutableState
import unit.IntOffsets

/**
 * Each call walks items in order. Mode fixes both the cast and which run fields drive mirroring
 * and the base offset, so an item of the other type fails with ClassCastException.
 */
class TextLayerDrawer(
    val items: ArrayList<Any>,
    val state: MutableState<*>,
    val mode: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(p1: PlacementScope) {
        when (mode) {
            0 -> {
                items.forEach { pItem ->
                    val item = pItem as FlowLineMeasurePolicy.RunInfo
                    // Int.MIN_VALUE marks a run whose lineIndex was never assigned. Mirroring
                    // below subtracts from lineIndex, so such a run is refused with
                    // IllegalArgumentException rather than placed at a huge negative position.
                    require(item.lineIndex != Int.MIN_VALUE) { "position() should be called first" }
                    val placeables = item.placeables
                    for (i in placeables.indices) {
                        val placeable = placeables[i] as Placeable
                        val isHorizontal = item.isHorizontal
                        var relativeOffset = item.relativeOffset
                        val itemInfoMap = item.animator.keyToItemInfoMap
                        if (itemInfoMap.size != 0) {
                            // The looked-up entry is only handed to KotlinHelpers.consume, and
                            // nothing from it changes the offset computed below.
                            KotlinHelpers.consume(itemInfoMap.get(item.key))
                        }
                        // mirror the main-axis position when the layout is reversed
                        if (item.reverseLayout) {
                            // width is the placeable's size along the mirrored axis: height when
                            // isHorizontal, width otherwise. Example with isHorizontal false,
                            // lineIndex 100, x 10 and width 30: x becomes 100 - 10 - 30 = 60, so
                            // the far edge sits 10 from lineIndex.
                            val width = if (isHorizontal) placeable.height else placeable.width
                            var x = (relativeOffset shr 32).toInt()
                            if (!isHorizontal) {
                                x = item.lineIndex - x - width
                            }
                            // When isHorizontal, y is mirrored the same way and x is kept;
                            // otherwise y is kept.
                            val y = if (isHorizontal) {
                                item.lineIndex - IntOffsets.y(relativeOffset) - width
                            } else {
                                IntOffsets.y(relativeOffset)
                            }
                            relativeOffset = Offsets.pack(x, y)
                        }
                        val lineOffset = item.lineOffset
                        // The final position is the (possibly mirrored) relative offset plus
                        // lineOffset, component-wise, so (60, 5) plus (0, 200) gives (60, 205).
                        val offset = Offsets.pack(
                            (relativeOffset shr 32).toInt() + (lineOffset shr 32).toInt(),
                            IntOffsets.y(lineOffset) + IntOffsets.y(relativeOffset),
                        )
                        // Horizontal runs use placeWithLayer and the others use
                        // placeRelativeWithLayer. Both get a null layer block and the same
                        // trailing 6.
                        if (isHorizontal) PlacementScope.placeWithLayer(p1, placeable, offset, null, 6)
                        else PlacementScope.placeRelativeWithLayer(p1, placeable, offset, null, 6)
                    }
                }
                // state.value is read once per call after placement, and its result is not used.
                state.value
            }

            else -> {

                items.forEach { pItem ->
                    val item = pItem as LegacyAlphaMeasureParams.RunInfo
                    require(item.lineIndex != Int.MIN_VALUE) { "position() should be called first" }
                    val placeables = item.placeables
                    placeables.forEachIndexed { index, pPlaceable ->
                        val placeable = pPlaceable as Placeable
                        val lineOffset = item.lineOffset
                        // In this mode lineOffset is a flat array of x,y pairs, one pair per
                        // placeable. Index 2 reads elements 4 and 5.
                        var relativeOffset = Offsets.pack(lineOffset[index * 2], lineOffset[index * 2 + 1])
                        val isIsland = item.isIsland
                        val isVertical = item.isVertical
                        // mirror the main-axis position when the layout is reversed
                        if (isIsland) {
                            // This is the same mirroring as mode 0, but isIsland decides whether
                            // it happens and isVertical takes the place of isHorizontal.
                            val width = if (isVertical) placeable.height else placeable.width
                            var x = (relativeOffset shr 32).toInt()
                            if (!isVertical) {
                                x = item.lineIndex - x - width
                            }
                            val y = if (isVertical) {
                                item.lineIndex - IntOffsets.y(relativeOffset) - width
                            } else {
                                IntOffsets.y(relativeOffset)
                            }
                            relativeOffset = Offsets.pack(x, y)
                        }
                        val topLeftPadding = item.topLeftPadding
                        // topLeftPadding, not lineOffset, is the base added to each relative
                        // offset in this mode.
                        val offset2 = Offsets.pack(
                            (relativeOffset shr 32).toInt() + (topLeftPadding shr 32).toInt(),
                            IntOffsets.y(topLeftPadding) + IntOffsets.y(relativeOffset),
                        )
                        if (isVertical) PlacementScope.placeWithLayer(p1, placeable, offset2, null, 6)
                        else PlacementScope.placeRelativeWithLayer(p1, placeable, offset2, null, 6)
                    }
                }
                state.value
            }
        }
    }
}
