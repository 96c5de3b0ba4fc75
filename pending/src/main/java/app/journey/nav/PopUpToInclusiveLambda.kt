package app.journey.nav

import v6.s0_2

object PopUpToInclusiveLambda : (s0_2) -> Unit {
    override fun invoke(it: s0_2) {
        // Sets a to true on the s0_2; NavigateDalteZaLambda passes this object.
        it.a = true
    }
}
