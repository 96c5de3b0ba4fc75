package screens

import androidx.compose.material3.Button
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import unnamed.ComposableWrapper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import app.onboarding.ValueForwardingAction
import app.talbevan.ui.LayoutState
import app.env.PreviewScreens
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.compose.render
import com.melnora.simplysingdroid.model.onboarding.OnboardingInformationConfig

/**
 * Onboarding steps that OnboardingStepContent calls (the info pages, the age and the listening
 * opt-in). In each, the last Int is the mask of parameters left to their defaults.
 */
object CoroutineLaunchers {
    /** An information page: [info]'s title and text, CONTINUE runs [onContinue]. */
    @JvmStatic
    fun InfoScreen(
        info: OnboardingInformationConfig,
        modifier: Modifier?,
        onContinue: () -> Unit,
        buttonText: String?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107626600)
        restartComposer.render {
            TitledText(modifier ?: Modifier, info.title, info.subtitle.orEmpty(), currentComposer, 0, 0)
            Button(onContinue) { Text(buttonText ?: "CONTINUE") }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            InfoScreen(info, modifier, onContinue, buttonText, c, changed or 1, defaults)
        }
    }

    /**
     * [title] over [detail] (shown when not empty), over [modifier]: an information page's text. Its
     * restart lambda is the first commit's unnamed.ComposableWrapper 25.
     */
    @JvmStatic
    fun TitledText(modifier: Modifier, title: String, detail: String, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1290367204)
        restartComposer.render {
            Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                if (detail.isNotEmpty()) Text(detail, style = MaterialTheme.typography.bodyLarge)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(title, detail, modifier, changed, defaults, 25))
    }

    /**
     * The age, typed in years, goes to [onAge]. While [dialog] (the parents' permission, title and
     * text) shows, [onDialogShown] is told once, CONFIRM hands the age to [onConfirm] and CANCEL
     * runs [onCancel].
     */
    @JvmStatic
    fun NextChallengeScreen(
        modifier: Modifier?,
        onAge: Function1<*, *>,
        onDialogShown: () -> Unit,
        dialog: Pair<*, *>?,
        onConfirm: Function1<*, *>,
        onCancel: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107624422)
        restartComposer.render {
            val ageText = rememberSaveable { mutableStateOf("") }
            var age by ageText
            // CONTINUE and CONFIRM hand on the age as typed (ValueForwardingAction 0 and 1).
            val ageState = remember(ageText) { LayoutState(ageText) }
            OutlinedTextField(
                age, { typed -> age = typed.filter { it.isDigit() }.take(3) },
                label = { Text("Age") }, placeholder = { PreviewScreens.answerFieldPreview.invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            Button(ValueForwardingAction(onAge as (String) -> Unit, ageState, 0), enabled = age.isNotEmpty()) { Text("CONTINUE") }
            if (dialog != null) {
                // The parents' permission, shown in place on the page.
                LaunchedEffect(dialog) { onDialogShown() }
                Text(dialog.first.toString(), style = MaterialTheme.typography.titleMedium)
                Text(dialog.second.toString(), style = MaterialTheme.typography.bodyLarge)
                Button(ValueForwardingAction(onConfirm as (String) -> Unit, ageState, 1)) { Text("CONFIRM") }
                TextButton(onCancel) { Text("CANCEL") }
            }
        }
        // The first commit's restart of it: app.ui.compose2.ScreenLambda 3 (its CommonComposables.PairSelector).
        restartComposer.endRestartGroup()?.updateScope(
            app.ui.compose2.ScreenLambda(modifier ?: Modifier, onAge, onDialogShown, dialog, onConfirm, onCancel, changed, defaults)
        )
    }

    /**
     * The listening opt-in: YES and NO go to [onAnswer] as true and false. [showAnswers] and
     * [option2] are passed as true and false, [onSkip] and [onDismiss] as the step's finish
     * (OnboardingFinishAction 1) and the container's dismissal; what else they switch is not
     * visible at the caller.
     */
    @JvmStatic
    fun ListeningScreen(
        modifier: Modifier?,
        showAnswers: Boolean,
        option2: Boolean,
        title: String?,
        text: String?,
        onSkip: () -> Unit,
        onDismiss: () -> Unit,
        onAnswer: (Any?, Any?) -> Unit,
        buttonText: String?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1107622875)
        restartComposer.render {
            title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
            text?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
            if (showAnswers) {
                Button({ onAnswer(null, true) }) { Text("YES") }
                OutlinedButton({ onAnswer(null, false) }) { Text("NO") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            ListeningScreen(modifier, showAnswers, option2, title, text, onSkip, onDismiss, onAnswer, buttonText, c, changed or 1, defaults)
        }
    }
}
