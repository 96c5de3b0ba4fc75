/*
 * Turns a detected VoiceType into a navigation call. The public constructor used, told apart by
 * argument order, fixes the branch that runs.
 */
package app.navigation

import androidx.navigation.NavController
import app.speech.SpeechMode
import app.ui.common.ComposeUtils
import audio.pitch.VoiceType

class VoiceTypeHandler private constructor(
	private val type: SpeechMode,
	private val navigator: NavController,
	private val index: Int
) : (VoiceType) -> Unit {
	constructor(
		type: SpeechMode,
		navigator: NavController
	) : this(
		type = type,
		navigator = navigator,
		index = 1
	)

	constructor(
		navigator: NavController,
		type: SpeechMode
	) : this(
		type = type,
		navigator = navigator,
		index = 0
	)

	override fun invoke(voiceType: VoiceType) {
		navigateForVoice(voiceType)
	}

	fun navigateForVoice(voiceType: VoiceType) {
		when (index) {
			// The navigator-first constructor opens the speech result for this voice, with the
			// stored mode as variant, and pops the speech detection entry point.
			0 -> {
				val route = ComposeUtils.buildRouteUrl(
					base = "speech_result",
					tail = listOf(voiceType),
					query = mapOf<String, Any?>(
						"animationOff" to false,
						"variant" to type,
						"disableCta" to null
					)
				)
				navigator.navigate(route, NavigateSpeechDetectionC)
			}

			else -> {
				// The mode-first constructor opens the celebration in journey mode, while any
				// other mode reopens the adjusting video with skippable false.
				if (type == SpeechMode.JOURNEY) {
					navigator.navigate("speech_celebration/${voiceType}", SpeechResultRoute)
				} else {
					navigator.navigate(SpeechDetectionRoute.buildRoute(false), SpeechResultNavigation)
				}
			}
		}
	}
}
