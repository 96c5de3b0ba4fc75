package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep
import jg.b_2

/**
 * Every field has a default. getDefaultTransposition keeps results within
 * lowestTransposition..highestTransposition.
 */
@Keep
class ZalnoNo (
    @b_2("lowest_transposition")
    var lowestTransposition: Int = 0,
    @b_2("highest_transposition")
    var highestTransposition: Int = 0,
    @b_2("lowest_note")
    var lowestNote: String = "",
    @b_2("highest_note")
    var highestNote: String = "",
    @b_2("adjustmentLogic")
    var adjustmentLogic: SongAdjustmentLogic? = null
)
