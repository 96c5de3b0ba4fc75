/*
 * A zero-argument callback whose behaviour is picked by mode: mode 12 returns a Boolean that is
 * true while playback is not paused, and every other mode runs a view-model action through
 * runAction and returns Unit. Several mode values share one action.
 */
package app.melody.ui

import app.talbevan.ui.ScreenOrientation
import com.melnora.simplysingdroid.ui.game.song.SongViewModel

class ViewModelAction(private val viewModel: SongViewModel, private val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return if (mode != 12) {
            runAction()
        } else {
            !viewModel.isPausedFlow.value
        }
    }

    fun runAction() {
        // Modes 7 and 8, and any value not listed, dismiss the error by setting songErrorFlow to
        // null.
        when (mode) {
            0 -> viewModel.pausePlayback()
            1, 5 -> viewModel.resumePlayback()
            2, 10 -> {
                // isPaused is cleared before seeking, so the state applied afterwards is a playing
                // one.
                viewModel.isPausedFlow.value = false
                viewModel.seekTo(viewModel.currentPositionFlow.value)
                viewModel.resumePlayback()
            }
            3, 11, 15, 19 -> viewModel.restartSong()
            4, 20 -> viewModel.pausePlayback()
            // Both orientation actions log the button press before changing forcedOrientationFlow.
            6, 21 -> {
                viewModel.logButtonEvent("toggle_portrait", "singing_session", viewModel.eventParams)
                viewModel.forcedOrientationFlow.value = ScreenOrientation.PORTRAIT
            }
            9, 17 -> {
                viewModel.logButtonEvent("toggle_landscape", "singing_session", viewModel.eventParams)
                viewModel.forcedOrientationFlow.value = ScreenOrientation.LANDSCAPE
            }
            13, 16 -> viewModel.showControls()
            14, 18 -> viewModel.controlsVisible.value = false
            else -> viewModel.songErrorFlow.value = null
        }
    }
}
