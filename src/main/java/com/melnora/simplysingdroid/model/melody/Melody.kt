package com.melnora.simplysingdroid.model.melody

import androidx.annotation.Keep

/** A song's melody file: its lyrics, and its notes grouped into sections and phrases. */
@Keep
data class Melody(
    val lyrics: String? = null,
    val sections: List<MelodySection> = emptyList()
)

@Keep
data class MelodySection(val phrases: List<MelodyPhrase> = emptyList())

@Keep
data class MelodyPhrase(val id: Int = 0, val moments: List<MelodyMoment> = emptyList()) {
    /** When the phrase's first moment starts, in seconds. */
    val startTime: Float get() = moments.firstOrNull()?.startTime ?: 0f

    /** From the phrase's start to the end of its last moment, in seconds. */
    val durationSeconds: Float
        get() = moments.lastOrNull()?.let { it.startTime + it.durationSeconds - startTime } ?: 0f
}

/**
 * One sung note: its lyric syllable ([syllabic] when the word goes on in the next moment), the
 * note name ("C#4"), and where it sits in the song.
 */
@Keep
data class MelodyMoment(
    val startTime: Float = 0f,
    val durationSeconds: Float = 0f,
    val text: String? = null,
    val syllabic: Boolean = false,
    val note: String? = null,
    /** The part of the song it belongs to ("Listen" where the song is only heard), when the melody file names it. */
    val section: String? = null
) {
    /** Position among all the song's moments; set when the melody is loaded. */
    var absoluteIndex: Int = 0

    /** On a word's first syllable, the whole word; set when the melody is loaded. */
    var fullWord: String? = null
}
