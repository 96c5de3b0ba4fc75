/*
 * Reacts to two kinds of two-argument events from the onboarding screen, and the first argument is
 * never read. Kind 0 treats the value as a lifecycle event and pauses or resumes both optional
 * players. Any other kind treats it as a Boolean opt-in choice.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import com.melnora.simplysingdroid.ui.onboarding.OnboardingFlowViewModel

class OnboardingEventHandler(
    private val viewModel: OnboardingFlowViewModel,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(source: Any?, value: Any?) {
        when (kind) {
            0 -> {
                // Forward lifecycle pauses and resumes to the players
                when (value as Lifecycle.Event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.primaryPlayer?.pause()
                        viewModel.secondaryPlayer?.pause()
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        viewModel.primaryPlayer?.resume()
                        viewModel.secondaryPlayer?.resume()
                    }
                    else -> {}
                }
            }
            else -> {
                // A true value sets optedIn; a false value leaves optedIn as it was. The flow
                // advances in both cases.
                if (value as Boolean) {
                    viewModel.optedIn.value = true
                }
                viewModel.goToNextStep()
            }
        }
    }
}

/** A media3 player's resume: it plays on from where it was paused. */
private fun Player.resume() = play()
