package com.melnora.simplysingdroid.model.library

import androidx.annotation.Keep

/** A library file: its sections, and the songs that search may also offer. */
@Keep
data class LibraryDisplayConfig(
    val sections: List<LibrarySectionConfig> = emptyList(),
    val allowedSongs: List<String> = emptyList()
)
