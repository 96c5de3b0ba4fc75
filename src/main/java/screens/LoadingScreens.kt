/*
 * Shows a loading screen until the view model's loading flag turns false, then picks a start
 * route, navigates there and calls onFinished. While loading, it shows the app name, a spinner and
 * a loading text, centred on the primary background. The body runs inside a restart group. That
 * group's scope is then given a LoadingScreenContent built from the same arguments, so a
 * recomposition can call the screen again.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.init.screenViewModel
import app.compose.render
import app.theme.ColorPalette
import app.ui.ScreenShell
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import ui.LoadingScreenContent

object LoadingScreens {
    /**
     * The loading destination: shows progress while start-up runs, then goes on to onboarding, the
     * library for members or the journey, and calls [onFinished]. Bits 0 to 2 of [defaults] mark
     * the modifier, the view model and the session id as left to their defaults.
     */
    @JvmStatic
    fun LoadingScreen(
        modifier: Modifier?,
        viewModel: LoadingViewModel?,
        sessionId: Long,
        shell: ScreenShell?,
        onFinished: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1716471290)
        restartComposer.render {
            // Bit value 2 of defaults marks the view model as defaulted, so the screen-scoped one
            // is fetched instead; for example, defaults = 3 drops both the modifier and the passed
            // view model.
            val model = viewModel.takeIf { defaults and 2 == 0 } ?: screenViewModel<LoadingViewModel>()
            val isLoading by model.isLoading.collectAsState()
            // The effect is keyed on isLoading, so it restarts each time the flag changes, and it
            // only navigates once the flag is false.
            LaunchedEffect(isLoading) {
                if (!isLoading) {
                    // The order matters: unfinished onboarding wins even when the account manager
                    // is enabled.
                    val route = when {
                        !model.finishedOnboarding.value -> "onboarding_container"
                        model.accountManager.isEnabled() -> "library"
                        else -> "journey"
                    }
                    // The popUpTo on "loading" with inclusive set removes this screen from the
                    // back stack, so back cannot return to it. A null shell or navigator skips the
                    // navigation, but onFinished still runs.
                    shell?.navigator?.navigate(route) { popUpTo("loading") { inclusive = true } }
                    onFinished()
                }
            }
            // Bit value 1 of defaults drops the passed modifier in favour of a bare Modifier.
            Box(
                (modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
                    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
                    // Once loading ends, only the app name stays until the navigation replaces the
                    // screen.
                    if (isLoading) {
                        CircularProgressIndicator(color = ColorPalette.lightSecondary)
                        Text(stringResource(R.string.loading), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(8.dp))
                    }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            LoadingScreenContent(modifier, viewModel, sessionId, shell, onFinished, changed, defaults)
        )
    }
}
