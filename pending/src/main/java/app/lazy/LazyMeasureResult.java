/*
 * A minimal MeasureResult that carries a width, a height and alignment lines, and places nothing.
 * Every branch of the int constructor stores an empty map and leaves width and height at 0. The
 * other constructor takes all three values directly.
 */
package app.lazy;

import a2.MeasureResult;

import java.util.Map;

import tl.MapUtils;

public final class LazyMeasureResult implements MeasureResult {
    public final Map alignments;
    /**
     * Width and height are mutable fields, so the reported size can change after construction.
     */
    public int width;
    public int height;

    public LazyMeasureResult(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    this.alignments = MapUtils.emptyMap();
                    return;
                }
                this.alignments = MapUtils.emptyMap();
                return;
            }
            this.alignments = MapUtils.emptyMap();
            return;
        }
        this.alignments = MapUtils.emptyMap();
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignments;
    }

    @Override
    public final void placeChildren() {
    }

    public LazyMeasureResult(Map map, int width, int height) {
        this.width = width;
        this.height = height;
        this.alignments = map;
    }
}
