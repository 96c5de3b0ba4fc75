package com.melnora.simplysingdroid.model.singer

import androidx.annotation.Keep
import audio.pitch.Note
import audio.pitch.NoteRange
import com.melnora.simplysingdroid.model.song.SongAdjustmentLogic

/** The singer's measured range: chest voice from lowest to highest, and the head voice top if known. */
@Keep
data class SingerRange(
    val lowestChest: Note,
    val highestChest: Note,
    val highestHead: Note? = null
) {
    /**
     * The range a song is fitted into: the chest range, with its top raised by [headAdjustment]
     * semitones into head voice when [useHead] is set, else by the song's preferred head notes as
     * far as the measured head voice reaches.
     */
    fun preferredRange(logic: SongAdjustmentLogic, useHead: Boolean = false, headAdjustment: Int = 0): NoteRange {
        val headRoom = highestHead?.let { it.semitone - highestChest.semitone } ?: 0
        val raise = if (useHead) headAdjustment else (logic.preferredHead ?: 0).coerceIn(0, maxOf(headRoom, 0))
        return NoteRange(lowestChest, Note(highestChest.semitone + raise))
    }
}
