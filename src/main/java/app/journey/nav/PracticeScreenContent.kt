/*
 * Stores a fixed set of arguments and acts as a composable lambda that renders
 * SessionScreens.Content with them whenever it is invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.journey.nav

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier as m_2
import kotlin.Function0
import kotlin.Function2
import session.SessionScreens
import androidx.compose.runtime.Composer as l_2

class PracticeScreenContent(
    val backStack: String,
    val onMessageShown: String,
    val onOkWarning: Boolean,
    val modifier: m_2,
    val onTryAgain: Int,
    val onOk: Function0<Unit>,
    val prefs: Function0<Unit>,
    val title: Int,
    val filter: Int,
) : Function2<l_2, Int, Unit> {

    override fun invoke(composer: l_2, i: Int) {
        // The changed flags are title with its lowest bit forced on, for example 6 becomes 7,
        // passed through updateChangedFlags. filter goes through unchanged as the last argument.
        SessionScreens.Content(
            backStack,
            onMessageShown,
            onOkWarning,
            modifier,
            onTryAgain,
            onOk,
            prefs,
            composer,
            updateChangedFlags(this.title or 1),
            this.filter,
        )
    }
}
