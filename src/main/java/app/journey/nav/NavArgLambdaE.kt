package app.journey.nav

import androidx.navigation.NavArgumentBuilder as g_2
import androidx.navigation.NavType as n0_2

/** To be used for navigation arguments. */
object NavArgLambdaE : (g_2) -> Unit {
    override fun invoke(it: g_2) {
        // Same as NavArgLambdaD: passes n0_2.h to b on the g_2.
        it.type = n0_2.BoolType
    }
}
