/*
 * String listener that ignores every value it is given.
 */
package app.melody.ui

import kotlin.Function1

internal object NoOpStringListener : Function1<String, Unit> {
    override fun invoke(value: String) {
        // No-op listener.
    }
}
