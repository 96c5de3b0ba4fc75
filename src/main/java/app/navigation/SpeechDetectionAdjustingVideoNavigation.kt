/*
 * Pops the back stack up to the speech detection adjusting video route, inclusive through
 * PopUpToInclusiveC, so that screen is removed too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object SpeechDetectionAdjustingVideoNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        "speech_detection_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}",
        PopUpToInclusiveC,
    )
}
