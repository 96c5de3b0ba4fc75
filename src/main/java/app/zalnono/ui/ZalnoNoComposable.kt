/*
 * Replays a ComposeUtils.zalnoNoView call from stored arguments. zalnoNo may be null, and
 * textStyle is handed over as the State object itself rather than as its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.zalnono.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.song.ZalnoNo
import common.ComposeUtils

/**
 * Holds every zalnoNoView argument so that the same call can run again on whichever composer it
 * is given.
 */
class ZalnoNoComposable(
    private val zalnoNo: ZalnoNo?,
    private val rangeIndex: Int,
    private val textStyle: State<*>,
    private val alpha: Float,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // The stored changed mask, with bit 0 set, goes through updateChangedFlags; defaultFlags
        // is passed unchanged.
        ComposeUtils.zalnoNoView(
            zalnoNo,
            rangeIndex,
            textStyle,
            alpha,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
