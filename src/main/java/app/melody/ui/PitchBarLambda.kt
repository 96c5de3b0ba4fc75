/*
 * Holds every argument for ScreenComposables.pitchBar and replays that call when invoked as a
 * Composer-and-flags function.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.melody.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import screens.ScreenComposables
import state.ButtonState

class PitchBarLambda(
    private val state: ButtonState,
    private val strokeWidth: Float,
    private val modifier: Modifier,
    private val height: Float,
    private val onChange: (Float?) -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The invoke flags are unused; the stored changed value, its lowest bit set, is passed
        // through updateChangedFlags, and default goes through as stored.
        ScreenComposables.pitchBar(
            state, strokeWidth, modifier, height, onChange, onClick, composer,
            updateChangedFlags(changed or 1), default
        )
    }
}
