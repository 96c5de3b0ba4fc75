/*
 * Turns off Kotlin's invisible-reference and invisible-member errors for this file, so its content
 * block can use declarations that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dalteza

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screens.DalteZaHummScreen
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHummmViewModel
import kotlin.Function0
import kotlin.Function2
import kotlin.Function3
import kotlin.Unit

/**
 * Forwards its captured arguments unchanged to DalteZaHummScreen. It is built once and invoked
 * by the Composer.
 */
class DalteZaHummContent(
    private val selectedIndex: Int,
    private val count: Float,
    private val onToggleClick: Function3<Int, Int?, Float, Unit>,
    private val onStop: Function0<*>,
    private val onTapToEdit: Function0<*>,
    private val modifier: Modifier,
    private val viewModel: DalteZaHummmViewModel,
    private val trackData: Int,
    private val seedY: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // trackData, with bit 0 forced on, serves as the changed flags so that DalteZaHummScreen
        // runs instead of being skipped. seedY goes last, after the composer.
        DalteZaHummScreen(
            selectedIndex, count, onToggleClick, onStop, onTapToEdit, modifier,
            viewModel, composer, updateChangedFlags(trackData or 1), seedY
        )
    }
}
