package app.navigation

/**
 * Describes one navigation request; every field except route is optional.
 */
data class NavigationDestination(
    val route: String,
    val popUpTo: PopUpToOptions? = null,
    val previousBackStackEntryValues: Map<String, Any?>? = null,
    val popBackStack: Boolean = false,
    /** With it set, the whole back stack is cleared before the route opens. */
    val clearBackStack: Boolean = false,
)
