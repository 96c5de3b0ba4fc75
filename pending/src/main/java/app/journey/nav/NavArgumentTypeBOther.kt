package app.journey.nav

import v6.g_2
import v6.n0_2

// Sets the navigation argument's type.
object NavArgumentTypeBOther : (g_2) -> Unit {
    /**
     * Same body as NavArgumentTypeB and NavArgumentTypeBAlt; all three pass n0_2.b.
     */
    override fun invoke(navArgument: g_2) {
        navArgument.b(n0_2.b)
    }
}
