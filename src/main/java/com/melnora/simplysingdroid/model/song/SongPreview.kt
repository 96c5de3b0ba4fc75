package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep

/** The names of a song's two previews, its highest and its lowest part. */
@Keep
data class SongPreview(
    val high: String? = null,
    val low: String? = null
)
