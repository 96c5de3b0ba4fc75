package app.navigation

import androidx.navigation.NavController

class JourneyItemHandler(
    val navController: NavController,
    val variant: Int,
) : (String) -> Unit {
    override operator fun invoke(journeyItemId: String) {
        // The variant selects between reporting a completed item back and opening an item
        when (variant) {
            0 -> {
                // The id is stored before popping so the entry returned to can read it; with no
                // previous entry the id is dropped, but the pop still runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("completedJourneyItemId", journeyItemId)
                navController.popBackStack()
            }
            else -> navController.navigate("journey_item_container/$journeyItemId")
        }
    }
}
