/*
 * Adapts stored arguments into a (Composer, Int) composable lambda that draws a ResourceLabel when
 * variant is 0 and a ResourceImage for any other variant. The Suppress annotation lets the file
 * call the internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.journey.nav

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import images.ResourceImage
import labels.ResourceLabel

class ComposableContentWrapper(
    val themeIndex: Int,
    val labelResId: Int,
    val settings: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming flags and reuses the stored changedFlags with bit 0 set, so a stored 4
     * is passed on as 5.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> ResourceLabel(themeIndex, labelResId, settings, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> ResourceImage(themeIndex, labelResId, settings, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
        }
    }
}
