package app.ui.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.journey.nav.JourneyItemGraph
import app.journey.nav.EmptyStringProvider
import app.journey.nav.JourneySongSyncCoroutine
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.render
import app.init.screenViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

object SessionScreens {
    /**
     * The journey item container (`journey_item_container/{journeyItemId}`): the item's stages one
     * after another in its own inner graph ([JourneyItemGraph]). It starts the first stage and shows
     * each route the view model emits, with the progress above; the stage screens complete or
     * abort through the view model, finishing the last stage hands the item's id to
     * [onCompleted], aborting goes back through [onBack].
     * Bits 3 and 4 of [defaults] mark the modifier and the view model as left to their defaults.
     */
    @JvmStatic
    fun Session(
        journeyItemId: String,
        onBack: () -> Unit,
        onCompleted: (String) -> Unit,
        modifier: Modifier?,
        viewModel: JourneyItemContainerViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1203847563)
        restartComposer.render {
            val model = viewModel ?: screenViewModel<JourneyItemContainerViewModel>()
            val loadingState = model.isLoadingLive.collectAsState()
            val isLoading by loadingState
            val routeState = model.navigationEventLive.collectAsState()
            val route by routeState
            val total by model.totalStagesLive.collectAsState()
            val completed by model.completedStagesLive.collectAsState()
            val finished by model.isFinishedLive.collectAsState()
            val aborted by model.isAbortedLive.collectAsState()
            val progressBarVisible by model.progressBarVisibleLive.collectAsState()
            val stages = rememberNavController()
            LaunchedEffect(isLoading) { if (!isLoading) model.startStage() }
            // Each stage replaces the one before it in the inner graph (JourneySongSyncCoroutine, once loaded;
            // the route shown is remembered through EmptyStringProvider).
            @Suppress("UNCHECKED_CAST")
            val shownRoute = remember(calculation = EmptyStringProvider) as MutableState<String>
            LaunchedEffect(route, isLoading) { JourneySongSyncCoroutine(shownRoute, stages, loadingState, routeState).invoke(this) }
            LaunchedEffect(finished, aborted) {
                if (finished) onCompleted(journeyItemId) else if (aborted) onBack()
            }
            Column(
                (modifier ?: Modifier).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (progressBarVisible) ItemProgress(model.journeyItem.displayName, completed, total) { model.abortStage() }
                if (isLoading) CircularProgressIndicator(Modifier.padding(24.dp))
                NavHost(stages, JourneyItemGraph.START, Modifier.weight(1f), builder = JourneyItemGraph(model, stages))
            }
            // The system back (the first commit's DispatchAction 5; after the NavHost, so it comes first): the inner graph's
            // previous page when a stage has one (not the empty start), else the item is left (abortStage, as its close).
            androidx.activity.compose.BackHandler {
                val previous = stages.previousBackStackEntry?.destination?.route
                app.ui.actions2.DispatchAction(stages, model, previous != null && previous != JourneyItemGraph.START, 5)()
            }
        }
        // The first commit's restart of it (ScreenContentLambda 5).
        restartComposer.endRestartGroup()?.updateScope((app.ui.compose2.ScreenContentLambda(onBack, modifier, onCompleted, journeyItemId, viewModel, changed, defaults, 5) as (Composer, Int) -> Unit))
    }

    @Composable
    private fun ItemProgress(title: String, completed: Int, total: Int, onClose: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            LinearProgressIndicator(progress = { if (total == 0) 0f else completed / total.toFloat() }, modifier = Modifier.fillMaxWidth())
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}
