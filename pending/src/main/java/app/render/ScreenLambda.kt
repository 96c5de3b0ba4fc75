package app.render

import audio.pitch.VoiceType
import app.common.CoroutineLaunchers
import app.compose.ComposeScope
import app.feedback.compose.FeedbackLevel
import app.feedback.compose.FeedbackDestination
import app.flow.FlowState
import app.modifiers.Modifier
import app.session.SessionComponents
import app.speech.SpeechMode
import app.state.PlaybackConfig
import app.state.ScrollPosition
import app.state.TextPlacement
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel

/**
 * Re-invokes one of three screens with the arguments it captured;
 * [key] selects the screen.
 */
class ScreenLambda private constructor(
    val key: Int,
    val callback: ((Any?) -> Unit)?,
    val modifier: Modifier,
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
     * Key 0. The generic fields hold values whose types depend on key, and invoke casts them back.
     */
    constructor(
        supplier: AccountsRepository,
        modifier: Modifier,
        dimension: RunPlaybackContinuation,
        string: PlaybackConfig,
        content: Boolean,
        dimensionList2: TextPlacement,
        filter: ScrollPosition,
        float: FlowState,
        dimensionList: Boolean,
        callback: ((Any?) -> Unit)?,
        intValue: Int,
        integer: Int,
    ) : this(
        0, callback, modifier, content, dimensionList, intValue, integer,
        supplier, dimension, string, dimensionList2, filter, float,
    )

    /**
     * Key 2. Here string, dimensionList2 and filter hold callbacks.
     */
    constructor(
        supplier: SpeechMode,
        content: Boolean,
        modifier: Modifier,
        dimensionList: Boolean,
        dimension: VoiceType,
        callback: ((Any?) -> Unit)?,
        string: () -> Unit,
        dimensionList2: () -> Unit,
        filter: () -> Unit,
        float: SpeechResultViewModel,
        intValue: Int,
        integer: Int,
    ) : this(
        2, callback, modifier, content, dimensionList, intValue, integer,
        supplier, dimension, string, dimensionList2, filter, float,
    )

    /**
     * Key 1. Here string and dimensionList2 hold Strings, not callbacks.
     */
    constructor(
        callback: ((Any?) -> Unit)?,
        modifier: Modifier,
        supplier: FeedbackLevel,
        dimension: (Any?) -> Unit,
        string: String,
        dimensionList2: String,
        content: Boolean,
        dimensionList: Boolean,
        filter: FeedbackDestination,
        float: FeedbackViewModel,
        intValue: Int,
        integer: Int,
    ) : this(
        1, callback, modifier, content, dimensionList, intValue, integer,
        supplier, dimension, string, dimensionList2, filter, float,
    )

    /**
     * changed is unused. intValue gets its lowest bit set before the o4_2.s call, and integer
     * passes through unchanged.
     */
    override fun invoke(composer: ComposeScope, changed: Int) {
        when (key) {
            // Each cast throws ClassCastException if a field was not filled by the key 0
            // constructor.
            0 -> kotlin.jvm.internal.p_2.i(
                supplier as AccountsRepository,
                modifier,
                dimension as RunPlaybackContinuation,
                string as PlaybackConfig,
                content,
                dimensionList2 as TextPlacement,
                filter as ScrollPosition,
                float as FlowState,
                dimensionList,
                callback,
                composer,
                o4_2.s(intValue or 1),
                integer,
            )
            // callback and modifier go first here, unlike the order used by the other keys.
            1 -> SessionComponents.FeedbackScreen(
                callback,
                modifier,
                supplier as FeedbackLevel,
                dimension as ((Any?) -> Unit),
                string as String,
                dimensionList2 as String,
                content,
                dimensionList,
                filter as FeedbackDestination,
                float as FeedbackViewModel,
                composer,
                o4_2.s(intValue or 1),
                integer,
            )
            else -> CoroutineLaunchers.VoiceScreen(
                supplier as SpeechMode,
                content,
                modifier,
                dimensionList,
                dimension as VoiceType,
                callback,
                string as (() -> Unit),
                dimensionList2 as (() -> Unit),
                filter as (() -> Unit),
                float as SpeechResultViewModel,
                composer,
                o4_2.s(intValue or 1),
                integer,
            )
        }
    }
}
