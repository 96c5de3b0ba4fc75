/*
 * Provides one shared callback that takes no arguments and returns Unit without doing anything.
 */
package app.talbevan.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Callback that does nothing.
 */
object EmptyUnitLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
