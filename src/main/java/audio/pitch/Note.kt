/*
 * Models a pitch as a semitone count where 0 is named "C0". Equality, ordering and hashing use
 * only that count, and the name and frequency are both derived from it.
 */
package audio.pitch

import kotlin.math.pow

class Note(val semitone: Int) {
    fun compareSemitone(other: Note): Int {
        return semitone.compareTo(other.semitone)
    }

    // The names TextPlacement 0 (the vocal range test's result) calls them by.
    operator fun compareTo(other: Note): Int = compareSemitone(other)
    fun noteName(): String = name()

    fun frequency(): Float {
        // Equal temperament from 16.35 at semitone 0, so semitone 57 gives 2^4.75 × 16.35 ≈ 440.
        return (2.0.pow( (semitone / 12f).toDouble())).toFloat() * 16.35f
    }

    fun name(): String {
        // Wraps the pitch class into 0..11 and floors the octave, so negative semitones still
        // work: -1 gives "B-1" and 13 gives "C#1".
        return Note.sharpNames[(semitone % 12 + 12) % 12] + Math.floorDiv(semitone, 12)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Note) return semitone == other.semitone
        return false
    }

    // Equal notes hash alike, so notes can be grouped and counted by value.
    override fun hashCode(): Int = semitone

    companion object {
        val sharpNames =
            "C C# D D# E F F# G G# A A# B".split(" ")

        /**
         * Maps sharp and flat spellings onto the sharp names in sharpNames, for example "Db" to
         * "C#" and "Cb" to "B".
         */
        @JvmField
        val enharmonicMap = mapOf(
            "B#" to "C",
            "C" to "C",
            "C#" to "C#",
            "Db" to "C#",
            "D" to "D",
            "D#" to "D#",
            "Eb" to "D#",
            "E" to "E",
            "Fb" to "E",
            "E#" to "F",
            "F" to "F",
            "F#" to "F#",
            "Gb" to "F#",
            "G" to "G",
            "G#" to "G#",
            "Ab" to "G#",
            "A" to "A",
            "A#" to "A#",
            "Bb" to "A#",
            "B" to "B",
            "Cb" to "B"
        )
    }
}
