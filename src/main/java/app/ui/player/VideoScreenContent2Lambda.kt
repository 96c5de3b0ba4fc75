package app.ui.player

import android.content.Context
import android.net.Uri
import android.view.View

/**
 * The view of the video with a call to action (`app.ui.video.VideoScreenContent2`'s AndroidView factory,
 * kind 8; the first commit names it but doesn't hold it): the first commit's xi.DispatchLambda 8, a VideoView
 * pinned in a ConstraintLayout that plays [uri] once prepared.
 */
class VideoScreenContent2Lambda(private val context: Context, private val kind: Int, private val uri: Uri) : (Context) -> View {
    override fun invoke(p1: Context): View = xi.DispatchLambda(context, kind, uri).invoke(p1) as View
}
