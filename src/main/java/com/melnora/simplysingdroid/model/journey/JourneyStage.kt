/*
 * Describes one journey stage. Only type is required, every other field has a default, and
 * transposition is the one var, so it can change after the stage is built.
 */
package com.melnora.simplysingdroid.model.journey

import androidx.annotation.Keep

import com.melnora.simplysingdroid.model.song.SongData

/**
 * Keep stops code shrinkers from removing this class. Note that showProgressBar is nullable but
 * defaults to true.
 */
@Keep
data class JourneyStage(
    val type: String,
    val mode: String? = null,
    val askFeedbackOnRange: Boolean = false,
    val videoFile: String? = null,
    val videoInBundle: Boolean = false,
    val song: SongData? = null,
    var transposition : Int? = null,
    val excludeFromProgress: Boolean = false,
    val hideRangeButton: Boolean = false,
    val videoLandscape: Boolean = false,
    val pedagogy: StagePedagogy? = null,
    val seenEvents: List<String>? = null,
    val initialTransposition: Int? = null,
    val acumIdsInStage: List<String>? = null,
    val showProgressBar: Boolean? = true,
    val pellaLia: PellaLia? = null
)
