/*
 * Pairs a popUpTo target route with whether that route is removed too.
 */
package app.navigation

data class PopUpToOptions(
    val route: String,
    val inclusive: Boolean,
)
