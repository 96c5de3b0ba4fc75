package app.journey.nav

import v6.s0_2

// Options block for popUpTo: sets the builder's flag to true.
object PopUpToInclusive : (s0_2) -> Unit {
    /**
     * Only this flag is set; every other builder field keeps its default value.
     */
    override fun invoke(popUpTo: s0_2) {
        popUpTo.a = true
    }
}
