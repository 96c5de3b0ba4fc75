/*
 * Logs an exit, skip or continue tap and then calls the supplied onComplete. actionType 0 logs
 * "exit", 1 logs "skip" and any other value logs "continue". Every branch runs onComplete after
 * its log, so the branches differ only in the action label recorded, and the player is not touched
 * here.
 */
package app.ui.video

import analytics.StringProperty
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import kotlin.Function0

class SkipActionCallback(
    private val viewModel: VideoViewModel,
    private val screenName: String,
    private val fileName: String,
    private val onComplete: Function0<Unit>,
    private val actionType: Int
) : Function0<Unit> {
    
    override fun invoke() {
        when (actionType) {
            0 -> { // exit
                viewModel.logVideoButton(
                    action = "exit",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                onComplete.invoke()
            }
            1 -> { // skip
                viewModel.logVideoButton(
                    action = "skip",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                onComplete.invoke()
            }
            else -> { // continue
                viewModel.logVideoButton(
                    action = "continue",
                    screen = screenName,
                    additionalProps = hashMapOf("file_name" to StringProperty(fileName))
                )
                onComplete.invoke()
            }
        }
    }
}
