package app.zalnono.ui

import app.compose2.ComposeLambdaSwitch
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The key choice's content that holds no state (RangeSelectionScreenLambda). */
object RangeSelectionSingletons {
    /** The message box's place while neither message is set: the key choice's title and subtitle (ComposeLambdaSwitch 23). */
    @JvmField
    val noMessageContent: ComposableLambda = composableLambdaInstance(-1178335937, false, ComposeLambdaSwitch.singleton23)
}
