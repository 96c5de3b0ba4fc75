package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ScreenShell
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import screens.LoadingScreens

object ScreenComposables {
    /**
     * The `loading` destination: [LoadingScreens.LoadingScreen] with what the route hands in, the
     * shell whose navigator goes on from loading and the handler run once loading has finished.
     * Bits 0 to 2 of [defaults] mark the modifier, the view model and the session id as left to
     * their defaults.
     */
    @JvmStatic
    fun ScreenScaffold(
        modifier: Modifier?,
        viewModel: LoadingViewModel?,
        sessionId: Long,
        shell: ScreenShell?,
        onFinished: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1469524321)
        LoadingScreens.LoadingScreen(modifier, viewModel, sessionId, shell, onFinished, restartComposer, changed, defaults)
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            ScreenScaffold(modifier, viewModel, sessionId, shell, onFinished, c, changed or 1, defaults)
        }
    }
}
