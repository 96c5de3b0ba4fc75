/*
 * A no-op callback, for places where an action is required.
 */
package app.navigation

val EmptyAction: () -> Unit = { }
