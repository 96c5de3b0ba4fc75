package app.journey.nav

import kotlin.jvm.internal.Lambda

/**
 * Applies v6.n0_2.d to a navigation argument builder; it holds no state, so one instance is
 * shared.
 */
class NavArgumentConfigurer : Lambda<Unit>(1), Function1<v6.g_2, Unit> {
    override operator fun invoke(navArgumentBuilder: v6.g_2) {
        navArgumentBuilder.b(v6.n0_2.d)
    }

    companion object {
        @JvmField
        val INSTANCE: NavArgumentConfigurer = NavArgumentConfigurer()
    }
}
