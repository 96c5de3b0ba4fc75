package app.ui.common

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.compose.render
import app.talbevan.ui.ScreenOrientation
import app.ui.compose2.ScreenContentLambda
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

/**
 * The frame of a video screen (the first commit's `hf.g_2.f`, which its videoScreen calls): [viewModel] tracks
 * [screenName] once shown, and in [orientation] LANDSCAPE the activity turns to the sensor's landscape until the frame
 * goes; [content] is drawn inside. [title] is handed on to the restart (the first commit's callers give null). The
 * first commit's ScreenContentLambda 3 restarts it.
 */
fun VideoScaffold(
    viewModel: BaseSimplyViewModel?, screenName: String?, orientation: ScreenOrientation?, title: String?,
    content: kotlin.jvm.functions.Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1437052690)
    restartComposer.render {
        LaunchedEffect(screenName) { if (screenName != null) viewModel?.trackScreen(screenName) }
        val landscape = orientation == ScreenOrientation.LANDSCAPE
        val context = LocalContext.current
        DisposableEffect(landscape) {
            var ctx = context
            while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
            val activity = ctx as? Activity
            if (landscape) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            onDispose { if (landscape) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
        }
        @Suppress("UNCHECKED_CAST")
        (content as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0)
    }
    restartComposer.endRestartGroup()?.updateScope(
        ScreenContentLambda(viewModel, screenName, orientation, title, content, changed, defaults) as (Composer, Int) -> Unit
    )
}
