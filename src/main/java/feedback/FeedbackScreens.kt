package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.render
import app.feedback.compose.FeedbackDestination
import app.feedback.compose.FeedbackFormContent
import app.feedback.compose.FeedbackStateCollector
import app.feedback.compose.NonOptinersPollCollector
import kotlinx.coroutines.CoroutineScope
import app.feedback.compose.FeedbackSender
import app.dispatch2.DispatchLambda
import app.feedback.compose.MaxLengthTextLambda
import app.feedback.compose.PollOptionsContent
import app.feedback.model.FeedbackLevel
import app.init.screenViewModel
import app.navigation.NavigationDestination
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel

object FeedbackScreens {
    /**
     * The poll `non_optiners_poll`: why the singer did not subscribe. A listed answer goes on with
     * CONTINUE; "It's something else" opens a form for a typed reason. Leaving goes through the
     * view model's destination to [onNavigate]. Bits 0 and 2 of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun HowItWorksScreen(
        modifier: Modifier?,
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: NonOptinersPollViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1263021551)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<NonOptinersPollViewModel>()
            // The first commit's effect: the destination goes to onNavigate, then the view model's is cleared.
            val destination = model.uiState.collectAsState()
            LaunchedEffect(destination.value, NonOptinersPollCollector(destination, onNavigate, model, null).asEffect())
            LaunchedEffect(Unit) { model.trackScreen(NonOptinersPollViewModel.SCREEN_NAME) }
            val selectedAnswer = model.selectedAnswer.collectAsState()
            var otherReason by rememberSaveable { mutableStateOf(false) }
            val reason = rememberSaveable { mutableStateOf("") }
            Column(
                (modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = {
                        model.trackButton("close", NonOptinersPollViewModel.SCREEN_NAME)
                        model.proceed()
                    }) { Text("CLOSE", color = ColorPalette.backgroundSecondaryFont) }
                }
                Text("Not sure if you want to subscribe?", style = MaterialTheme.typography.headlineSmall,
                    color = ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center)
                Text("Share with us why you're hesitant", Modifier.padding(vertical = 16.dp),
                    color = ColorPalette.backgroundSecondaryFont, textAlign = TextAlign.Center)
                if (!otherReason) {
                    // The answers, each picked into the view model's selected answer.
                    LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                        items(model.options.size) { index ->
                            PollOptionsContent(model.options, selectedAnswer, model, 0).Content(index)
                        }
                    }
                    // ViewActionLambda case 8 tracks the answer and proceeds.
                    PrimaryButton("CONTINUE", Modifier.fillMaxWidth(), enabled = selectedAnswer.value.isNotEmpty(),
                        onClick = { app.lazy.ViewActionLambda(model, NonOptinersPollViewModel.SCREEN_NAME, selectedAnswer)() })
                    TextButton(onClick = { otherReason = true }) {
                        Text("It\u2019s something else", color = ColorPalette.backgroundPrimaryFont)
                    }
                } else {
                    OutlinedTextField(
                        reason.value, MaxLengthTextLambda(400, reason, 1),
                        Modifier.fillMaxWidth().height(200.dp),
                        label = { Text("Your reason") },
                    )
                    Text("${reason.value.length}/400", Modifier.fillMaxWidth(), color = ColorPalette.backgroundSecondaryFont,
                        textAlign = TextAlign.End)
                    Spacer(Modifier.weight(1f))
                    PrimaryButton("SEND", Modifier.fillMaxWidth(), enabled = reason.value.isNotBlank()) {
                        DispatchLambda(model, 24, reason.value).invoke()
                    }
                    TextButton(onClick = { otherReason = false }) {
                        Text("BACK TO ANSWERS", color = ColorPalette.backgroundPrimaryFont)
                    }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            HowItWorksScreen(modifier, onNavigate, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The feedback form of `give_us_feedback?...` and `journey_item_feedback_user_feedback/{level}`:
     * the first commit's FeedbackFormContent, whose text (at most 400 characters) is sent through the
     * view model, whose next destination (the thank-you screen) goes to [onNavigate]; closing hands
     * the level to [onClose]. Defaulted
     * (bits of [defaults]): 1 modifier, 2 level (OKAY), 4 title ("Give Feedback"), 5 CTA ("SEND"),
     * 6 and 7 close button and bottom line (shown), 8 origin (Settings), 9 view model.
     */
    @JvmStatic
    fun FeedbackScreen(
        onClose: (FeedbackLevel) -> Unit,
        modifier: Modifier?,
        selectedFeedbackLevel: FeedbackLevel?,
        onNavigate: (NavigationDestination) -> Unit,
        titleText: String?,
        ctaText: String?,
        showCloseButton: Boolean,
        showBottomLine: Boolean,
        origin: FeedbackDestination?,
        viewModel: FeedbackViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1532608013)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 512 == 0 } ?: screenViewModel<FeedbackViewModel>()
            val level = selectedFeedbackLevel.takeIf { defaults and 4 == 0 } ?: FeedbackLevel.OKAY
            val from = origin.takeIf { defaults and 256 == 0 } ?: FeedbackDestination.Settings
            val destination = model.feedbackText.collectAsState()
            LaunchedEffect(destination.value, FeedbackStateCollector(destination, onNavigate, model, null).asEffect())
            val text = rememberSaveable { mutableStateOf("") }
            // The first commit's form: close (tracked, the level to onClose), the title, the text of at most
            // 400 characters, the send (FeedbackSender) and the bottom line.
            FeedbackFormContent(
                (modifier.takeIf { defaults and 2 == 0 } ?: Modifier).fillMaxSize(), defaults and 64 != 0 || showCloseButton, null,
                titleText.takeIf { defaults and 16 == 0 }, text, ctaText.takeIf { defaults and 32 == 0 },
                defaults and 128 != 0 || showBottomLine, model, onClose, level, FeedbackSender(model, level, from),
            )
        }
        @Suppress("UNCHECKED_CAST")
        restartComposer.endRestartGroup()?.updateScope(app.render.ScreenLambda(
            onClose as (Any?) -> Unit, modifier, selectedFeedbackLevel, onNavigate as (Any?) -> Unit, titleText, ctaText,
            showCloseButton, showBottomLine, origin, viewModel, changed, defaults
        ))
    }

    /** A coroutine body of the first commit (a SuspendLambda of arity 2) as LaunchedEffect's block. */
    @Suppress("UNCHECKED_CAST")
    private fun Any.asEffect() = this as suspend CoroutineScope.() -> Unit
}
