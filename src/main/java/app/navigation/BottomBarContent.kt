/*
 * Renders the bottom navigation bar as a composable lambda. The two-argument invoke casts its
 * inputs to a Composer and an Int and passes them to the typed invoke. That method calls
 * ScreenComposables.BottomBarNavigation with the controller, the padding, visibleState.value and
 * three view-model callbacks. caseIndex 0 builds MainScreenAction cases 1 and 2 with
 * MainScreenActionHandler case 1, and any other value builds cases 3 and 4 with handler case 2.
 */
package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.screens.ScreenComposables
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel

class BottomBarContent(
    val navController: NavController,
    val state: PaddingValues,
    val changedFlags: Int,
    val visibleState: State<Boolean>,
    val viewModel: MainScreenViewModel,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (caseIndex) {
            0 -> invoke(first as Composer, (second as Number).toInt())
            else -> invoke(first as Composer, (second as Number).toInt())
        }
    }

    fun invoke(composer: Composer, flags: Int) {
        when (caseIndex) {
            0 -> {
                // The masked value (flags and 0xB) is compared with 2, and the body is skipped
                // only when it matches and the composer is skipping. For example, flags 2 may
                // skip, while flags 3 gives 3 and always renders.
                if (flags and 0xB == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The last argument groups as ((changedFlags shl 3) and 0x70) or 8, so
                // changedFlags 6 yields 56 and changedFlags 0 yields 8.
                ScreenComposables.BottomBarNavigation(
                    navController,
                    state,
                    visibleState.value,
                    MainScreenAction(viewModel, 1),
                    MainScreenAction(viewModel, 2),
                    MainScreenActionHandler(viewModel, 1),
                    composer,
                    changedFlags shl 3 and 0x70 or 8,
                )
            }

            else -> {
                if (flags and 0xB == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                ScreenComposables.BottomBarNavigation(
                    navController,
                    state,
                    visibleState.value,
                    MainScreenAction(viewModel, 3),
                    MainScreenAction(viewModel, 4),
                    MainScreenActionHandler(viewModel, 2),
                    composer,
                    changedFlags shl 3 and 0x70 or 8,
                )
            }
        }
    }
}
