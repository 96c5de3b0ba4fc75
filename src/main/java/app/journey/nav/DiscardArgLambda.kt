/*
 * A shared callback that takes a NavigationDestination and ignores it.
 */
package app.journey.nav

import app.navigation.NavigationDestination

object DiscardArgLambda : (NavigationDestination) -> Unit {
    override fun invoke(destination: NavigationDestination) {}
}
