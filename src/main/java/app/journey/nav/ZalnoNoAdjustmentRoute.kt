package app.journey.nav

import app.routes.ComposeRoute
import routes.RouteUtils

/**
 * The pattern has five path segments after the route name and four query parameters.
 */
class ZalnoNoAdjustmentRoute : ComposeRoute(
    "journey_song_range_adjustment/{songId}/{isJourney}/{isStaticStage}/{showGuidance}/{initialTransposition}" +
            "?songPosition={songPosition}&fromSongScreen={fromSongScreen}&mode={mode}" +
            "&initialTranspositionForGuidance={initialTranspositionForGuidance}"
) {

    companion object {
        /**
         * songPosition defaults to 0f, fromSongScreen to false and mode to null; the query values go
         * in by name, and the second path value (isJourney) is always true, whatever the arguments.
         */
        fun buildRoute(
            songId: String,
            isStaticStage: Boolean,
            showGuidance: Boolean,
            initialTransposition: Int,
            initialTranspositionForGuidance: String?,
            songPosition: Float = 0f,
            fromSongScreen: Boolean = false,
            mode: String? = null,
        ): String = RouteUtils.buildRouteUrl(
            "journey_song_range_adjustment",
            listOf(songId, true, isStaticStage, showGuidance, initialTransposition),
            mapOf(
                "fromSongScreen" to fromSongScreen,
                "songPosition" to songPosition,
                "mode" to mode,
                "initialTranspositionForGuidance" to initialTranspositionForGuidance
            )
        )
    }
}
