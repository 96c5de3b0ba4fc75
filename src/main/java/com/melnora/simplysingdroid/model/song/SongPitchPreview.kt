/*
 * Holds a song's low and high pitch strings; toString puts a shared constant between them.
 */
package com.melnora.simplysingdroid.model.song

import androidx.annotation.Keep
import fo.IL.ZacTPboWj

@Keep
data class SongPitchPreview(val low: String, val high: String) {
    override fun toString(): String {
        return "SongPitchPreview(low=$low" + ZacTPboWj.HSmjunxRj + this.high + ")"
    }
}
