package app.journey.nav

import androidx.navigation.PopUpToBuilder as s0_2

// Options block for popUpTo: sets the builder's flag to true.
object PopUpToInclusive : (s0_2) -> Unit {
    /**
     * Only this flag is set; every other builder field keeps its default value.
     */
    override fun invoke(popUpTo: s0_2) {
        popUpTo.inclusive = true
    }
}
