package app.journey.nav

import androidx.navigation.PopUpToBuilder as s0_2

object PopUpToInclusiveLambda : (s0_2) -> Unit {
    override fun invoke(it: s0_2) {
        // Sets a to true on the s0_2; NavigateDalteZaLambda passes this object.
        it.inclusive = true
    }
}
