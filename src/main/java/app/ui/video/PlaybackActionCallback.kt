/*
 * Turns a playback control tap into an analytics log and a change to the view model's player and
 * state flags. actionType picks the action: 0 is pause, 1 is play and any other value is restart.
 * Each branch logs first with the file name under "file_name", then drives viewModel.videoPlayer,
 * then writes the state values.
 */
package app.ui.video

import analytics.StringProperty
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import kotlin.Function0

class PlaybackActionCallback(
    private val viewModel: VideoViewModel,
    private val screenName: String,
    private val fileName: String,
    private val actionType: Int
) : Function0<Unit> {
    
    override fun invoke() {
        when (actionType) {
            0 -> { // pause
                viewModel.logVideoButton(
                    action = "pause",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                // The safe call skips the player step while no player exists, but the flags below
                // are written anyway; pause sets mutedState true and pausedState false, and play
                // and restart set the reverse.
                viewModel.videoPlayer?.pause()
                viewModel.mutedState.value = true
                viewModel.pausedState.value = false
            }
            1 -> { // play
                viewModel.logVideoButton(
                    action = "play",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                viewModel.videoPlayer?.play()
                viewModel.mutedState.value = false
                viewModel.pausedState.value = true
            }
            else -> { // restart
                viewModel.logVideoButton(
                    action = "restart",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                // Seeking to 0 before play() starts the video over from the beginning; only
                // restart sets positionState to false.
                viewModel.videoPlayer?.seekTo(0L)
                viewModel.videoPlayer?.play()
                viewModel.mutedState.value = false
                viewModel.pausedState.value = true
                viewModel.positionState.value = false
            }
        }
    }
}
