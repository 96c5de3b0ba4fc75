// Key 0 of app/render/ScreenLambda.kt, cut from the built class: foundation's LazyVerticalGrid restart
// lambda (`kotlin.jvm.internal.p_2.i` is LazyVerticalGrid(columns, modifier, state, contentPadding,
// reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content),
// as app/ui/lambdas/ComposeLambda.pending.kt calls it), a library copy. Its imports:
import app.flow.FlowState
import app.state.PlaybackConfig
import app.state.ScrollPosition
import app.state.TextPlacement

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
        }
    }
