/*
 * Stores a StepIndex call so it can run later with a Composer.
 */
package app.talbevan.ui

import androidx.compose.runtime.Composer
import designsystem.StepIndex
import kotlin.Function2

class StepIndexLambda(
    private val index: Int,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Stored flags get their lowest bit set; the incoming flags are not used.
        StepIndex(index, composer, changedFlags or 1)
    }
}
