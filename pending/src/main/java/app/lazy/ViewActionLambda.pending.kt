// The first-commit text of ViewActionLambda.kt whose app cases wait: 16 (a tap counter that runs its callback at the
// fourth tap, over R8 types, qa.j_2 and t1.a_2, of a state and a haptic call this tree can't tell apart) and 19 (the
// speech result's close through SpeechResultViewModel.applyResult and speech.SpeechResultState, which the first commit
// does not hold). Each block gives its first-commit line numbers.
// lines 45-45
import speech.SpeechResultState
// lines 47-47
import v0.b1_2
// lines 381-391
            16 -> {
                val state = third as b1_2
                // Only state 4 runs the callback and a(0). Any other state is reset with V0(state,
                // 0).
                if (qa.j_2.U0(state) != 4) {
                    qa.j_2.V0(state, 0)
                } else {
                    (first as () -> Any?).invoke()
                    (second as t1.a_2 as t1.b_2).a(0)
                }
            }
// lines 403-409
            19 -> {
                val viewModel = first as SpeechResultViewModel
                // The result is applied before the close is logged and the callback runs.
                viewModel.applyResult((second as kotlin.jvm.internal.h0_2).b as SpeechResultState)
                viewModel.logAction("close", "speech_check_result")
                (third as () -> Any?).invoke()
            }
