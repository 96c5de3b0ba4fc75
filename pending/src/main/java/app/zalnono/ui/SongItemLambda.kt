package app.zalnono.ui

import com.google.android.gms.internal.measurement.o4_2
import rangeselection.RangeSelectionComposables
import v0.l_2

class SongItemLambda(
    val songTitle: String,
    val durationMillis: Long,
    val modifier: h1.m_2,
    val scale: Float,
    val changedBits: Int,
    val defaultBits: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // changedBits gets its lowest bit set before o4_2.s, so 0 becomes 1. defaultBits is passed
        // unchanged.
        RangeSelectionComposables.SongItem(
            songTitle,
            durationMillis,
            modifier,
            scale,
            composer,
            o4_2.s(changedBits or 1),
            defaultBits,
        )
    }
}
