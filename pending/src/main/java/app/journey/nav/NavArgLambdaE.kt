package app.journey.nav

import v6.g_2
import v6.n0_2

/** To be used for navigation arguments. */
object NavArgLambdaE : (g_2) -> Unit {
    override fun invoke(it: g_2) {
        // Same as NavArgLambdaD: passes n0_2.h to b on the g_2.
        it.b(n0_2.h)
    }
}
