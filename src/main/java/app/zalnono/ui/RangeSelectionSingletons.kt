package app.zalnono.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The key choice's content that holds no state (RangeSelectionScreenLambda). */
object RangeSelectionSingletons {
    /** The message box's place while neither message is set: nothing is written there. */
    @JvmField
    val noMessageContent: ComposableLambda = composableLambdaInstance(-1178335937, false, { _: AnimatedVisibilityScope, _: Composer, _: Int -> })
}
