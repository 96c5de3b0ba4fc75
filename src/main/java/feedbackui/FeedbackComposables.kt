package feedbackui

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.model.FeedbackLevel
import app.theme.ColorPalette

/** The lesson feedback's pieces (app.ui.compose2.MultiScreenLambda 2). */
object FeedbackComposables {
    /** One answer to "How is this course so far?": the level's name ("Bad", "Okay", "Exciting"). */
    @Composable
    fun FeedbackOptionButton(option: FeedbackLevel, modifier: Modifier, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier) {
            Text(option.name.lowercase().replaceFirstChar { it.uppercase() }, color = ColorPalette.backgroundPrimaryFont)
        }
    }
}
