// The first-commit text of ViewActionLambda.kt whose app case waits: 19 (the
// speech result's close through SpeechResultViewModel.applyResult and speech.SpeechResultState, which the first commit
// does not hold). Each block gives its first-commit line numbers.
// lines 45-45
import speech.SpeechResultState
// lines 403-409
            19 -> {
                val viewModel = first as SpeechResultViewModel
                // The result is applied before the close is logged and the callback runs.
                viewModel.applyResult((second as kotlin.jvm.internal.h0_2).b as SpeechResultState)
                viewModel.logAction("close", "speech_check_result")
                (third as () -> Any?).invoke()
            }
