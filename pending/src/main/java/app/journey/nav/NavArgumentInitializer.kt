package app.journey.nav

/**
 * Applies the fixed setting v6.n0_2.b to every navigation argument passed in.
 */
object NavArgumentInitializer : Function1<v6.g_2, Unit> {
    override fun invoke(navArgument: v6.g_2) {
        navArgument.b(v6.n0_2.b)
    }
}
