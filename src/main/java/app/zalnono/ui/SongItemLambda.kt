/*
 * Stores one SongItem call's arguments and repeats that call each time it is invoked with a
 * composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import rangeselection.RangeSelectionComposables
import androidx.compose.runtime.Composer as l_2

class SongItemLambda(
    val songTitle: String,
    val durationMillis: Long,
    val modifier: Modifier,
    val scale: Float,
    val changedBits: Int,
    val defaultBits: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Only changedBits is adjusted: its lowest bit is set, then it goes through
        // updateChangedFlags. defaultBits is forwarded as it is.
        RangeSelectionComposables.SongItem(
            songTitle,
            durationMillis,
            modifier,
            scale,
            composer,
            updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
