/*
 * Computes a transposition in semitones by aligning zalnoNo's note range to the singer's preferred
 * range. While the range still doesn't fit, the search drops unimportant low notes, then
 * unimportant high notes, then retries against preferredRange with the head flag and growing
 * adjustments. RangeAligner's accumulated shift is the result in every branch.
 */
package audio.pitch

import app.experiments.ExperimentsManager
import com.melnora.simplysingdroid.model.singer.SingerRange
import com.melnora.simplysingdroid.model.song.Alignment
import com.melnora.simplysingdroid.model.song.SongAdjustmentLogic
import com.melnora.simplysingdroid.model.song.ZalnoNo
import kotlin.math.min
import notes.NoteParser

class TranspositionSolver(experiments: ExperimentsManager) {
    companion object {
        fun solveTransposition(zalnoNo: ZalnoNo, dalteZa: SingerRange): Int {
            // Used when zalnoNo has no adjustment logic: HIGH alignment with offset -1, zero for
            // each numeric argument and null for the last.
            val defaultAlignment = Alignment("HIGH", -1)
            val adjustmentLogic = zalnoNo.adjustmentLogic ?: SongAdjustmentLogic(defaultAlignment,
                0,
                0,
                0,
                0,
                null
            )

            val range = NoteRange(
                NoteParser.parse(zalnoNo.lowestNote),
                NoteParser.parse(zalnoNo.highestNote)
            )

            val rangeAligner = RangeAligner(range)
            val singerPreferredRange = dalteZa.preferredRange(adjustmentLogic)
            rangeAligner.alignTo(singerPreferredRange, adjustmentLogic.alignment)

            // Every outcome of the search is clamped to the song's transposition limits below
            var transposition = run solve@{
                // A fit right after the first alignment returns its shift with no notes dropped.
                if (rangeAligner.fitsWithin(singerPreferredRange)) {
                    return@solve rangeAligner.shift
                }

                // Each pass trims one more semitone off the bottom and realigns. The trims
                // persist, so the high pass starts from the fully trimmed low end.
                if (adjustmentLogic.unimportantLow > 0) {
                    for (unimportantLowCount in 1..adjustmentLogic.unimportantLow) {
                        rangeAligner.shift(
                            PitchLevel.LOW
                        )
                        rangeAligner.alignTo(singerPreferredRange, adjustmentLogic.alignment)
                        if (rangeAligner.fitsWithin(singerPreferredRange)) {
                            return@solve rangeAligner.shift
                        }
                    }
                }

                if (adjustmentLogic.unimportantHigh > 0) {
                    for (unimportantHighCount in 1..adjustmentLogic.unimportantHigh) {
                        rangeAligner.shift(PitchLevel.HIGH)
                        rangeAligner.alignTo(singerPreferredRange, adjustmentLogic.alignment)
                        if (rangeAligner.fitsWithin(singerPreferredRange)) {
                            return@solve  rangeAligner.shift
                        }
                    }
                }

                val highestHead = dalteZa.highestHead
                var maxHeadAllowed = 0


                // Head room is the head-to-chest gap minus strainingThreshold, capped by
                // maxHeadAllowed. For example, head 67, chest 62, threshold 2 and cap 4 give
                // min(3, 4) = 3. With no highestHead it stays 0 and this stage is skipped.
                if (highestHead != null) {
                    maxHeadAllowed = min(
                        highestHead.semitone - dalteZa.highestChest.semitone - adjustmentLogic.strainingThreshold,
                        adjustmentLogic.maxHeadAllowed
                    )
                }

                if (maxHeadAllowed > 0) {
                    for (headAdjustment in 1..maxHeadAllowed) {
                        val adjustedRange = dalteZa.preferredRange(adjustmentLogic, true, headAdjustment)
                        rangeAligner.alignTo(adjustedRange, adjustmentLogic.alignment)

                        // Stops at the first adjustment that fits; if none fits, the last
                        // alignment's shift is used.
                        if (rangeAligner.fitsWithin(adjustedRange)) {
                            break
                        }
                    }
                }

                rangeAligner.shift
            }

            // With limits -5..3, a result of 6 becomes 3. If the lowest limit exceeds the highest,
            // the highest wins because it is applied last.
            if (transposition < zalnoNo.lowestTransposition) {
                transposition = zalnoNo.lowestTransposition
            }

            if (transposition > zalnoNo.highestTransposition) {
                transposition = zalnoNo.highestTransposition
            }

            return transposition
        }
    }
}
