/*
 * Holds the adjusting video route pattern and builds concrete routes for it. buildRoute always
 * fills the video filename segment with song_adjustment_animation_refined and leaves pauseable
 * null.
 */
package app.navigation

import app.routes.ComposeRoute
import app.ui.common.ComposeUtils

class SpeechDetectionRoute : ComposeRoute(
	route = "speech_detection_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}"
) {
	companion object {
		@JvmStatic
		fun buildRoute(skippable: Boolean?): String {
			return ComposeUtils.buildRouteUrl(
				base = "speech_detection_adjusting_video",
				tail = listOf("song_adjustment_animation_refined"),
				query = mapOf<String, Any?>(
					"skippable" to skippable,
					"pauseable" to null
				)
			)
		}
	}
}
