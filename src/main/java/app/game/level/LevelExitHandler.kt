/*
 * Leaves a level when invoked: it logs a button press under screenName, stops the view model and
 * then calls onDone. Action 0 logs "exit"; action 1 hides the skip prompt and logs "skip"; any
 * other action logs "skip" but leaves the prompt as it is.
 */
package app.game.level

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel

class LevelExitHandler(
    private val viewModel: StaticLevelViewModel,
    private val screenName: String,
    private val onDone: () -> Unit,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                val j = screenName
                val k = onDone
                val i = viewModel

                i.trackButton("exit", j)
                i.stop()
                k()
            }

            1 -> {
                val j = screenName
                val k = onDone
                val i = viewModel

                i.showSkipPrompt.value = false
                i.trackButton("skip", j)
                i.stop()
                k()
            }

            else -> {
                val j = screenName
                val k = onDone
                val i = viewModel

                i.trackButton("skip", j)
                i.stop()
                k()
            }
        }
    }
}
