package app.ui.player

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.VideoView

/**
 * The view of the video with a call to action (`app.ui.video.VideoScreenContent2`'s AndroidView factory,
 * kind 8; the first commit names it but doesn't hold it): a VideoView that plays [uri] from its start.
 */
class VideoScreenContent2Lambda(private val context: Context, private val kind: Int, private val uri: Uri) : (Context) -> View {
    override fun invoke(p1: Context): View = VideoView(context).apply {
        setVideoURI(uri)
        start()
    }
}
