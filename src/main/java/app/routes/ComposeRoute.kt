package app.routes

/** A screen's route pattern as the navigation graph registers it; subclasses build concrete routes. */
open class ComposeRoute(val route: String)
