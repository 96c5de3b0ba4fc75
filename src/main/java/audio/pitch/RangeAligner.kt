/*
 * Moves a note range toward a target range, and shift keeps the running total of semitones moved
 * by alignTo. shift(direction) only narrows the range by one semitone on one side and leaves that
 * total alone, so trimming notes never changes the reported transposition.
 */
package audio.pitch

import com.melnora.simplysingdroid.model.song.Alignment

class RangeAligner(var range:NoteRange) {
    var shift = 0

    fun alignTo(destination: NoteRange, alignment: Alignment) {
        // HIGH matches top notes, LOW matches bottom notes and CENTER matches midpoints, each plus
        // offset. For example, range 48..57 aligned onto 45..60 with HIGH and offset -1 gives -1 +
        // 60 - 57 = 2, so it moves to 50..59. Any other type gives 0.
        val semitoneDifference = when (alignment.type) {
            "HIGH" -> alignment.offset + destination.highest.semitone - range.highest.semitone
            "LOW" -> alignment.offset + destination.lowest.semitone - range.lowest.semitone
            "CENTER" -> {
                // The midpoint rounds toward the top: 45..60 gives 60 - 15/2 = 53.
                val destinationCenter =
                    destination.highest.semitone - (destination.highest.semitone - destination.lowest.semitone) / 2
                val destinationCenterOffset = destinationCenter + alignment.offset
                val rangeCenter =
                    range.highest.semitone - (range.highest.semitone - range.lowest.semitone) / 2
                destinationCenterOffset - rangeCenter
            }
            else -> 0
        }

        range = NoteRange(
            Note(range.lowest.semitone + semitoneDifference),
            Note(range.highest.semitone + semitoneDifference)
        )

        shift += semitoneDifference
    }

    fun shift(direction: PitchLevel) {
        when (direction) {
            PitchLevel.LOW -> {
                range = NoteRange(Note(range.lowest.semitone + 1), range.highest)
            }

            PitchLevel.HIGH -> {
                range = NoteRange(range.lowest, Note(range.highest.semitone - 1))
            }
        }
    }

    fun fitsWithin(range: NoteRange): Boolean {
        return this.range.lowest.compareSemitone(range.lowest) >= 0 && this.range.highest.compareSemitone(range.highest) <= 0
    }
}
