package app.journey.nav

import androidx.navigation.NavArgumentBuilder as g_2
import androidx.navigation.NavType as n0_2

/** To be used for navigation arguments. */
object NavArgLambdaA : (g_2) -> Unit {
    /**
     * Passes n0_2.f to b on the given g_2; NavArgLambdaB does the same.
     */
    override fun invoke(it: g_2) {
        it.type = n0_2.FloatType
    }
}
