/*
 * Advances or resets a tap counter held in a MutableIntState, with index choosing which tap this
 * updater stands for. Index 4 advances from 0 or below, 7 from 1, the else branch from 2, and 2
 * from 3. Every other index, and any mismatch, resets the count to 0.
 */
package app.onboarding

import screens.ComposeUtils

class StateUpdater(
    val state: androidx.compose.runtime.MutableIntState,
    val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        update()
    }

    private fun update() {
        // For example, taps by index 4, then 7, then any index of 10 or more, then 2 take the
        // count through 0, 1, 2, 3, 4. A wrong tap at any point restarts it at 0.
        when (index) {
            0 -> {
                ComposeUtils.setTapCount(state, 0)
            }

            1 -> {
                ComposeUtils.setTapCount(state, 0)
            }

            2 -> {
                ComposeUtils.setTapCount(state, if (ComposeUtils.getTapCount(state) == 3) ComposeUtils.getTapCount(state) + 1 else 0)
            }

            3 -> ComposeUtils.setTapCount(state, 0)
            4 -> {
                ComposeUtils.setTapCount(state, if (ComposeUtils.getTapCount(state) <= 0) ComposeUtils.getTapCount(state) + 1 else 0)
            }

            5 -> {
                ComposeUtils.setTapCount(state, 0)
            }

            6 -> {
                ComposeUtils.setTapCount(state, 0)
            }

            7 ->                 {
                ComposeUtils.setTapCount(state, if (ComposeUtils.getTapCount(state) == 1) ComposeUtils.getTapCount(state) + 1 else 0)
            }

            8 ->                 {
                ComposeUtils.setTapCount(state, 0)
            }

            9 ->                 {
                ComposeUtils.setTapCount(state, 0)
            }

            else ->             {
                ComposeUtils.setTapCount(state, if (ComposeUtils.getTapCount(state) == 2) ComposeUtils.getTapCount(state) + 1 else 0)
            }
        }
    }
}
