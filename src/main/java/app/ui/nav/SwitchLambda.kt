package app.ui.nav

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's message action (the first commit's `app.ui.nav.SwitchLambda`, which app/journey/nav/
 * JourneyRangeContent 1 hands `app.main.ComposeUtils.MainScreen`): case 29 shows the message it is given in
 * [snackbar], from [scope].
 */
class SwitchLambda(private val scope: CoroutineScope, private val case: Int, private val snackbar: SnackbarHostState) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (case) {
            else -> scope.launch { snackbar.showSnackbar(message.toString()) }
        }
    }
}
