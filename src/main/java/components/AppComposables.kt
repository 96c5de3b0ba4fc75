package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.ColorPalette
import app.ui.actions2.StateSetterAction

/** Screen contents that the first commit's content lambdas (app.screens.ScreenContentLambda) call. */
object AppComposables {

    /**
     * The parental gate's content (ScreenContentLambda 7): [question], an answer of at most four
     * characters (StateSetterAction 6), each edit told to [onAnswerChanged], "Wrong answer" while
     * [wrongAnswer], and Confirm handing the answer to [onAnswer]; Close runs [onClose].
     */
    @JvmStatic
    fun adultVerificationContent(
        question: String,
        onClose: () -> Unit,
        onAnswer: (String) -> Any?,
        wrongAnswer: Boolean,
        onAnswerChanged: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1660331042)
        restartComposer.render {
            val answerState = remember { mutableStateOf<Any?>("") }
            val answer = answerState.value as String
            Column(
                Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                TextButton(onClick = onClose) { Text("Close") }
                Text(question, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = answer,
                    onValueChange = { text: String -> StateSetterAction(answerState, 6).invoke(text); onAnswerChanged(text) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                if (wrongAnswer) Text("Wrong answer", color = MaterialTheme.colorScheme.error)
                Button(onClick = { onAnswer(answer) }, enabled = answer.isNotEmpty()) { Text("Confirm") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            adultVerificationContent(question, onClose, onAnswer, wrongAnswer, onAnswerChanged, c, changed or 1)
        }
    }
}
