/*
 * A shared no-op callback for places that need a () -> Unit that does nothing.
 */
package app.dalteza

val EmptyAction = object : () -> Unit {
        override fun invoke() { /* no-op */ }
    }
