/*
 * Holds a song's allowed transposition bounds, its lowest and highest note names and optional
 * adjustment logic. JSON keys map through SerializedName, and every field has a default.
 */
package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ZalnoNo (
    @SerializedName("lowest_transposition")
    var lowestTransposition: Int = 0,
    @SerializedName("highest_transposition")
    var highestTransposition: Int = 0,
    @SerializedName("lowest_note")
    var lowestNote: String = "",
    @SerializedName("highest_note")
    var highestNote: String = "",
    @SerializedName("adjustmentLogic")
    var adjustmentLogic: SongAdjustmentLogic? = null
)
