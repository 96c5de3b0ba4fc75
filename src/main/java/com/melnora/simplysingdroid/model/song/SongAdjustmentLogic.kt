/*
 * Holds a song's range-adjustment settings; preferredHead and fallbackToNearest are optional, and
 * strainingThreshold defaults to 3.
 */
package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep

@Keep
data class SongAdjustmentLogic(
    val alignment: Alignment,
    val unimportantLow: Int,
    val unimportantHigh: Int,
    val maxHeadAllowed: Int,
    val preferredHead: Int? = null,
    val fallbackToNearest: Boolean? = null,
    val strainingThreshold: Int = 3
)
