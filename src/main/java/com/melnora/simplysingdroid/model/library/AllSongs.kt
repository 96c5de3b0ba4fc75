package com.melnora.simplysingdroid.model.library

import androidx.annotation.Keep
import com.melnora.simplysingdroid.model.song.SongData

/** The song catalogue, songs.json. */
@Keep
data class AllSongs(val songs: List<SongData> = emptyList())
