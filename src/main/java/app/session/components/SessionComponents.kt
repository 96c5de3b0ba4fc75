/*
 * Draws two developer-options tabs as hand-written restartable composables. Each one opens a
 * restart group under its own key and passes its body to render. When the group ends, it registers
 * CheatsScreenLambda with the same view model and a per-tab variant number as the scope to rerun.
 * The start and end calls must stay paired around the body. The cheats tab hands its collected
 * entries and a remembered list state to ScreenContentLambda. The config tab asks its view model
 * to refresh, then lists three collected collections under titles.
 */
package app.session.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.unit.dp
import app.cheats.CheatsScreenLambda
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import app.render.ScreenContentLambda
import app.compose.render
import com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

/** The developer options' cheats and config tabs (CheatsScreenLambda 2 and 0). */
object SessionComponents {
    /** The cheats tab: each cheat with its switch, kept by the cheats manager. */
    @JvmStatic
    fun CheatsScreen(viewModel: CheatsViewModel, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-2049468723)
        restartComposer.render {
            // Handed on as a State, not read here, so this body does not read the entries itself.
            val entries = viewModel.entriesFlow.collectAsState()
            // The first commit's list of the cheats (ScreenContentLambda 6): a row of RouteContent 1 each.
            ScreenContentLambda(rememberLazyListState(), entries, viewModel, 6).invoke(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(CheatsScreenLambda(viewModel, changed, defaults, 2))
    }

    /** The config tab: the experiments' values as the app holds them, the buckets and parameters overridden. */
    @JvmStatic
    fun CheatsConfigScreen(viewModel: CheatsConfigViewModel, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1512262713)
        restartComposer.render {
            // Keyed on the view model, so refresh runs when the tab first composes or its view
            // model changes, not on every recomposition.
            LaunchedEffect(viewModel) { viewModel.refresh() }
            val experiments by viewModel.experimentsFlow.collectAsState()
            val buckets by viewModel.defaultsFlow.collectAsState()
            val overrides by viewModel.overridesFlow.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                listOf("Experiments" to experiments, "Overridden buckets" to buckets, "Overridden parameters" to overrides).forEach { (title, values) ->
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    // Each entry shows as key = value, in the collection's own order; an empty one
                    // leaves only its title.
                    values.forEach { (key, value) -> Text("$key = $value") }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(CheatsScreenLambda(viewModel, changed, defaults, 0))
    }
}
