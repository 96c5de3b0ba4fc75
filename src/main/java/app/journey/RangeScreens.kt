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
import app.journey.nav.PairStateKeys
import app.journey.nav.DrawWithAlphaContent
import androidx.compose.ui.draw.drawWithContent
import app.journey.nav.runContextLaunch
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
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
        // Each verdict as the first commit's selectable item (PairStateKeys' first key: ItemSelectorContent 0,
        // SessionScreens.ItemButton over ButtonContent 1), filled when chosen; a tap runs runContextLaunch
        // (SessionScreens.animateItem: the verdict chosen, the item's dip and its selection).
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val chosenIndex = remember { mutableIntStateOf(-1) }.apply { intValue = PitchVerdict.values().indexOf(accuracy) }
        PitchVerdict.values().forEachIndexed { index, verdict ->
            key(verdict) {
                val chosen = verdict == accuracy
                val scale = remember { Animatable(1f) }
                val selection = remember { Animatable(if (chosen) 1f else 0f) }
                val fill = remember { mutableStateOf<Any?>(null) }
                val interaction = remember { MutableInteractionSource() }
                // Another verdict chosen lets this one go.
                LaunchedEffect(chosen) { if (!chosen) { fill.value = null; selection.animateTo(0f) } }
                val onTap = { scope.launch { runContextLaunch(context, scale, index, selection, fill, { model.selectedFeedback.value = verdict }, chosenIndex) }; Unit }
                PairStateKeys.firstStateKey.invoke(scale, interaction, true, onTap, fill, selection, verdict.name, null, currentComposer, 0)
            }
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
        // While the verdict is saved the ways on wait under the first commit's 0.9 cover (DrawWithAlphaContent).
        Column(
            Modifier.drawWithContent { if (loading) DrawWithAlphaContent(this) else drawContent() },
            verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Button(onClick = onRetry, enabled = !loading) { Text("Try again") }
            Button(onClick = onKeepSinging, enabled = !loading) { Text("Keep singing") }
            TextButton(onClick = onHome, enabled = !loading) { Text("Home") }
        }
    }
}
