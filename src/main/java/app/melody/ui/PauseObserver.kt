/*
 * A lifecycle callback that reacts only to ON_PAUSE: it lets the screen sleep and pauses the song,
 * except during a configuration change, where the Activity is being recreated and playback is left
 * running.
 */
package app.melody.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melnora.simplysingdroid.ui.game.song.SongViewModel

class PauseObserver(
    private val view: View,
    private val context: Context,
    private val viewModel: SongViewModel,
    private val mode: Int
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            view.keepScreenOn = false
            if (!(context as Activity).isChangingConfigurations) {
                viewModel.pausePlayback()
            }
        }
    }
}
