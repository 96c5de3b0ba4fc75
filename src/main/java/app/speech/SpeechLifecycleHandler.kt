/*
 * Lifecycle and level callbacks for SpeechDetectionViewModel: mode 0 reacts to lifecycle events,
 * and any other mode stores a level for an index.
 */
package app.speech

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import kotlinx.coroutines.launch

class SpeechLifecycleHandler(val viewModel: SpeechDetectionViewModel, val mode: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val event = p2 as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val state = viewModel.state
                        // In states 4 and 5 the resume only sets the state to 4; otherwise
                        // resumeTalbeVan runs in viewModelScope, which cancels it when the
                        // ViewModel is cleared.
                        if (state != 4 && state != 5) {
                            viewModel.viewModelScope.launch {
                                resumeTalbeVan(viewModel)
                            }
                        } else {
                            viewModel.setState(4)
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.player?.pause()
                    }
                    else -> { /* ignore */
                    }
                }
            }
            else -> {
                // p1 is the index and p2 the RMS level; a later value for the same index replaces
                // the earlier one.
                val index = (p1 as Number).toInt()
                val rms = (p2 as Number).toFloat()
                viewModel.levelsByIndex[index] = rms
            }
        }
    }
}
