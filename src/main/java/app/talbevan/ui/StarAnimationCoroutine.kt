/*
 * After a half-second pause, splits one rating into three fill fractions. Each fraction is passed,
 * with its container, its animatable and its raw star resource, to SessionComponents.playStar,
 * with the calls made in order from the first star to the third.
 */
package app.talbevan.ui

import android.content.Context
import app.session.SessionComponents
import com.melnora.simplysingdroid.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import com.airbnb.lottie.compose.LottieAnimatable as d_2

/**
 * Waits briefly, then plays the three star animations one after another,
 * each filled by its part of [starRating].
 */
suspend fun StarAnimationCoroutine(
    starRating: Float,
    context: Context,
    starContainer: d_2,
    lottieStar1: d_2,
    starContainer1: d_2,
    lottieStar2: d_2,
    starContainer2: d_2,
    lottieStar3: d_2
) {
    // delay can be cancelled, so cancelling the calling coroutine during the pause stops the
    // function before any star is played.
    delay(500L)

    // A rating of exactly zero plays no star at all.
    if (starRating != 0f) {
        // Each star gets the part of the rating above its index, capped at 1. For example, 2.4
        // gives 1, 1 and 0.4; 0.5 gives 0.5, 0 and 0; anything above 3 fills all three stars.
        val p1 = min(1.0f, starRating)
        val p2 = min(1.0f, max(starRating - 1, 0.0f))
        val p3 = min(1.0f, max(starRating - 2, 0.0f))
        SessionComponents.playStar(context, p1, starContainer, lottieStar1, R.raw.star1)
        SessionComponents.playStar(context, p2, starContainer1, lottieStar2, R.raw.star2)
        SessionComponents.playStar(context, p3, starContainer2, lottieStar3, R.raw.star3)
    }
}
