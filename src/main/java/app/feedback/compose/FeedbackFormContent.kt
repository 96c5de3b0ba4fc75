/*
 * Lays out the feedback form as one padded, centred column. From top to bottom it shows an
 * optional close row or a spacer, an optional banner, the title, a multi-line text field, a
 * weighted spacer, the send button, and a hint or a spacer. Typed text lives in the caller's
 * inputText state and is capped at 400 characters by MaxLengthTextLambda. The send button and the
 * close button both act through ScreenActionLambda with the screen name feedback_screen. Variant 6
 * carries onSend and inputText, and variant 5 carries onDismissRequest and feedbackLevel. A null
 * title or send text falls back to fixed strings.
 */
package app.feedback.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedTextField as AppTextField
import app.ui.scaledFontSize as textSize
import app.ui.components.PrimaryButton as ActionButton
import app.ui.components.CloseButton
import app.feedback.model.BannerItem
import app.feedback.model.FeedbackLevel
import app.handlers.ScreenActionLambda
import app.session.SessionScreens
import app.theme.AppColors
import app.theme.AppFonts
import com.melnora.simplysingdroid.ui.feedback.FeedbackViewModel

@Composable
internal fun FeedbackFormContent(
    modifier: Modifier = Modifier,
    showCloseButton: Boolean,
    banner: BannerItem?,
    title: String?,
    inputText: MutableState<String>,
    sendButtonText: String?,
    showHint: Boolean,
    viewModel: FeedbackViewModel,
    onDismissRequest: Function1<*, *>,
    feedbackLevel: FeedbackLevel,
    onSend: FeedbackSender,
) {
    Column(
        modifier = modifier.background(AppColors.background).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showCloseButton) {
            // Pushes the close button to the end of the row
            Row {
                Spacer(Modifier.weight(1f))
                CloseButton(
                    ScreenActionLambda(viewModel, "feedback_screen", onDismissRequest, feedbackLevel, 5),
                    Modifier.size(32.dp),
                )
            }
        } else {
            // With no close row, this spacer still keeps the title lower in the column.
            Spacer(Modifier.height(36.dp))
        }

        if (banner != null) {
            // Shown with a fixed 40 width, not in low-energy mode, and with a no-op dismiss
            // callback, so the banner cannot hide itself.
            SessionScreens.BannerContent(banner, Modifier.padding(8.dp), 40f, false, EmptyUnitLambda)
            Spacer(Modifier.height(4.dp))
        }

        Text(
            text = title ?: "Give Feedback",
            style = TextStyle(
                color = AppColors.primaryText,
                fontSize = textSize(30),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.heading,
                textAlign = TextAlign.Center,
            ),
        )

        Spacer(Modifier.height(8.dp))

        AppTextField(
            value = inputText.value,
            onValueChange = remember(400, inputText) { MaxLengthTextLambda(400, inputText, 0) },
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).height(200.dp),
            singleLine = false,
        )

        // Takes the column's leftover height, which pushes the button to the bottom when the
        // column has a bounded height.
        Spacer(Modifier.weight(1f))

        ActionButton(
            text = sendButtonText ?: "SEND",
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = inputText.value.length > 0,
            onClick = ScreenActionLambda(viewModel, "feedback_screen", onSend, inputText, 6),
        )

        if (showHint) {
            Text(
                text = "Your answers will help us tailor the experience for you",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 12.dp),
                color = AppColors.primaryText,
                fontSize = textSize(14),
                style = TextStyle(textAlign = TextAlign.Center),
            )
        } else {
            // Keeps some bottom space when the hint is hidden.
            Spacer(Modifier.height(12.dp))
        }
    }
}
