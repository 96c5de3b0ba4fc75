package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics.StringParam
import app.compose.render
import app.feedback.compose.RequestReviewCoroutine
import app.review.ReviewManagerHolder
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory
import app.feedback.model.FeedbackLevel
import app.init.screenViewModel
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel

object SessionComponents {
    private const val HOW_IS_LESSON_SCREEN = "HowIsLessonScreen"
    private const val THANK_YOU_SCREEN = "feedback_thank_you_screen"

    /**
     * The thank-you screen after feedback (`give_us_feedback_thank_you?titleText&subtitleText` and
     * `journey_item_feedback_thank_you/{selectedFeedbackLevel}`): the given title and subtitle, or
     * plain defaults, and CLOSE to [onClose]. Bits of [defaults]: 1 modifier, 2 level, 3 title,
     * 4 subtitle, 5 view model (a FeedbackViewModel of the entry when defaulted).
     */
    @JvmStatic
    fun MessageScreen(
        onClose: () -> Unit,
        modifier: Modifier?,
        feedbackLevel: FeedbackLevel?,
        titleText: String?,
        subtitleText: String?,
        viewModel: BaseSimplyViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-402713904)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 32 == 0 } ?: screenViewModel<FeedbackViewModel>()
            // The level of the lesson feedback, when there is one, goes with the screen view, logged on
            // each resume (app/render/ScreenContentLambda mode 8).
            val level = feedbackLevel.takeIf { defaults and 4 == 0 }
            val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            androidx.compose.runtime.DisposableEffect(lifecycleOwner, level) {
                val observer = app.render.ScreenContentLambda(model, THANK_YOU_SCREEN, level?.name, 8)
                val lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { source, event -> observer(source, event) }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                app.init.LifecycleDisposable(lifecycleOwner, lifecycleObserver, 0)
            }
            // An exciting lesson asks for a review in the store (Play's in-app review).
            val context = LocalContext.current
            LaunchedEffect(level) {
                RequestReviewCoroutine(level, ReviewManagerHolder(ReviewManagerFactory.create(context)), context, model, THANK_YOU_SCREEN).invokeSuspend()
            }
            Column(
                (modifier.takeIf { defaults and 2 == 0 } ?: Modifier).fillMaxSize()
                    .background(ColorPalette.backgroundPrimary).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(Modifier.weight(1f))
                Text(titleText.takeIf { defaults and 8 == 0 } ?: "Thank you!", style = MaterialTheme.typography.headlineMedium,
                    color = ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center)
                Text(subtitleText.takeIf { defaults and 16 == 0 } ?: "Your feedback helps us improve.",
                    Modifier.padding(top = 16.dp), color = ColorPalette.backgroundSecondaryFont, textAlign = TextAlign.Center)
                Spacer(Modifier.weight(1f))
                PrimaryButton("CLOSE", Modifier.fillMaxWidth()) {
                    model.trackButton("close", THANK_YOU_SCREEN)
                    onClose()
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            MessageScreen(onClose, modifier, feedbackLevel, titleText, subtitleText, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * `journey_item_feedback_how_is_lesson`: "How is this course so far?" with one button a
     * [FeedbackLevel]; the chosen level goes to [onLevelSelected], CLOSE to [onClose]. Bits 0 and 3
     * of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun ActionSheet(
        modifier: Modifier?,
        onLevelSelected: (FeedbackLevel) -> Unit,
        onClose: () -> Unit,
        viewModel: CourseFeedbackViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(884620117)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<CourseFeedbackViewModel>()
            LaunchedEffect(Unit) { model.trackScreen(HOW_IS_LESSON_SCREEN) }
            Box((modifier.takeIf { defaults and 1 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                TextButton(
                    onClick = { app.lazy.ViewActionLambda(model, HOW_IS_LESSON_SCREEN, onClose, 7)() },
                    Modifier.align(Alignment.TopEnd).padding(16.dp),
                ) { Text("CLOSE", color = ColorPalette.backgroundSecondaryFont) }
                Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("How is this course so far?", style = MaterialTheme.typography.headlineSmall,
                        color = ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(28.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // One button per level, in declaration order.
                        for (level in FeedbackLevel.entries) {
                            OutlinedButton(
                                onClick = {
                                    model.trackButton("feedback_level", HOW_IS_LESSON_SCREEN,
                                        mutableMapOf("level" to StringParam(level.name)))
                                    onLevelSelected(level)
                                },
                                Modifier.padding(8.dp),
                            ) {
                                Text(level.name.lowercase().replaceFirstChar { it.uppercase() }, color = ColorPalette.backgroundPrimaryFont)
                            }
                        }
                    }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            ActionSheet(modifier, onLevelSelected, onClose, viewModel, c, changed or 1, defaults)
        }
    }
}
