/*
 * Composes the range-adjustment screen for one song from a RangeSelectionViewModel. Six view-model
 * StateFlows drive it: a top Box fades guidance messages in and out, and the ZalnoNoEditor in the
 * middle gets transposition and playback actions bound to the view model and song id. An error
 * dialog appears while an error message is set, and Cancel and confirm buttons close the column.
 * The transposition IntState is handed on as an object, so TranspositionChangeAction reads its
 * value when clicked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.zalnono.ui

import analytics.StringParam as StringParameter
import com.melnora.simplysingdroid.model.song.ZalnoNo
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import app.components.CommonComponents as CommonComposables
import kotlin.Function0
import messages.MessageContent
import rangeselection.RangeSelectionComposables
import app.theme.ColorPalette as AppColors
import androidx.compose.runtime.IntState as d1_2
import androidx.compose.runtime.IntState as i3_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.screenBackground
import transitions.VisibilityAnimations
import app.zalnono.ui.PreviewAction as SongAction
import app.zalnono.ui.Runnable_DismissAction as SongCallbackAction
import app.zalnono.ui.RangeActionRunner as ViewModelAction
import app.zalnono.ui.Lambda_RangeEffect as ViewModelValueAction
import app.zalnono.ui.SongOrigin as RangeSelectionColors

/**
 * Holds the screen's inputs. Only the Column takes the caller's modifier; every other child starts
 * a new chain from Modifier.
 */
class RangeSelectionScreenLambda(
    val viewModel: RangeSelectionViewModel,
    val modifier: Modifier,
    transpositionState: d1_2,
    val songId: String,
    val onBack: Function0<Unit>,
    val onConfirm: (String, Int, Float, RangeSelectionColors) -> Unit,
    val scale: Float,
    val colors: RangeSelectionColors,
) : (l_2, Int) -> Unit {
    val transpositionState: i3_2 = transpositionState

    override fun invoke(composer: l_2, changed: Int) {
        // When changed masked by 0xB equals 2 and the composer is skipping, the previous output is
        // kept. For example, changed = 6 gives 2 and may skip, while changed = 3 gives 3 and
        // always composes the body.
        if ((changed and 0xB) == 2 && (composer as p_2).skipping) {
            (composer as p_2).skipToGroupEnd()
        } else composer.render {
            // collectAsState with no initial value starts from each StateFlow's current value and
            // recomposes this body on each emission. range holds guidanceSubtitle,
            // transpositionLabel guidanceTitle, isButtonsDisabled guidancePlaying and
            // rangeSelectionState errorMessage.
            val range = viewModel.guidanceSubtitle.collectAsState()
            val transpositionLabel = viewModel.guidanceTitle.collectAsState()
            val isButtonsDisabled = viewModel.guidancePlaying.collectAsState()
            val isAdjustingRange = viewModel.isAdjusting.collectAsState()
            val confirmText = viewModel.buttonLabel.collectAsState()
            val rangeSelectionState = viewModel.errorMessage.collectAsState()
            // background comes before padding, so the screen color fills the whole area while the
            // children sit 24 dp inside it.
            val columnModifier = modifier.fillMaxSize().background(
                    AppColors.screenBackground,
                ).padding(
                24f.dp,
            )
            val horizontalAlignment = Alignment.CenterHorizontally
            // l_2 and p_2 both name Composer, so this cast cannot fail; d1_2 and i3_2 likewise
            // both name IntState.
            val composerImpl = composer as p_2

            // Column node
            Column(columnModifier, Arrangement.Top, horizontalAlignment) {
            val columnScope = this
            val modifierCompanion = Modifier

            // Box holding the animated messages
            val boxModifier = modifierCompanion.weight(0.2f)
            // The weights share the Column height left after the fixed 4 dp Spacer, and 0.2 + 0.6
            // + 0.1 + 0.1 = 1.0. With 1000 px left, the Box gets 200, the editor 600 and each
            // button 100, and the Cancel button's 8 dp bottom padding comes out of its own 100.
            Box(boxModifier, Alignment.TopStart) {
            VisibilityAnimations.animatedVisibility(
                columnScope,
                (range.getValue() as String?) != null,
                null,
                fadeIn(),
                fadeOut(),
                null,
                composableLambda(composerImpl, -1495059608, true, MessageContent(range, 6)),
                composerImpl,
                1600518,
                18,
            )
            VisibilityAnimations.animatedVisibility(
                columnScope,
                (transpositionLabel.getValue() as String?) != null,
                null,
                fadeIn(),
                fadeOut(),
                null,
                composableLambda(composerImpl, 131616849, true, MessageContent(transpositionLabel, 7)),
                composerImpl,
                1600518,
                18,
            )
            // This block shows only when both messages are null. The Box stacks its children at
            // TopStart, so when both messages are non-null their two blocks overlap; with subtitle
            // "x" and title null, only the first block shows.
            VisibilityAnimations.animatedVisibility(
                columnScope,
                (transpositionLabel.getValue() as String?) == null && (range.getValue() as String?) == null,
                null,
                fadeIn(),
                fadeOut(),
                null,
                RangeSelectionSingletons.noMessageContent,
                composerImpl,
                1600518,
                18,
            )
            }

            // The state object itself, not its int, goes to both TranspositionChangeAction
            // instances and to RangeConfirmAction.
            val transposition = transpositionState
            val transpositionSteps = RangeSelectionComposables.transpositionValue(transposition)
            // These casts fail on null: zalnoNo must hold a ZalnoNo, and buttonsDisabled and
            // adjustingRange a Boolean. Only the two message values may be null.
            val stateValue = viewModel.zalnoNoState.collectAsState().getValue() as ZalnoNo
            // increaseLabel (the guidanceTitle value) fills the editor's eleventh slot and
            // currentRange the twelfth.
            val currentRange = range.getValue() as String?
            val increaseLabel = transpositionLabel.getValue() as String?
            val enabled = !(isButtonsDisabled.getValue() as Boolean)
            val pitchRangeVisible = isAdjustingRange.getValue() as Boolean

            // The one enabled value fills four consecutive flag slots and pitchRangeVisible the
            // fifth. Mode 0 fills the increase slot and mode 1 the decrease slot, and the
            // positions must follow ZalnoNoEditor's parameter order, which ZalnoNoEditorLambda
            // also keeps.
            RangeSelectionComposables.ZalnoNoEditor(
                transpositionSteps,
                stateValue,
                modifierCompanion.weight(0.6f),
                false,
                TranspositionChangeAction(viewModel, songId, transposition, 0),
                TranspositionChangeAction(viewModel, songId, transposition, 1),
                ViewModelValueAction(viewModel, 3),
                ViewModelAction(viewModel, 2),
                SongAction(viewModel, songId, 2),
                SongAction(viewModel, songId, 3),
                increaseLabel,
                currentRange,
                enabled,
                enabled,
                enabled,
                enabled,
                pitchRangeVisible,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                composerImpl,
                64,
                0,
                0,
                134086664,
            )

            // trackError runs once each time a message appears or changes, keyed on the message,
            // not on every pass through this body.
            val rangeErrorMessage = rangeSelectionState.getValue() as String?
            composerImpl.startReplaceableGroup(-2048203294)
            // startReplaceableGroup and endReplaceableGroup must stay paired around this if,
            // whether or not it runs. The dialog and the effect exist only while errorMessage is
            // non-null, so the dialog leaves only when that flow emits null.
            if (rangeErrorMessage != null) {
                LaunchedEffect(rangeErrorMessage) {
                    // Reports the message under the screen name song_range_adjustment, with the
                    // song id as its only parameter.
                    viewModel.trackError(
                        rangeErrorMessage,
                        "song_range_adjustment",
                        mutableMapOf(*arrayOf("song_id" to StringParameter(songId))),
                    )
                }
                CommonComposables.MessageDialog(
                    null,
                    "Error",
                    rangeErrorMessage,
                    0,
                    null,
                    ViewModelAction(viewModel, 3),
                    composerImpl,
                    48,
                    25,
                )
            }
            composerImpl.endReplaceableGroup()

            Spacer(
                modifierCompanion.height(4f.dp),
            )
            // Cancel hands onBack to SongCallbackAction together with the view model and song id;
            // onBack is not called directly here.
            CommonComposables.SecondaryButton(
                48,
                12,
                composerImpl,
                modifierCompanion.fillMaxWidth().weight(0.1f).padding(bottom = 8f.dp),
                null,
                "CANCEL",
                SongCallbackAction(viewModel, songId, onBack, 2),
                false,
            )
            // The label cast fails if buttonLabel holds null. The confirm action receives
            // onConfirm, scale, colors and the transposition state.
            CommonComposables.PrimaryButton(
                confirmText.getValue() as String,
                modifierCompanion.fillMaxWidth().weight(0.1f),
                false,
                null,
                0L,
                null,
                null,
                RangeConfirmAction(viewModel, songId, onConfirm, scale, colors, transposition),
                composerImpl,
                0,
                124,
            )
            }
        }
    }
}
