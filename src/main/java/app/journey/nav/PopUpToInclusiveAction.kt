/*
 * Shared by navigation-option lambdas such as EssenceDalteZaNavigation so that the target entry is
 * popped as well.
 */
package app.journey.nav

import androidx.navigation.PopUpToBuilder

/**
 * `popUpTo(route) { inclusive = true }` builder.
 */
object PopUpToInclusiveAction : Function1<PopUpToBuilder, Unit> {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
