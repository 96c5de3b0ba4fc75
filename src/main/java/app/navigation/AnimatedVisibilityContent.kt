/*
 * Supplies bottom-bar content for an animated-visibility block: invoking it builds a
 * BottomBarContent from the values stored at construction and wraps it in a composable lambda,
 * which CoroutineLaunchers.ContentContainer then renders. The stored changedFlags, not the changed
 * value passed to invoke, are what reach the bar.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.ui.CoroutineLaunchers
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

class AnimatedVisibilityContent(
    val navController: NavHostController,
    val navigationHandler: PaddingValues,
    val changedFlags: Int,
    val currentPlayerState: State<*>,
    val viewModel: MainScreenViewModel,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // currentPlayerState is cast to State<Boolean> without a runtime check, so the state it
        // wraps must really hold a Boolean.
        CoroutineLaunchers.ContentContainer(
            null,
            composableLambda(
                composer,
                -1929257218,
                true, BottomBarContent(navController, navigationHandler, changedFlags, currentPlayerState as State<Boolean>, viewModel, 0),
            ),
            composer,
            48,
            1,
        )
    }
}
