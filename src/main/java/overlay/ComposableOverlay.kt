package overlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.render
import app.init.screenViewModel
import app.ui2.AudioPermissionScreen
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel

/**
 * The journey's overlay while the microphone is refused (app/journey/nav/JourneyScreenContent2): the
 * first commit's AudioPermissionScreen, whose close runs [onDismiss]. [aboveBottomBar] leaves room for
 * the bottom bar; bits 2 and 3 of [defaults] leave it (true) and the view model (the journey's) to
 * their defaults.
 */
fun ComposableOverlay(
    onDismiss: Function0<*>, modifier: Modifier?, aboveBottomBar: Boolean, viewModel: BaseSimplyViewModel?,
    composer: Composer, changed: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1549603771)
    restartComposer.render {
        val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<JourneyViewModel>()
        val bottomBar = aboveBottomBar || defaults and 4 != 0
        AudioPermissionScreen(modifier ?: Modifier, bottomBar, model, { onDismiss() }, LocalContext.current)()
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        ComposableOverlay(onDismiss, modifier, aboveBottomBar, viewModel, c, changed or 1, defaults)
    }
}
