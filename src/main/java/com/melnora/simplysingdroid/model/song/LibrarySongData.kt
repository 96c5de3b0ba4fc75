package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep

/** The singer's own data for one library song: chosen key, like, and when it was last played. */
@Keep
data class LibrarySongData(
    val transposition: Int? = null,
    val isLiked: Boolean? = null,
    val lastPlayed: Long? = null
)
