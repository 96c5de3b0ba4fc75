package app.navigation

/**
 * inclusive decides whether the entry for route is popped too.
 */
data class PopupTo(
    val route: String,
    val inclusive: Boolean,
)
