/*
 * Sets a navigation argument's type to NavType.LongType, shared through a single INSTANCE so every
 * caller reuses one configurer.
 */
package app.journey.nav

import kotlin.jvm.internal.Lambda

class NavArgumentConfigurer : Lambda<Unit>(1), Function1<androidx.navigation.NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgumentBuilder: androidx.navigation.NavArgumentBuilder) {
        navArgumentBuilder.type = androidx.navigation.NavType.LongType
    }

    companion object {
        @JvmField
        val INSTANCE: NavArgumentConfigurer = NavArgumentConfigurer()
    }
}
