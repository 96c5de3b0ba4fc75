/*
 * A Compose restart lambda holding the arguments of one LoadingScreen call. Invoking it with a new
 * composer calls LoadingScreen again with the same arguments. The field named composer holds the
 * Modifier and the field named modifier holds the ScreenShell, and both are passed in matching
 * positions. The file-level suppression allows the call to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui

import com.melnora.simplysingdroid.ui.loading.LoadingViewModel
import androidx.compose.runtime.updateChangedFlags
import app.ui.ScreenShell
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import screens.LoadingScreens
import androidx.compose.runtime.Composer

/**
 * Restart lambda for the loading screen: re-invokes the screen with the captured arguments.
 */
class LoadingScreenContent(
    val composer: Modifier?,
    val viewModel: LoadingViewModel?,
    val sessionId: Long,
    val modifier: ScreenShell?,
    val onFinished: () -> Unit,
    val changed: Int,
    val defaultsChanged: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored. Setting bit 0 of changed makes the restarted call recompose
     * instead of skipping.
     */
    override fun invoke(currentComposer: Composer, flags: Int) {
        LoadingScreens.LoadingScreen(
            this.composer,
            this.viewModel,
            this.sessionId,
            this.modifier,
            this.onFinished,
            currentComposer,
            updateChangedFlags(this.changed or 1),
            this.defaultsChanged
        )
    }
}
