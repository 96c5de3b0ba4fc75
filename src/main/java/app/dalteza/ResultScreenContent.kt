/*
 * Composes a result screen driven by a SingingExerciseViewModel. From top to bottom it shows a
 * header with a title and close icon, a step indicator, the feedback text, optional trailing
 * content and, when enabled, retry and next buttons. A microphone error dialog and a skip label
 * can be drawn on top of that column. Each part reads a State parameter's value, so the layout
 * recomposes when the caller updates those states. Button handlers log the click through the view
 * model with flowContent before acting, and leaving the screen is handed to the onNext and onClose
 * callbacks.
 */
package app.dalteza

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braze.ui.feed.eE.sMKUyxudJFg
import com.melnora.simplysingdroid.R
import app.components.DualActionButtons
import app.components.responsiveFontSize
import app.dialogs.SimpleAlertDialog
import app.theme.basisGroteskFontFamily
import app.theme.ColorPalette
import app.theme.onPrimary
import app.theme.screenBackground
import app.theme.simplyWhite

/**
 * flowContent is used only as the second argument of logButtonClick; the view model is also used
 * for step changes and resets.
 */
@Composable
fun ResultScreenContent(
    modifier: Modifier,
    micErrorState: State<Boolean>,
    onErrorFixClick: () -> Unit,
    isVisible: Boolean,
    onNext: () -> Unit,
    nextToneState: State<Int>,
    nextExerciseAvailable: State<Boolean>,
    pastFeedState: State<AnnotatedString>,
    finalPastIndex: State<Boolean>,
    trailingContent: @Composable ColumnScope.() -> Unit,
    countdownState: State<Boolean>,
    viewModel: SingingExerciseViewModel,
    flowContent: String,
    onClose: () -> Unit
) {
    // Children of a Box stack in declaration order, so the dialog and the skip label declared
    // after the column draw above it.
    Box(modifier = modifier.fillMaxSize()) {
        // The background comes before the padding, so the colour also fills the 16dp inset.
        Column(
            modifier = Modifier
                .background(ColorPalette.screenBackground)
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(36.dp))

            // Header with title and close button
            Row(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // This 20dp spacer matches the width of the square close icon in this 20dp-high
                // row, which keeps the weighted title centred across the row.
                Spacer(modifier = Modifier.width(20.dp))

                // weight(1f) gives the title all width left between the spacer and the icon, and
                // the text is centred inside that width.
                Text(
                    text = sMKUyxudJFg.GYC,
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    style = TextStyle(
                        color = ColorPalette.simplyWhite,
                        fontSize = responsiveFontSize(18),
                        fontWeight = FontWeight.Bold,
                        fontFamily = basisGroteskFontFamily,
                        textAlign = TextAlign.Center
                    )
                )

                // aspectRatio(1f) keeps the icon square at the row's height.
                Image(
                    painter = painterResource(id = R.drawable.close_icon),
                    contentDescription = "Close button",
                    modifier = Modifier
                        .aspectRatio(1f)
                        .fillMaxHeight()
                        .clickable {
                            // The click is logged before onClose runs, so it is recorded even if
                            // onClose leaves the screen.
                            viewModel.logButtonClick("close", flowContent)
                            onClose()
                        },
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Step indicator
            StepIndicator(nextToneState.value, nextExerciseAvailable.value) {
                // This lambda moves the view model to DalteZaStep.Done; StepIndicator decides when
                // to call it.
                viewModel.setStep(DalteZaStep.Done)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Title
            Text(
                text = pastFeedState.value,
                style = TextStyle(
                    color = ColorPalette.simplyWhite,
                    fontSize = responsiveFontSize(24),
                    fontFamily = basisGroteskFontFamily
                )
            )

            Spacer(modifier = Modifier.height(56.dp))

            // trailingContent is a ColumnScope extension, so it lays out inside this column, and
            // it appears only while finalPastIndex is true.
            if (finalPastIndex.value) {
                trailingContent()
            }

            // The weighted spacer takes all leftover height, which pushes the buttons to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // Retry and next buttons
            if (countdownState.value) {
                // The buttons appear only while countdownState is true; the two handlers follow
                // the icons and labels in the same argument order.
                DualActionButtons(
                    R.drawable.round_restart,
                    R.drawable.round_continue_purple,
                    Modifier.padding(bottom = 16.dp),
                    Arrangement.Center,
                    32,
                    "Retry",
                    "Next",
                    {
                        viewModel.logButtonClick("retry_level", flowContent)
                        // Both resets run before setStep, so anything reacting to the Start step
                        // sees the cleared state and level.
                        viewModel.resetState()
                        viewModel.resetLevel()
                        viewModel.setStep(DalteZaStep.Start)
                    },
                    {
                        // The click is logged first; what comes next is left to the caller's
                        // onNext.
                        viewModel.logButtonClick("continue", flowContent)
                        onNext()
                    }
                )
            }
        }

        // Microphone error dialog
        if (micErrorState.value) {
            // Confirming only calls onErrorFixClick, so the dialog stays on screen until the
            // caller sets micErrorState back to false.
            SimpleAlertDialog(
                title = "Something went wrong",
                message = "Failed to initialize device microphone. If the problem persists - contact support",
                confirmText = "OK",
                onConfirm = { onErrorFixClick() }
            )
        }

        // Skip button
        if (isVisible) {
            // The skip label calls onNext without logging, unlike the Next button. Because
            // clickable comes after padding, only the text itself, not its 16dp margin, responds
            // to taps.
            Text(
                text = "Skip",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp)
                    .clickable { onNext() },
                style = TextStyle(
                    color = ColorPalette.onPrimary,
                    fontSize = responsiveFontSize(24)
                )
            )
        }
    }
}
