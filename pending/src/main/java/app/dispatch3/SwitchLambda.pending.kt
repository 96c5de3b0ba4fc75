// The first-commit text of SwitchLambda.kt that waits for its screen: site 17, the video screen's lifecycle observer
// (VideoViewModel), kept out of the build until the video job brings it in. Each block gives its first-commit line
// numbers.

// lines 4-4
import android.view.View

// lines 8-8
import com.melnora.simplysingdroid.ui.video.VideoViewModel

// lines 219-244
        17 -> run {
            val event: androidx.lifecycle.u = p2 as androidx.lifecycle.u
            when (event) {
                androidx.lifecycle.u.ON_PAUSE -> {
                    (x as VideoViewModel).player?.i()
                    (y as View).setKeepScreenOn(false)
                }
                androidx.lifecycle.u.ON_RESUME -> {
                    val viewModel = x as VideoViewModel
                    val player = viewModel.player
                    if (player != null) {
                        // Above 1000 from A(), the player is left flagged as paused and not
                        // playing. Otherwise j() is called.
                        if (player.A() > 1000L) {
                            viewModel.player?.i()
                            viewModel.isPaused.j(true)
                            viewModel.isPlaying.j(false)
                        } else {
                            player.j()
                        }
                    }
                }
                else -> {}
            }
            Unit
        }
