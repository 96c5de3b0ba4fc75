package app.zalnono.ui

import androidx.compose.runtime.DisposableEffectResult
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel

/**
 * What the key choice's effect (Lambda_RangeEffect modes 0 and 2, as [mode] 0 and 1) does when it
 * leaves the screen: the preview still playing stops.
 */
class RangeEffectDisposer(private val model: RangeSelectionViewModel, private val mode: Int) : DisposableEffectResult {
    override fun dispose() {
        model.stopPreviewIfPlaying()
    }
}
