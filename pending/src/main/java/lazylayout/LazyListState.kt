/*
 * Keeps per-lane scroll state for a lazy layout and is fed by measure results. applyLayout stores
 * each result in positionsState, writes indices and offsets into itemRegistry, sets the two
 * can-scroll flags and drops stale prefetches. schedulePrefetch takes a scroll delta and the
 * latest result, walks each lane to the next item in the scroll direction and keeps
 * activePrefetches in step with those indices. lastIndex links the two: schedulePrefetch sets it
 * and applyLayout resets it to -1.
 */
package lazylayout

import a2.x0_2
import com.google.android.gms.internal.measurement.q0
import lazylayout.b0_2
import lazylayout.d0_2
import lazylayout.g_2
import lazylayout.h_2
import lazylayout.o_2
import lazylayout.p_2
import lazylayout.t_2
import lazylayout.u
import lazylayout.v_2
import lazylayout.x_2
import to.j0_2
import v0.e1_2
import app.dispatch2.w1_2
import app.dispatch3.h2_2

/**
 * Used to control and observe scrolling of a lazy layout whose first visible items
 * and their offsets are kept per lane.
 */
class LazyListState(
    initialFirstVisibleItemIndices: IntArray,
    initialFirstVisibleItemScrollOffsets: IntArray
) : h2_2 {

    var remeasurement: x0_2? = null

    var scrollOffset = 0f

    var isReversed = false

    /**
     * Read by schedulePrefetch: its b array gives the lane count and lane sizes, its a array the
     * lane offsets; while it is null, no lane is prefetched.
     */
    var lastSnapshot: f0.a0_2? = null

    var pinnedItems: b0_2? = null

    val itemRegistry = x_2(
        initialFirstVisibleItemIndices,
        initialFirstVisibleItemScrollOffsets,
        d0_2(this)
    )

    val positionsState = q0.T(u.a, e1_2.a)

    val keyToIndexMap = o_2()

    val canScrollBackward = q0.U(false)

    val canScrollForward = q0.U(false)

    val onLayoutChanged = c0.a0_2(this, 2)

    val frameClock = e0.b_2()

    val prefetchQueue = e0.n_2()

    val prefetchEnabled = true

    val prefetcher = e0.h0_2()

    val scrollableState = y.a0_2(t.y_2(15, this))

    /**
     * Base index of the last prefetch pass, or -1 when none is pending; applyLayout compares it
     * against the visible range.
     */
    var lastIndex = -1

    /**
     * Prefetch handles keyed by item index; every removal in this class cancels the handle first.
     */
    val activePrefetches = LinkedHashMap<Int, e0.f0_2>()

    val measurePassCache = a0.n_2()

    val remeasureTracker = e0.e0_2()

    val scopeHolder = g_2()

    val layoutSnapshot = j0_2.i0()

    override fun a(): Boolean {
        return canScrollBackward.value as Boolean
    }

    override fun b(): Boolean {
        return canScrollForward.value as Boolean
    }

    override fun c(): Boolean {
        return scrollableState.c()
    }

    override suspend fun d(scrollPriority: w1_2, block: suspend Any?.() -> Unit) {
        frameClock.j()
        scrollableState.d(scrollPriority, block)
    }

    override fun e(f: Float): Float {
        return scrollableState.e(f)
    }

    /**
     * Applies a measure result to the state; a lookahead pass only updates the offsets.
     */
    fun applyLayout(
        result: t_2, isLookahead: Boolean
    ) {
        this.scrollOffset -= result.c
        positionsState.value = result

        val registry = itemRegistry
        val mNumPinnedItems = result.b
        val positions = result.a
        // A lookahead pass only writes offsets derived from the indices already held in
        // registry.b; the indices, the anchor offset and the prefetches stay as they are.
        if (isLookahead) {

            registry.d.value = mNumPinnedItems
            registry.e.h(
                x_2.c(
                    registry.b.value as IntArray, mNumPinnedItems
                )
            )

        } else {

            val last = x_2.b(positions)
            val visibleItems = result.h
            // The anchor offset is the b of the visible item whose a equals the value x_2.b
            // derives from positions; it is null if no visible item matches.
            val mDesiredAnchorOffset = (visibleItems.find { (it as v_2).a == last } as v_2?)?.b

            registry.g = mDesiredAnchorOffset

            registry.h.c(last)

            // Once registry.f is set it stays true, so after the first result with g above zero
            // every later pass writes the arrays.
            if (registry.f || result.g > 0) {
                registry.f = true
                val snapshot = z0.j_2.a()
                try {
                    val previous = snapshot.j()
                    try {
                        registry.b.value = positions
                        registry.c.h(
                            x_2.b(positions)
                        )
                        registry.d.value = mNumPinnedItems
                        registry.e.h(
                            x_2.c(
                                positions, mNumPinnedItems
                            )
                        )
                    } finally {
                        f1.i_2.p(previous)
                    }
                } finally {
                    snapshot.c()
                }
            }

            // Drop scheduled prefetches once the last prefetch base index leaves the visible range.
            if (lastIndex != -1 && visibleItems.isNotEmpty()) {
                val first = (visibleItems.first() as v_2).a
                val lastVisible = (visibleItems.last() as v_2).a
                // For example, lastIndex 12 with visible items 3 to 10 cancels all handles and
                // resets lastIndex, so the next schedulePrefetch call is not skipped.
                if (lastIndex !in first..lastVisible) {
                    lastIndex = -1
                    val handles: Collection<e0.f0_2> = activePrefetches.values
                    for (handle in handles) {
                        handle.cancel()
                    }
                    activePrefetches.clear()
                }
            }

        }

        // Backward scrolling counts as possible when the first entry of positions is non-zero or
        // the first entry of result.b is positive; the forward flag is copied from result.e.
        canScrollBackward.value = (positions[0] != 0 || mNumPinnedItems[0] > 0)
        canScrollForward.value = result.e

    }

    /**
     * Schedules prefetching of the next item of each lane in the scroll direction given by [f]
     * and cancels prefetches that are no longer needed.
     */
    fun schedulePrefetch(
        f: Float, p: p_2
    ) {

        if (!prefetchEnabled) return
        val info = p as t_2

        if (info.h.isEmpty()) return

        // A negative delta counts as forward, so the walk starts from the last visible item;
        // otherwise it starts from the first.
        val isScrollingForward = f < 0f
        var lastScrolledForward = if (isScrollingForward) {
            (info.h.last() as v_2).a
        } else {
            (info.h.first() as v_2).a
        }
        // Returns early when the base index equals the one from the previous call, so the same
        // range is not scheduled again.
        if (lastScrolledForward == lastIndex) return
        this.lastIndex = lastScrolledForward

        val indicesToPrefetch = LinkedHashSet<Int>()

        // With no lastSnapshot the loop does not run, and the cleanup below then cancels every
        // active prefetch.
        val indsInFold = lastSnapshot?.b?.size ?: 0

        // lane currently looked at
        var remainingIndex = 0

        // The walk index carries over between lanes, so each lane starts from the index picked for
        // the previous one.
        while (remainingIndex < indsInFold) {

            if (isScrollingForward) {
                lastScrolledForward += 1
                val structEndIndex = keyToIndexMap.a + keyToIndexMap.b.size
                while (true) {
                    if (lastScrolledForward >= structEndIndex) {
                        lastScrolledForward = keyToIndexMap.a + keyToIndexMap.b.size
                        break
                    }
                    if (keyToIndexMap.a(lastScrolledForward, remainingIndex)) break
                    lastScrolledForward += 1
                }
            } else {
                lastScrolledForward = keyToIndexMap.d(
                    lastScrolledForward, remainingIndex
                )
            }

            // An index below zero or at or beyond info.g ends the walk for all remaining lanes.
            if (lastScrolledForward < 0 || lastScrolledForward >= info.g) break

            if (lastScrolledForward in indicesToPrefetch) break
            indicesToPrefetch.add(lastScrolledForward)

            if (!activePrefetches.containsKey(lastScrolledForward)) {

                val isPinned = pinnedItems?.a(lastScrolledForward) ?: false

                // A pinned index is measured from lane 0 across all lanes; otherwise only the
                // current lane is used.
                val inc = if (isPinned) {
                    0
                } else {
                    remainingIndex
                }
                val size =
                    if (isPinned) lastSnapshot?.b?.size ?: 0 else 1

                val snapshot = lastSnapshot
                val structSize = if (snapshot == null) {
                    0
                } else {
                    val sizes = snapshot.b
                    if (size == 1) {
                        // extent of a single lane
                        sizes[inc]
                    } else {
                        // several lanes: from the first lane's offset to the end of the last lane
                        val offsets = snapshot.a
                        // For example, offsets 0, 40, 80 and sizes 40, 40, 50 over three lanes
                        // give 80 + 50 - 0 = 130.
                        offsets[inc + size - 1] + sizes[inc + size - 1] - offsets[inc]
                    }
                }
                val scrollOffset =
                    if (isReversed) u2.q_2.q(structSize) else u2.q_2.p(
                        structSize
                    )
                val handle = prefetcher.a(
                    scrollOffset, lastScrolledForward
                )

                activePrefetches[lastScrolledForward] = handle
            }
            remainingIndex++
        }

        val iterator = activePrefetches.entries.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (!indicesToPrefetch.contains(next.key)) {
                next.value.cancel()
                iterator.remove()
            }
        }
    }

    fun resolveIndices(
        currentKey: h_2, indices: IntArray
    ): IntArray {

        val info = itemRegistry

        val lastKnownIndex = info.g
        val keyIndex = indices.getOrNull(0) ?: 0
        // The candidate comes from the first given index (0 for an empty array), the key and the
        // anchor offset that applyLayout stored in registry.g.
        val newIndex = kotlin.jvm.internal.p_2.C(keyIndex, currentKey, lastKnownIndex)

        if (indices.contains(newIndex)) {
            // the index is already among the given ones, keep the array
            return indices
        }

        info.h.c(newIndex)

        // Otherwise registry.a builds a new array of the same length from the new index; it is
        // stored in registry.b, and the value x_2.b derives from it is written to registry.c.
        val mNumPinnedItems = info.a.invoke(newIndex, indices.size) as IntArray

        info.b.value = mNumPinnedItems
        val value = x_2.b(mNumPinnedItems)
        info.c.h(value)

        return mNumPinnedItems

    }

    companion object {
        @JvmField
        val defaultInstance = wf.d_2(13, 0)

        @JvmField
        val Saver = q0.Q(v.o_2.G, c0.x_2.r)
    }

}
