package app.ui

import kotlinx.coroutines.CoroutineScope
import app.profile.ui.ConditionalTrigger
import app.profile.ui.WhoIsSingingCollector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.init.screenViewModel
import app.navigation.NavigationDestination
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import app.ui.compose2.MultiLambda
import com.melnora.simplysingdroid.ui.profile.WhoIsSingingViewModel

object CoroutineLaunchers {
    /**
     * `who_is_singing?selectedPurchaseSku`: the account's other profiles to sing as; picking one
     * selects it (the first commit's body, MultiLambda type 6) and goes on through [onDone]. ADD
     * PROFILE goes to add_profile through [onNavigate]. Bit 3 of [defaults]: the view model, which
     * reads the SKU from the route itself.
     */
    @JvmStatic
    fun PurchaseScreen(
        selectedPurchaseSku: String?,
        onDone: () -> Unit,
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: WhoIsSingingViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-427551921)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<WhoIsSingingViewModel>()
            val done = model.doneStateFlow.collectAsState()
            // The active profile picked: on through onDone (the first commit's ConditionalTrigger).
            LaunchedEffect(done.value) {
                (ConditionalTrigger(done, null, onDone) as suspend CoroutineScope.() -> Unit)(this)
            }
            LaunchedEffect(Unit) { model.trackScreen(model.screenName) }
            val selectedProfile = model.selectedProfileStateFlow.collectAsState()
            // A destination set by the pick is gone to, then cleared (the first commit's WhoIsSingingCollector).
            LaunchedEffect(selectedProfile.value) {
                (WhoIsSingingCollector(selectedProfile, onNavigate, model, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val profiles = model.otherProfilesState.collectAsState()
            val avatars = model.otherProfilesStateFlow.collectAsState()
            Column(
                Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Who is singing?", Modifier.padding(vertical = 24.dp), style = MaterialTheme.typography.headlineSmall,
                    color = ColorPalette.backgroundPrimaryFont)
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    @Suppress("UNCHECKED_CAST")
                    MultiLambda(selectedProfile.value as? Pair<String, String>, model, profiles, avatars, 6).invoke(currentComposer, 0)
                }
                PrimaryButton("ADD PROFILE", Modifier.fillMaxWidth()) {
                    model.trackButton("add_profile", model.screenName)
                    onNavigate(NavigationDestination("add_profile"))
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            PurchaseScreen(selectedPurchaseSku, onDone, onNavigate, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * A box filling the screen that holds [content]: the bottom bar's AnimatedVisibilityContent hands
     * it the bar (BottomBarContent). Bit 0 of [defaults]: the modifier.
     */
    @JvmStatic
    fun ContentContainer(modifier: Modifier?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1034228118)
        restartComposer.render {
            Box((modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize()) { content(currentComposer, 0) }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> ContentContainer(modifier, content, c, changed or 1, defaults) }
    }
}
