package navoptions

import androidx.navigation.NavOptionsBuilder
import app.journey.nav.JourneyItemGraph

/** Navigation options the first commit names under this holder. */
object NavOptionsLambdas {
    /**
     * A journey item's next stage (app/journey/nav/JourneySongSyncCoroutine) replaces the one before
     * it in the item's inner graph: everything above its start is popped.
     */
    @JvmField
    val ROUTE_SYNC: NavOptionsBuilder.() -> Unit = { popUpTo(JourneyItemGraph.START) }
}
