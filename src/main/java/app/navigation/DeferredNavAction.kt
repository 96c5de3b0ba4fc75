/*
 * Maps an integer to one navigation step on a NavController, run only when the object is invoked,
 * so it can be passed around as a plain callback.
 */
package app.navigation

import androidx.navigation.NavController
import app.ui.common.ComposeUtils
import com.braze.models.inappmessage.oAnd.pafyqtiUJIH

// Runs the navigation action selected by index.
class DeferredNavAction(
	private val navigator: NavController,
	private val index: Int
) : () -> Unit {
	override fun invoke() {
		// Indices 0, 1, 3, 4 and 6 to 13 just pop one level with navigateUp, as does any unlisted
		// index, negative or above 15.
		when (index) {
			0 -> {
				navigator.navigateUp()
			}

			1 -> {
				navigator.navigateUp()
			}

			// Opens the habitual pitch screen and inclusively pops the vocal range entry point
			// route via NavigateDalteZaB, so back skips that entry point.
			2 -> {
				navigator.navigate("essence_habitual_pitch", NavigateDalteZaB)
			}

			3 -> {
				navigator.navigateUp()
			}

			4 -> {
				navigator.navigateUp()
			}

			5 -> {
				val route = ComposeUtils.buildRouteUrl(
					base = "speech_detection_adjusting_video",
					tail = listOf("song_adjustment_animation_refined"),
					query = mapOf<String, Any?>(
						pafyqtiUJIH.PNWiPabKrt to false,
						"pauseable" to null
					)
				)
				navigator.navigate(route, NavigateDalteZaC)
			}

			6 -> {
				navigator.navigateUp()
			}

			7 -> {
				navigator.navigateUp()
			}

			8 -> {
				navigator.navigateUp()
			}

			9 -> {
				navigator.navigateUp()
			}

			10 -> {
				navigator.navigateUp()
			}

			11 -> {
				navigator.navigateUp()
			}

			12 -> {
				navigator.navigateUp()
			}

			13 -> {
				navigator.navigateUp()
			}

			14 -> {
				navigator.navigate("journey_item_feedback")
			}

			15 -> {
				navigator.navigate(
					route = ComposeUtils.buildRouteUrl(
						base = "paywall",
						query = mapOf<String, Any?>(
							"songId" to null,
							"transposition" to 0
						)
					)
				)
			}

			else -> {
				navigator.navigateUp()
			}
		}
	}
}
