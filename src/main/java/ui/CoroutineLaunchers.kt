package ui

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.content.NavGraphLambda
import app.init.screenViewModel
import com.melnora.simplysingdroid.ui.navigation.MainScreenViewModel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.render
import app.journey.nav.DelegatingComposable
import app.journey.nav.PairStateKeys
import app.journey.nav.PitchVerdict

/**
 * The activity's content ([content]: the navigation host, which app/init/ChestPitchLambda 0 runs inside
 * MainScreenHost) and the previews of the journey's selectable item (the first commit restarts them through
 * app/journey/nav/DelegatingComposable 0 and 1; no screen of the app shows a preview): the item
 * (PairStateKeys' first key, ItemSelectorContent 0) chosen, and the item with a line of text beneath
 * (the second key, ItemSelectorContent 1) not chosen.
 */
object CoroutineLaunchers {
    /**
     * The navigation host over [host] from its loading route, on NavGraphLambda kind 2's graph (built once
     * for the controller: a new builder would make NavHost build its graph anew). The navigate action hears
     * when a start-up screen is done (the activity is then fully drawn); the settings action (settings,
     * profile edits, who is singing) and the song action refresh what the main screen shows of the profiles
     * and the unlocked library.
     */
    @JvmStatic
    fun content(host: NavController, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1520134431)
        restartComposer.render {
            val activity = LocalContext.current as? ComponentActivity
            val mainScreen = screenViewModel<MainScreenViewModel>()
            val navController = host as NavHostController
            val graph = remember(navController) {
                NavGraphLambda(
                    { _: Any? -> activity?.reportFullyDrawn() }, 0, true, navController,
                    { mainScreen.refreshFreeSlots(); mainScreen.refreshUnlocked() },
                    { mainScreen.refreshUnlocked() },
                )
            }
            NavHost(navController, "loading", builder = graph)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> content(host, c, changed or 1) }
    }

    @JvmStatic
    fun MainPreview(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1290438361)
        if (changed == 0 && restartComposer.skipping) restartComposer.skipToGroupEnd() else restartComposer.render {
            val scale = remember { Animatable(1f) }
            val selection = remember { Animatable(1f) }
            PairStateKeys.firstStateKey.invoke(
                scale, remember { MutableInteractionSource() }, true, {}, remember { mutableStateOf<Any?>(null) }, selection,
                PitchVerdict.PERFECT.name, null, currentComposer, 0,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(DelegatingComposable(changed, 0))
    }

    @JvmStatic
    fun AlternatePreview(composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(1077893190)
        if (changed == 0 && restartComposer.skipping) restartComposer.skipToGroupEnd() else restartComposer.render {
            val scale = remember { Animatable(1f) }
            val selection = remember { Animatable(0f) }
            PairStateKeys.secondStateKey.invoke(
                scale, remember { MutableInteractionSource() }, true, {}, remember { mutableStateOf<Any?>(null) }, selection,
                PitchVerdict.NOT_SURE.name, PitchVerdict.NOT_SURE.label, currentComposer, 0,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(DelegatingComposable(changed, 1))
    }
}
