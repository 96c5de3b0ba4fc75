/*
 * Zero-argument callback whose invoke does nothing, exposed through one shared INSTANCE.
 */
package app.journey.nav

import kotlin.jvm.internal.Lambda

class NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpCallback = NoOpCallback()
    }
}
