/*
 * Zero-argument callback that does nothing, shared as INSTANCE; route 1 passes it to
 * VoiceTypeResultScreen.
 */
package app.journey.nav

import kotlin.jvm.internal.Lambda

class NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE: NoOpAction2 = NoOpAction2()
    }
}
