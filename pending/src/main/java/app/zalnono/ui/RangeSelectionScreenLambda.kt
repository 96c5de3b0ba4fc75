package app.zalnono.ui

import analytics.StringParameter
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.model.song.ZalnoNo
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import components.CommonComposables
import kotlin.jvm.functions.Function0
import messages.MessageContent
import rangeselection.RangeSelectionComposables
import theme.AppColors
import tl.w0_2
import v0.d1_2
import v0.i2_2
import v0.i3_2
import v0.l_2
import v0.p_2

/**
 * Screen body, a column of four parts: the animated message box, the range editor, an error dialog
 * shown only on error, and the cancel and confirm buttons.
 */
class RangeSelectionScreenLambda(
    val viewModel: RangeSelectionViewModel,
    val modifier: h1.m_2,
    transpositionState: d1_2,
    val songId: String,
    val onBack: Function0<Unit>,
    val onConfirm: fm.m_2,
    val scale: Float,
    val colors: RangeSelectionColors,
) : (l_2, Int) -> Unit {
    /**
     * Stored as i3_2, the type that TranspositionChangeAction and transpositionValue take.
     */
    val transpositionState: i3_2 = transpositionState

    override fun invoke(composer: l_2, changed: Int) {
        // 0xB keeps bits 0, 1 and 3 of changed. Only T() runs when the masked value is exactly 2
        // and F() holds. For example, changed 2 or 6 gives 2, while 3 gives 3 and runs the full
        // body.
        if ((changed and 0xB) == 2 && (composer as p_2).F()) {
            (composer as p_2).T()
        } else {
            val range = q0.u(viewModel.rangeMessage, composer)
            val transpositionLabel = q0.u(viewModel.transpositionMessage, composer)
            val isButtonsDisabled = q0.u(viewModel.buttonsDisabled, composer)
            val isAdjustingRange = q0.u(viewModel.adjustingRange, composer)
            val confirmText = q0.u(viewModel.confirmButtonText, composer)
            val rangeSelectionState = q0.u(viewModel.errorMessage, composer)
            val columnModifier = androidx.compose.foundation.layout.a_2.s(
                androidx.compose.foundation.a_2.g(
                    androidx.compose.foundation.layout.f_2.g(modifier),
                    AppColors.screenBackground,
                ),
                24f,
            )
            val horizontalAlignment = cb.a_2.w
            val composerImpl = composer as p_2

            // Column node
            composerImpl.Z(-483455358)
            val columnMeasurePolicy = b0.y_2.a(b0.n_2.c, horizontalAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.o()
            val nodeFactory = c2.g_2.b
            val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
            // Checked once here and reused for the box node, which goes through the same
            // composerImpl.
            val hasApplier = composerImpl.a is v0.d_2
            if (!hasApplier) {
                m0_2.k0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = c2.g_2.e
            m4_2.s1(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setLocals = c2.g_2.d
            m4_2.s1(composerImpl, columnLocals, setLocals)
            val setKeyHash = c2.g_2.f
            if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                p9.g_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            p9.g_2.q(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
            val columnScope = b0.a0_2.a
            val modifierCompanion = h1.j_2.b

            // Box holding the animated messages
            val boxModifier = b0.z_2.a(modifierCompanion, 0.2f)
            composerImpl.Z(733328855)
            val boxMeasurePolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
            composerImpl.Z(-1323940314)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.o()
            val boxContent = androidx.compose.ui.layout.a_2.i(boxModifier)
            if (!hasApplier) {
                m0_2.k0()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            m4_2.s1(composerImpl, boxMeasurePolicy, setMeasurePolicy)
            m4_2.s1(composerImpl, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            boxContent.invoke(i2_2(composerImpl), composerImpl, 0)
            composerImpl.Z(2058660585)
            // Three animated slots: the range message when non-null, the transposition message
            // when non-null, and the placeholder only when both are null. At least one slot is
            // always visible, and the first two can appear together.
            to.j0_2.d(
                columnScope,
                (range.getValue() as String?) != null,
                null,
                androidx.compose.animation.b_2.c(null, 3),
                androidx.compose.animation.b_2.d(null, 3),
                null,
                q0.v(composerImpl, -1495059608, MessageContent(range, 6)),
                composerImpl,
                1600518,
                18,
            )
            to.j0_2.d(
                columnScope,
                (transpositionLabel.getValue() as String?) != null,
                null,
                androidx.compose.animation.b_2.c(null, 3),
                androidx.compose.animation.b_2.d(null, 3),
                null,
                q0.v(composerImpl, 131616849, MessageContent(transpositionLabel, 7)),
                composerImpl,
                1600518,
                18,
            )
            to.j0_2.d(
                columnScope,
                (transpositionLabel.getValue() as String?) == null && (range.getValue() as String?) == null,
                null,
                androidx.compose.animation.b_2.c(null, 3),
                androidx.compose.animation.b_2.d(null, 3),
                null,
                RangeSelectionSingletons.noMessageContent,
                composerImpl,
                1600518,
                18,
            )
            p9.g_2.x(composerImpl, false, true, false, false)

            val transposition = transpositionState
            // Read once for the editor's display. The two TranspositionChangeAction instances get
            // the state itself and read it again when clicked.
            val transpositionSteps = RangeSelectionComposables.transpositionValue(transposition)
            // These casts fail on null: zalnoNo must hold a ZalnoNo, and buttonsDisabled and
            // adjustingRange a Boolean. Only the two message values may be null.
            val stateValue = q0.u(viewModel.zalnoNo, composerImpl).getValue() as ZalnoNo
            val currentRange = range.getValue() as String?
            val increaseLabel = transpositionLabel.getValue() as String?
            val enabled = !(isButtonsDisabled.getValue() as Boolean)
            val pitchRangeVisible = isAdjustingRange.getValue() as Boolean

            // The fractions for the message box (0.2), this editor (0.6) and the two buttons (0.1
            // each) add up to 1.0. The transposition label fills titleText and the range message
            // fills subtitleText. enabled fills all four range flags, and pitchRangeVisible fills
            // hasDivider.
            RangeSelectionComposables.ZalnoNoEditor(
                transpositionSteps,
                stateValue,
                b0.z_2.a(modifierCompanion, 0.6f),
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

            // trackError runs on every pass through this body while the message is non-null, not
            // once per distinct error. The same message can therefore be logged more than once.
            val rangeErrorMessage = rangeSelectionState.getValue() as String?
            composerImpl.Z(-2048203294)
            if (rangeErrorMessage != null) {
                viewModel.trackError(
                    rangeErrorMessage,
                    "song_range_adjustment",
                    w0_2.g(*arrayOf("song_id" to StringParameter(songId))),
                )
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
            // Pairs with the Z call before the error check and runs whether or not the dialog was
            // shown.
            composerImpl.s(false)

            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.f_2.h(modifierCompanion, 4f),
                composerImpl,
            )
            CommonComposables.SecondaryButton(
                48,
                12,
                composerImpl,
                androidx.compose.foundation.layout.a_2.w(
                    b0.z_2.a(androidx.compose.foundation.layout.f_2.g(modifierCompanion), 0.1f),
                    0f,
                    0f,
                    0f,
                    8f,
                    7,
                ),
                null,
                "CANCEL",
                SongCallbackAction(viewModel, songId, onBack, 2),
                false,
            )
            // confirmButtonText is cast to a non-null String, so a null value fails here.
            CommonComposables.PrimaryButton(
                confirmText.getValue() as String,
                b0.z_2.a(androidx.compose.foundation.layout.f_2.g(modifierCompanion), 0.1f),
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
            p9.g_2.x(composerImpl, false, true, false, false)
        }
    }
}
