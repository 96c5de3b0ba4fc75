/*
 * Turns off Kotlin's invisible-reference and invisible-member errors for this file, so it can use
 * declarations that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screens.DalteZaHeyScreen
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import kotlin.Function0
import kotlin.Function2
import kotlin.Unit

/**
 * Forwards its captured arguments unchanged to DalteZaHeyScreen. It is built once and invoked
 * by the Composer.
 */
class DalteZaHeyContent(
    private val selectedIndex: Int,
    private val count: Int,
    private val seed: Int,
    private val onToggleClick: Float,
    private val onStart: Function0<*>,
    private val onStop: Function0<*>,
    private val callback: Function0<*>,
    private val modifier: Modifier,
    private val viewModel: DalteZaHeyViewModel,
    private val trackData: Int,
    private val seedY: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // trackData becomes the changed flags, with bit 0 set so that DalteZaHeyScreen is not
        // skipped on this call. seedY is passed as the last argument, after the composer.
        DalteZaHeyScreen(
            selectedIndex, count, seed, onToggleClick, onStart, onStop, callback, modifier, viewModel,
            composer, updateChangedFlags(trackData or 1), seedY
        )
    }
}
