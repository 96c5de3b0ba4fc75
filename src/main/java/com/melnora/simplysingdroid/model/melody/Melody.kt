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
data class MelodyPhrase(val moments: List<MelodyMoment> = emptyList())

@Keep
data class MelodyMoment(val startTime: Float = 0f, val durationSeconds: Float = 0f)
