/*
 * Acts as a two-argument function whose meaning depends on caseIndex: with 3 it is a lifecycle
 * callback taking an owner and an event, otherwise it takes a Composer and changed flags and draws
 * a screen. The composable path runs from invoke(value, arg) through composableContent into the
 * no-argument invoke. That invoke picks the course feedback screen for case 2 and the speech
 * celebration screen for values outside 0 to 3. All data fields are untyped, and each case reads
 * them under different casts, so the constructor call must put values where that case expects
 * them.
 */
@file:Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lazy.ViewActionLambda as ViewModelCallback
import celebration.ArtistGridContent
import com.melnora.simplysingdroid.ui.feedback.CourseFeedbackViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import app.ui.scaledFontSize
import app.widgets.CloseButton
import app.ui.components.PrimaryButton
import analytics.StringParam
import app.feedback.model.FeedbackLevel as FeedbackOption
import feedbackui.FeedbackComposables
import app.theme.AppColors
import app.theme.AppFonts
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel
import journey.JourneyResumeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A value placed in the wrong field for its caseIndex fails with ClassCastException at the first
 * cast that reads it.
 */
class MultiScreenLambda(
    val owner: Any?,
    val model: Any?,
    val callback: Any?,
    val label: Any?,
    val function: Any?,
    val items: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Builds case 2: the modifier goes to owner, the option handler to callback, a fixed screen
     * name to label, the close action to function and the options list to items, matching the
     * casts in CourseFeedbackContent.
     */
    constructor(
        modifier: Modifier,
        model: CourseFeedbackViewModel,
        function: () -> Unit,
        list: List<*>,
        function1: Function1<*, *>,
    ) : this(modifier, model, function1, "HowIsLessonScreen", function, list, 2)

    // A composable lambda is compiled to a function of the composer and its change flags.
    private val composableContent: @Composable () -> Unit = { invoke() }

    /**
     * Case 3 treats the arguments as a LifecycleOwner and an event; every other case treats them
     * as the Composer and a numeric changed value, which is converted with toInt before the call.
     */
    override fun invoke(value: Any?, arg: Any?) {
        when (caseIndex) {
            3 -> onLifecycleEvent(value as LifecycleOwner, arg as Lifecycle.Event)
            else -> (composableContent as (Composer, Int) -> Unit).invoke(value as Composer, (arg as Number).toInt())
        }
    }

    /**
     * Only ON_RESUME does anything. Here owner is the JourneyViewModel, callback a
     * MutableState<Boolean>, model the CoroutineScope to launch in, and label, function and items
     * are handed to JourneyResumeTask.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            (callback as MutableState<Boolean>).value = true
            val viewModel = owner as JourneyViewModel
            // The cheat is checked first, so isPremium is not called when UnlockAllLevels is
            // enabled.
            val hasFullAccess = viewModel.cheatsManager.isEnabled(Cheat.UnlockAllLevels) || viewModel.accountManager.isPremium()
            val unlockedState = viewModel.unlockedState
            // Reload the journeys once a pending unlock applies to a user with full access.
            if (unlockedState.value && hasFullAccess) {
                // Clearing the flag before loading means later resumes do not reload again unless
                // something sets it back to true.
                unlockedState.value = false
                viewModel.loadCourseJourneys()
            }
            (model as CoroutineScope).launch(block = JourneyResumeTask(label, function, items, null))
        }
    }

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            // Cases 0 and 1 wait in MultiScreenLambda.library.kt; case 3 is the lifecycle observer above.
            0, 1, 3 -> throw IllegalStateException("MultiScreenLambda case $caseIndex is not built")
            // Case 2 is the one the secondary constructor builds; any value outside 0 to 3,
            // negatives included, falls to the speech celebration screen.
            2 -> CourseFeedbackContent()
            else -> SpeechCelebrationContent()
        }
    }

    @Composable
    private fun CourseFeedbackContent() {
        val boxModifier = (owner as Modifier).fillMaxSize()
        val viewModel = model as CourseFeedbackViewModel
        val screenName = label as String
        val onClose = function as () -> Unit
        val options = items as List<FeedbackOption>
        val onOptionSelected = callback as Function1<*, *>
        Box(boxModifier) {
            // The close action is not passed raw: it is wrapped in ViewModelCallback with the view
            // model, the screen name and case 7, then cast to () -> Unit.
            CloseButton(
                ViewModelCallback(viewModel, screenName, onClose, 7) as () -> Unit,
                Modifier.align(Alignment.TopEnd).padding(16.dp).size(32.dp),
            )
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "How is this course so far?",
                    Modifier,
                    style = TextStyle(
                        color = AppColors.primaryText,
                        fontSize = scaledFontSize(24),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.text,
                    ),
                )
                Spacer(Modifier.height(28.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // One button per option, in list order; an empty list leaves the Row empty
                    // beneath the title.
                    for (option in options) {
                        // Each click first tracks feedback_level with the option's name as the
                        // level parameter, then passes the option to the handler.
                        FeedbackComposables.FeedbackOptionButton(
                            option,
                            Modifier.padding(8.dp),
                            onClick = { viewModel.trackButton("feedback_level", screenName, mutableMapOf("level" to StringParam(option.name))); (onOptionSelected as (FeedbackOption) -> Unit)(option) },
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun SpeechCelebrationContent() {
        val columnModifier = Modifier.fillMaxSize().background(AppColors.background)
        val title = owner as String
        val artists = model as List<*>
        val context = callback as Context
        val viewModel = label as SpeechCelebrationViewModel
        val screenName = function as String
        val onContinue = items as () -> Unit
        Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.padding(top = 80.dp))
            Text(
                "Artists who share your vocal range",
                color = AppColors.primaryText,
                fontSize = scaledFontSize(20),
                fontFamily = AppFonts.text,
            )
            Text(
                title,
                Modifier.fillMaxWidth(),
                color = AppColors.primaryText,
                fontSize = scaledFontSize(56),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.display,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.padding(top = 30.dp))
            // Weight 1 makes the three-column grid take the height left between the texts and the
            // button, which keeps CONTINUE at the bottom.
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1.0f), content = ArtistGridContent(artists, 5, context))
            // CONTINUE goes through ViewModelCallback with the view model, the screen name, the
            // continue action and case 18.
            PrimaryButton(
                "CONTINUE",
                Modifier.fillMaxWidth().padding(16.dp),
                onClick = ViewModelCallback(viewModel, screenName, onContinue, 18) as () -> Unit,
            )
        }
    }
}
