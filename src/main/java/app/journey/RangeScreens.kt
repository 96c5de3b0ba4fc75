package app.journey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journey.nav.PitchVerdict
import app.journey.nav.ButtonContent
import app.journey.nav.FeedbackMessageContent
import app.init.screenViewModel
import androidx.compose.runtime.currentComposer
import com.melnora.simplysingdroid.ui.journey.FeedbackOnRangeViewModel
import app.theme.ColorPalette
import kotlinx.coroutines.flow.StateFlow

/**
 * The feedback on range's pages, as app/compose3/ScreenContentLambda 1 shows them by the view
 * model's outcome: the intro (RANGE_OK) and, once preferences are saved, the verdict with its
 * three ways on.
 */
@Composable
fun RangeIntroScreen(onContinue: () -> Unit, modifier: Modifier) {
    val model = screenViewModel<FeedbackOnRangeViewModel>()
    val accuracy by model.accuracy.collectAsState()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("How did the song feel for your voice?", style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        // Each verdict as the first commit's ButtonContent 1 (SessionComponents.ContentButton), filled when chosen.
        PitchVerdict.values().forEach { verdict ->
            val chosen = verdict == accuracy
            ButtonContent(1, Modifier, { if (chosen) Text("\u2713") }, verdict.name, chosen, { model.selectedFeedback.value = verdict }, 0, 0).Content()
        }
        Button(onClick = onContinue) { Text("Continue") }
    }
}

/** The verdict given; while [isLoading] the ways on wait. */
@Composable
fun RangeFeedbackScreen(
    verdict: PitchVerdict, onRetry: () -> Unit, onKeepSinging: () -> Unit, onHome: () -> Unit,
    isLoading: StateFlow<Boolean>, modifier: Modifier
) {
    val loading by isLoading.collectAsState()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(verdict.name, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        // "Adjust and retry" unless the verdict is PERFECT, where the range button is offered (FeedbackMessageContent).
        FeedbackMessageContent(screenViewModel<FeedbackOnRangeViewModel>().showRangeButton, verdict).invoke(currentComposer, 0)
        Button(onClick = onRetry, enabled = !loading) { Text("Try again") }
        Button(onClick = onKeepSinging, enabled = !loading) { Text("Keep singing") }
        TextButton(onClick = onHome, enabled = !loading) { Text("Home") }
    }
}
