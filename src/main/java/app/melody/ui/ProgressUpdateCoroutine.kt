package app.melody.ui

internal class ProgressUpdateCoroutine(
    private val owner: KaraokeController
) {
    /**
     * Runs the coroutine once:
     * 1) waits 150ms,
     * 2) updates current/next highlight ranges based on positionSeconds.
     */
    suspend fun run() {
        // Suspends this coroutine for 150ms.
        kotlinx.coroutines.delay(150L)

        // After delay: recompute highlight ranges.
        val ranges = owner.highlightRanges
        // With no ranges, rangeIndex, currentRange and nextRange keep their previous values.
        if (!ranges.isEmpty()) {
            val rangesSize = ranges.size

            // Find the last range start time that is before current positionSeconds.
            val reversedIterator = ranges.listIterator(ranges.size)
            var lastIndex = -1
            while (true) {
                if (!reversedIterator.hasPrevious()) break
                val (startSec, _) = reversedIterator.previous()
                // The comparison is strict, so a position exactly at a start still belongs to the
                // previous range.
                if (startSec < owner.position) {
                    // After previous(), nextIndex() is the index just returned. For example,
                    // starts 0, 3, 6 and position 4 give index 1.
                    lastIndex = reversedIterator.nextIndex()
                    break
                }
            }

            // Update controller range index (clamp to 0 if not found).
            owner.highlightIndex = lastIndex
            // A position at or before the first start falls back to range 0, which keeps
            // ranges[rangeIndex] in bounds.
            if (lastIndex == -1) {
                owner.highlightIndex = 0
            }

            // Set current range time window.
            owner.currentRange = ranges[owner.highlightIndex]

            // Set next range time window, or Pair(0,0) if none.
            owner.nextRange = if (owner.highlightIndex < rangesSize - 1) {
                ranges[owner.highlightIndex + 1]
            } else {
                Pair(0.0f, 0.0f)
            }
        }
    }
}
