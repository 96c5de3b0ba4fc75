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
import app.compose.render
import app.init.screenViewModel
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel

object SessionScreens {
    /**
     * The journey item container (`journey_item_container/{journeyItemId}`): the item's stages one
     * after another. It starts the current stage, shows where it leads and the progress; finishing
     * the last stage hands the item's id to [onCompleted], aborting goes back through [onBack].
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
            val isLoading by model.isLoadingLive.collectAsState()
            val route by model.navigationEventLive.collectAsState()
            val total by model.totalStagesLive.collectAsState()
            val completed by model.completedStagesLive.collectAsState()
            val finished by model.isFinishedLive.collectAsState()
            val aborted by model.isAbortedLive.collectAsState()
            LaunchedEffect(isLoading) { if (!isLoading) model.startStage() }
            LaunchedEffect(finished, aborted) {
                if (finished) onCompleted(journeyItemId) else if (aborted) onBack()
            }
            Column(
                (modifier ?: Modifier).fillMaxSize().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(model.journeyItem.displayName)
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text("Stage ${completed + 1} of $total")
                    LinearProgressIndicator(progress = { if (total == 0) 0f else completed / total.toFloat() })
                    Text(route)
                    Button(onClick = { model.completeStage() }) { Text("Continue") }
                }
                TextButton(onClick = { model.abortStage() }) { Text("Close") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            Session(journeyItemId, onBack, onCompleted, modifier, viewModel, c, changed or 1, defaults)
        }
    }
}
