/*
 * Turns the screen's skip and continue clicks into no-argument callbacks. A private constructor
 * stores a kind plus two untyped slots, and the two public constructors fill those slots for each
 * case. On invoke, the kind picks the branch, which records an analytics event and forwards the
 * song data, transposition and speed to the caller's callback.
 */
package app.zalnono.ui

import callbacks.ComposableFunction
import callbacks.ComposableFunction4
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import androidx.compose.runtime.State as MutationHolder
import shared.ComposeUtils
import app.zalnono.ui.SongOrigin as ContinueOptions

    /**
     * Kind 0 skips the range selection, kind 1 continues with the selected range.
     */
    class SkipOrContinue private constructor(
        val kind: Int,
        val viewModel: RangeSelectionViewModel,
        val source: String,
        val callback: Any?,
        val payload: Any?,
        val speed: Float,
        val transposition: MutationHolder<*>,
    ) : Function0<Unit> {

        /**
         * Kind 0: callback holds onSkip and payload holds songId.
         */
        constructor(
            viewModel: RangeSelectionViewModel,
            source: String,
            onSkip: ComposableFunction,
            songId: String,
            speed: Float,
            transposition: MutationHolder<*>,
        ) : this(0, viewModel, source, onSkip, songId, speed, transposition)

        /**
         * Kind 1 swaps the slots: callback holds the options and payload holds onContinue, and
         * invoke casts them back in that order.
         */
        constructor(
            viewModel: RangeSelectionViewModel,
            source: String,
            onContinue: ComposableFunction4,
            speed: Float,
            options: ContinueOptions,
            transposition: MutationHolder<*>,
        ) : this(1, viewModel, source, options, onContinue, speed, transposition)

        /**
         * Any kind other than 0 runs the continue branch.
         */
        override fun invoke() {
            when (kind) {
                0 -> {
                    BaseSimplyViewModel.trackButton(viewModel, "skip", source)
                    (callback as ComposableFunction).invoke(
                        payload as String,
                        ComposeUtils.transpositionOf(transposition),
                        speed,
                    )
                }
                else -> {
                    // The click is logged and the view model is notified before the continuation
                    // runs. The continuation receives source, not a song id, as its first
                    // argument.
                    ComposeUtils.logClickEvent(viewModel, "continue", source)
                    viewModel.onContinueClicked()
                    (payload as ComposableFunction4).invoke(
                        source,
                        ComposeUtils.transpositionArgOf(transposition),
                        speed,
                        callback as ContinueOptions,
                    )
                }
            }
        }
    }
