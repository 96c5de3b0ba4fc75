/*
 * Pops the back stack to the library route, keeping library itself.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object LibraryNavigation2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("library", PopUpToNotInclusive)
    }
}
