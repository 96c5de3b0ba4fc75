/*
 * Captures the arguments of a feedback screen or a result screen so the call can be replayed later
 * with a new composer. Both public constructors map their typed parameters onto the same generic
 * fields and fix key to 1 or 2. invoke casts each field back and calls
 * SessionComponents.FeedbackScreen for key 1, or CoroutineLaunchers.ResultScreen for any other
 * key. The file-level Suppress silences visibility errors for the declarations this file uses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.render

import audio.pitch.VoiceType
import app.screens.CoroutineLaunchers
import androidx.compose.runtime.Composer as ComposeScope
import app.feedback.model.FeedbackLevel
import app.feedback.compose.FeedbackDestination
import androidx.compose.ui.Modifier
import feedback.FeedbackScreens as SessionComponents
import app.speech.SpeechMode
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel

/**
 * Re-invokes one of three screens with the arguments it captured;
 * [key] selects the screen.
 */
class ScreenLambda private constructor(
    val key: Int,
    val callback: ((Any?) -> Unit)?,
    val modifier: Modifier?,
    val content: Boolean,
    val dimensionList: Boolean,
    val intValue: Int,
    val integer: Int,
    val supplier: Any?,
    val dimension: Any?,
    val string: Any?,
    val dimensionList2: Any?,
    val filter: Any?,
    val float: Any?,
) : (ComposeScope, Int) -> Unit {

    /**
     * Key 2: dimension holds the SpeechMode, string, dimensionList2 and filter hold the three ()
     * -> Unit callbacks, and float holds the SpeechResultViewModel. invoke reads these back in
     * ResultScreen's parameter order.
     */
    constructor(
        supplier: VoiceType?,
        content: Boolean,
        modifier: Modifier?,
        dimensionList: Boolean,
        dimension: SpeechMode,
        callback: ((Any?) -> Unit)?,
        string: () -> Unit,
        dimensionList2: () -> Unit,
        filter: () -> Unit,
        float: SpeechResultViewModel?,
        intValue: Int,
        integer: Int,
    ) : this(
        2, callback, modifier, content, dimensionList, intValue, integer,
        supplier, dimension, string, dimensionList2, filter, float,
    )

    /**
     * Key 1: dimension holds a (Any?) -> Unit callback, while string and dimensionList2 hold text.
     * The same field therefore carries a different type depending on key, and only the key-matched
     * cast in invoke is valid.
     */
    constructor(
        callback: ((Any?) -> Unit)?,
        modifier: Modifier?,
        supplier: FeedbackLevel?,
        dimension: (Any?) -> Unit,
        string: String?,
        dimensionList2: String?,
        content: Boolean,
        dimensionList: Boolean,
        filter: FeedbackDestination?,
        float: FeedbackViewModel?,
        intValue: Int,
        integer: Int,
    ) : this(
        1, callback, modifier, content, dimensionList, intValue, integer,
        supplier, dimension, string, dimensionList2, filter, float,
    )

    /**
     * changed is ignored, and intValue has bit 0 set before it goes through updateChangedFlags, so
     * 6 becomes 7. callback is non-null-asserted on both branches, so a null callback throws
     * NullPointerException when invoked.
     */
    override fun invoke(composer: ComposeScope, changed: Int) {
        when (key) {
            1 -> SessionComponents.FeedbackScreen(
                callback!!,
                modifier,
                supplier as FeedbackLevel?,
                dimension as ((Any?) -> Unit),
                string as String?,
                dimensionList2 as String?,
                content,
                dimensionList,
                filter as FeedbackDestination?,
                float as FeedbackViewModel?,
                composer,
                updateChangedFlags(intValue or 1),
                integer,
            )
            else -> CoroutineLaunchers.ResultScreen(
                supplier as VoiceType?,
                content,
                modifier,
                dimensionList,
                dimension as SpeechMode,
                callback!!,
                string as (() -> Unit),
                dimensionList2 as (() -> Unit),
                filter as (() -> Unit),
                float as SpeechResultViewModel?,
                composer,
                updateChangedFlags(intValue or 1),
                integer,
            )
        }
    }
}
