package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep

/** Which edge of the singer's range a song is lined up with ("HIGH", "LOW" or "CENTER"), and the offset in semitones. */
@Keep
data class Alignment(val type: String, val offset: Int)
