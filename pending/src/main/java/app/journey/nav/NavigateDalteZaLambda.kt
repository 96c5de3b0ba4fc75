package app.journey.nav

import v6.g0_2

object NavigateDalteZaLambda : (g0_2) -> Unit {
    override fun invoke(it: g0_2) {
        // Calls a with "journey_vocal_range" and PopUpToInclusiveLambda, which sets a to true.
        it.a("journey_vocal_range", PopUpToInclusiveLambda)
    }
}
