package app.journey.nav

import androidx.navigation.NavOptionsBuilder as g0_2

// Navigation options: pops the back stack up to the vocal range detection entry point.
object NavigateToDalteZaDetection : (g0_2) -> Unit {
    override fun invoke(navigate: g0_2) {
        // Route must match the entry point destination's route string character for character.
        navigate.popUpTo(
            "journey_essence_vocal_range_detection_entry_point",
            PopUpToInclusive,
        )
    }
}
