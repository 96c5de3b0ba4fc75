/*
 * Declares the range selection route pattern with three path arguments and two optional query
 * arguments, and builds concrete URLs for it through RouteUtils.buildRouteUrl.
 */
package app.navigation

import app.routes.ComposeRoute
import app.zalnono.ui.SongOrigin
import routes.RouteUtils

class RangeSelectionRoute : ComposeRoute(
    route = "range_selection/{songId}/{isJourney}/{origin}" +
            "?initialTransposition={initialTransposition}" +
            "&songPosition={songPosition}",
) {
    companion object {
        fun rangeSelectionRoute(
            songId: String,
            initialTransposition: Int?,
        ): String {
            // Path values follow the pattern order songId, isJourney, origin; for example
            // rangeSelectionRoute("abc", 3) passes path abc, false, Song and query
            // initialTransposition 3 with songPosition null.
            val navArgumentKeyValuePairs = listOf(
                songId,
                false,
                SongOrigin.Song,
            )
            val queryParameters = mapOf(
                "initialTransposition" to initialTransposition,
                "songPosition" to null,
            )
            return RouteUtils.buildRouteUrl(
                route = "range_selection",
                path = navArgumentKeyValuePairs,
                query = queryParameters,
            )
        }
    }

}
