package com.melnora.simplysingdroid.model.library

import androidx.annotation.Keep
import com.melnora.simplysingdroid.model.song.SongData

/** One library section: its song ids as read, and the songs resolved from them when loaded. */
@Keep
data class LibrarySectionConfig(val name: String = "", val songs: List<String>? = null) {
    @Transient
    val songDataList: MutableList<SongData> = mutableListOf()
}
