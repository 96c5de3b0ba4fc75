package app.ui.song

import androidx.navigation.NavController

/** Leaving a song before its end: the host's song action runs, then the song is popped. */
class SwitchLambda(
    private val navController: NavController,
    private val onNext: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNext()
        navController.popBackStack()
    }
}
