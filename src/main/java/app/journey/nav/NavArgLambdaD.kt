package app.journey.nav

import androidx.navigation.NavArgumentBuilder as g_2
import androidx.navigation.NavType as n0_2

/** To be used for navigation arguments. */
object NavArgLambdaD : (g_2) -> Unit {
    override fun invoke(it: g_2) {
        // Passes n0_2.h to b, unlike NavArgLambdaA and B, which pass n0_2.f.
        it.type = n0_2.BoolType
    }
}
