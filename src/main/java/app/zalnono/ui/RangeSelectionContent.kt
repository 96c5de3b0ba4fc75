/*
 * Renders the range selection screen as a composable function object. Each invoke collects the
 * view model's flows into Compose state, then lays out a full-screen column: a close button, a
 * message area, the range editor, an optional error dialog and the cancel and continue rows, with
 * an optional skip link drawn over it. The message area shows a guidance banner or fading status
 * texts, depending on whether the guided flow is on. Clicks go to small action objects
 * (PreviewAction, TranspositionChange, SkipOrContinue and others) that capture the view model, the
 * song id and the caller's State holders, so they read current values when pressed. Every
 * conditional branch sits inside its own matched startGroup and endGroup pair.
 */
@file:Suppress("UNCHECKED_CAST")

package app.zalnono.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.render
import app.theme.screenBackground
import app.ui.scaledFontSize
import rangeselection.RangeSelectionComposables
import analytics.StringParam
import callbacks.ComposableFunction
import com.melnora.simplysingdroid.model.song.ZalnoNo
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import app.components.CommonComponents as SessionComponents
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.runtime.Composer as TreeComposer
import androidx.compose.runtime.Composer as TreeComposerImpl
import androidx.compose.runtime.Composer.Companion as SlotMarkers
import shared.ComposeUtils
import app.theme.ColorPalette
import transitions.VisibilityAnimations
import androidx.compose.ui.Alignment as BoxAlignment
import androidx.compose.ui.Alignment.Horizontal as HorizontalAlignment
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.Modifier.Companion as UiModifierCompanion
import app.zalnono.ui.Runnable_ContinueAction as ContinueAction
import app.zalnono.ui.Runnable_DismissAction as DismissAction
import app.zalnono.ui.Lambda_RangeEffect as RangeEffectLambda

/**
 * Content of the range selection screen: the range adjustment panel, the error dialog
 * and the cancel, continue and skip actions.
 */
class RangeSelectionContent(
    val viewModel: RangeSelectionViewModel,
    val onClose: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") dirtyFlags: Int,
    val modifier: UiModifier,
    val showSkip: Boolean,
    val songTitle: String,
    val flags: Int,
    val showCancel: Boolean,
    val songId: String,
    lowestState: ValueHolder,
    highestState: ValueHolder,
    positionState: ValueHolder,
    val showContinue: Boolean,
    val onRangeChanged: ComposableFunction,
    val ratio: Float,
) : Function2<TreeComposer, Int, Unit> {

    /**
     * Caller-owned holders. positionState is handed to the transposition, continue and skip
     * actions, which read it when clicked. lowestState supplies the fallback status or hint text,
     * and highestState goes only to the hint content.
     */
    val lowestState: MutationHolder = lowestState
    val highestState: MutationHolder = highestState
    val positionState: MutationHolder = positionState

    /**
     * All flows are collected inside the render block, so a new value from any of them recomposes
     * this whole body.
     */
    override fun invoke(
        composer: TreeComposer,
        changed: Int,
    ) {
        // Previous output is reused only when the masked change bits equal 2 and the composer
        // allows skipping. For example, changed 2 or 6 gives 2 and may skip, while changed 3 gives
        // 3 and always renders.
        if ((changed and 0xb) == 2 && (composer as TreeComposerImpl).shouldSkip()) {
            (composer as TreeComposerImpl).skipToGroupEnd()
        } else composer.render {
            val model = viewModel
            // The names are crossed with the flows: statusState follows lowPreviewName and
            // secondaryStatusState follows highPreviewName. Either one being non-null hides the
            // fallback text or hint in the message area.
            val statusState: MutationHolder = model.lowPreviewName.collectAsState()
            val secondaryStatusState: MutationHolder = model.highPreviewName.collectAsState()
            val busyState: ValueHolder = model.previewLoading.collectAsState()
            val buttonTextState: ValueHolder = model.buttonLabel.collectAsState()
            val rangeModeState: MutationHolder = model.showGuidanceFlow.collectAsState()
            val bannerState: MutationHolder = model.guidanceStepText.collectAsState()
            val continueButtonState: ValueHolder = model.readyButtonEnabled.collectAsState()
            val errorState: ValueHolder = model.errorMessage.collectAsState()
            val highestPreviewEnabledState: ValueHolder = model.highPreviewActive.collectAsState()
            val lowestPreviewEnabledState: ValueHolder = model.lowPreviewActive.collectAsState()
            val highestMarkedState: ValueHolder = model.highMarkerVisible.collectAsState()
            val lowestMarkedState: ValueHolder = model.lowMarkerVisible.collectAsState()
            val highestPreviewActiveState: ValueHolder = model.highPreviewVisible.collectAsState()
            val lowestPreviewActiveState: ValueHolder = model.lowPreviewVisible.collectAsState()
            val increaseEnabledState: ValueHolder = model.previewControlsVisible.collectAsState()
            val decreaseEnabledState: ValueHolder = model.adjustHintVisible.collectAsState()
            val transpositionVisibleState: ValueHolder = model.rangeVisible.collectAsState()
            // Left untyped because it is only forwarded to ContinueAction.
            val selectionCompleteState = model.guidanceFinished.collectAsState()
            val highestLockedState: ValueHolder = model.guidancePlaying.collectAsState()
            val lowestLockedState: ValueHolder = model.isNudgeActive.collectAsState()
            val impl = composer as TreeComposerImpl
            impl.startGroup(1157296644)
            val onClose = this.onClose
            val closeChanged = impl.changed(onClose)
            val slot = impl.nextSlot()
            // The back action is rebuilt only on first composition (empty slot) or when onClose
            // differs from the previous one. Otherwise the object already held in the slot is
            // reused, so BackHandler gets the same callback object across recompositions.
            val backAction = if (closeChanged || slot === SlotMarkers.EMPTY) ComposeHelpers.rememberAction(onClose, 18, impl) else slot
            impl.endGroup(false)
            // A system back press runs backAction, which is built from onClose.
            BackHandler(onBack = backAction as Function0<Unit>)

            // Outer box
            val modifierCompanion = UiModifierCompanion.INSTANCE
            val boxAlignment: BoxAlignment = Alignments.boxContent
            Box(modifierCompanion, boxAlignment) {
            // Kept so the skip link, composed after the column, can align against the outer box
            // rather than the column.
            val boxScope = this

            // Column inside the box
            val columnModifier = modifier.fillMaxSize().background(
                ColorPalette.screenBackground,
            )
            val paddingSmall = 10f
            val paddingLarge = 24f
            // The arguments are start, top, end and bottom: 24, 10, 24 and 24 dp.
            val paddedColumn = columnModifier.padding(paddingLarge.dp, paddingSmall.dp, paddingLarge.dp, paddingLarge.dp)
            val columnAlignment: HorizontalAlignment = Alignments.columnContent
            // Children stack from the top. Weighted children (the message area outside guided
            // mode, the editor and the button rows) split the height left after the close button,
            // the fixed 100 dp message box in guided mode and the 4 dp spacer.
            Column(paddedColumn, Arrangements.Top, columnAlignment) {
            val columnScope = this
            // The close button is 35 dp square and placed by Alignments.closeButton. It gets
            // DismissAction kind 1, while the cancel button below gets kind 0.
            val closeModifier = with(columnScope) { modifierCompanion.size(35f.dp).align(Alignments.closeButton) }
            SessionComponents.CloseButton(DismissAction(model, songId, onClose, 1), closeModifier, impl, 0, 0)
            val rangeMode = rangeModeState.value as Boolean
            // Shadows the constructor parameter with the field of the same name; its String value
            // is the fallback text in both message layouts.
            val lowestState = this@RangeSelectionContent.lowestState
            // Guided mode gives the message area a fixed 100 dp height. Otherwise it takes weight
            // 0.2, which with the editor's 0.6 and the two 0.1 button rows sums to 1.0.
            if (rangeMode) {
                impl.startGroup(-1000683687)
                val messageBoxModifier = modifierCompanion.height(100f.dp).padding(
                    top = 15f.dp,
                )
                Box(messageBoxModifier, boxAlignment) {
                // A non-empty guidance step text replaces every status text with a rounded banner.
                // An empty string falls through to the fading texts.
                if ((bannerState.value as String).length > 0) {
                    impl.startGroup(1916995570)
                    val bannerModifier = modifierCompanion.background(
                        Color(4282397527L),
                        RoundedCornerShape(12f.dp),
                    )
                    Box(bannerModifier, boxAlignment) {
                    // The text is centred, padded 10 dp left and right and 16 dp top and bottom.
                    Text(
                        bannerState.value as String,
                        modifierCompanion.padding(paddingSmall.dp, 16f.dp),
                        ColorPalette.backgroundPrimaryFont, textAlign = TextAlign.Center,
                    )
                    }
                    impl.endGroup(false)
                } else {
                    impl.startGroup(1916996321)
                    // Each preview name fades in on its own, so both texts are visible together
                    // when both names are non-null.
                    VisibilityAnimations.animatedVisibility(
                        columnScope, statusState.value != null, null,
                        fadeIn(), fadeOut(), null,
                        composableLambda(impl, -809160350, true, StatusTextContent(statusState, 1)), impl, 1600518, 18,
                    )
                    VisibilityAnimations.animatedVisibility(
                        columnScope, secondaryStatusState.value != null, null,
                        fadeIn(), fadeOut(), null,
                        composableLambda(impl, 338019595, true, StatusTextContent(secondaryStatusState, 2)), impl, 1600518, 18,
                    )
                    // The fallback needs both preview names to be null and a non-empty lowestState
                    // string. With an empty string, nothing shows in this slot.
                    VisibilityAnimations.animatedVisibility(
                        columnScope,
                        secondaryStatusState.value == null && statusState.value == null
                            && (lowestState.value as String).length > 0,
                        null,
                        fadeIn(), fadeOut(), null,
                        composableLambda(impl, 2146433258, true, StatusTextContent(lowestState, 3)), impl, 1600518, 18,
                    )
                    impl.endGroup(false)
                }
                }
                impl.endGroup(false)
            } else {
                impl.startGroup(-1000680931)
                val messageBoxModifier = modifierCompanion.weight(0.2f).padding(
                    top = 15f.dp,
                )
                Box(messageBoxModifier, boxAlignment) {
                VisibilityAnimations.animatedVisibility(
                    columnScope, statusState.value != null, null,
                    fadeIn(), fadeOut(), null,
                    composableLambda(impl, -581183523, true, StatusTextContent(statusState, 4)), impl, 1600518, 18,
                )
                VisibilityAnimations.animatedVisibility(
                    columnScope, secondaryStatusState.value != null, null,
                    fadeIn(), fadeOut(), null,
                    composableLambda(impl, 539507398, true, StatusTextContent(secondaryStatusState, 5)), impl, 1600518, 18,
                )
                // Outside guided mode, the fallback is the hint built from lowestState and
                // highestState. It appears whenever both preview names are null, with no
                // empty-string check.
                VisibilityAnimations.animatedVisibility(
                    columnScope, secondaryStatusState.value == null && statusState.value == null, null,
                    fadeIn(), fadeOut(), null,
                    composableLambda(impl, -261559963, true, HintContent(lowestState, 6, highestState)), impl, 1600518, 18,
                )
                }
                impl.endGroup(false)
            }
            // Cast to State<Int> so the same holder can go to TranspositionChange, which logs its
            // value, and to ContinueAction and SkipOrContinue.
            val positionState = this@RangeSelectionContent.positionState as androidx.compose.runtime.State<Int>
            // Read once here for the editor; the actions read the holder again at click time.
            val transposition = ComposeUtils.transpositionOf(positionState)
            // zalnoNo may be null and is passed to the panel as is.
            val zalnoNo = model.zalnoNoState.collectAsState().value
            // Order matters in the editor call below: secondaryStatus (the high preview name)
            // comes before status (the low preview name).
            val secondaryStatus = secondaryStatusState.value as String?
            val status = statusState.value as String?
            val highestMarked = readHighestMarked(highestMarkedState)
            val lowestMarked = readLowestMarked(lowestMarkedState)
            val highestPreviewActive = readHighestPreviewActive(highestPreviewActiveState)
            val lowestPreviewActive = readLowestPreviewActive(lowestPreviewActiveState)
            val isBusy = readIsBusy(busyState)
            val highestPreviewEnabled = readHighestPreviewEnabled(highestPreviewEnabledState)
            val lowestPreviewEnabled = readLowestPreviewEnabled(lowestPreviewEnabledState)
            // In guided mode the preview buttons read "Highest" and "Lowest"; otherwise they read
            // "Preview High" and "Preview Low".
            val highestLabel = if (rangeModeState.value as Boolean) "Highest" else "Preview High"
            val lowestLabel = if (rangeModeState.value as Boolean) "Lowest" else "Preview Low"
            val increaseEnabled = readIncreaseEnabled(increaseEnabledState)
            val decreaseEnabled = readDecreaseEnabled(decreaseEnabledState)
            val transpositionVisible = readTranspositionVisible(transpositionVisibleState)
            val highestLocked = readHighestLocked(highestLockedState)
            // In the editor call below, TranspositionChange kinds 0 and 1 log and then raise or
            // lower the transposition. PreviewAction kinds 0 and 1 log and then play the high or
            // low preview.
            val lowestLocked = readLowestLocked(lowestLockedState)
            // Bits 13 to 15 of flags move to bits 19 to 21 of the last mask; every other bit is
            // dropped. For example, flags 0x2000 gives 0x80000, while 0x1000 gives 0.
            // Bits 13 to 15 of flags move to bits 19 to 21 of the last mask; every other bit is
            // dropped. For example, flags 0x2000 gives 0x80000, while 0x1000 gives 0.
            RangeSelectionComposables.ZalnoNoEditor(
                transposition,
                zalnoNo,
                modifierCompanion.weight(0.6f),
                true,
                TranspositionChange(model, "journey_range_adjustment", songId, positionState, 0),
                TranspositionChange(model, "journey_range_adjustment", songId, positionState, 1),
                RangeEffectLambda(model, 1),
                RangeActionRunner(model, 1),
                PreviewAction(model, songId, 0),
                PreviewAction(model, songId, 1),
                secondaryStatus,
                status,
                highestMarked,
                lowestMarked,
                highestPreviewActive,
                lowestPreviewActive,
                isBusy,
                highestLabel,
                lowestLabel,
                highestPreviewEnabled,
                lowestPreviewEnabled,
                increaseEnabled,
                decreaseEnabled,
                transpositionVisible,
                highestLocked,
                lowestLocked,
                songTitle,
                impl,
                3136,
                0,
                flags shl 6 and 0x380000,
                0,
            )
            // The error is logged from an effect keyed on the message, so it is logged once each
            // time the message changes.
            val errorMessage = readErrorMessage(errorState)
            // Opened before the null check, so the branches with and without the dialog share one
            // group.
            impl.startGroup(-1000676088)
            if (errorMessage != null) {
                LaunchedEffect(errorMessage) {
                    model.trackError(
                        errorMessage,
                        "journey_range_adjustment",
                        mutableMapOf(
                            "song_id" to StringParam(songId),
                        ),
                    )
                }
                // The dialog stays up as long as errorMessage is non-null and goes away only after
                // the view model's errorMessage flow emits null. It gets RangeActionRunner kind 0,
                // while the editor gets kind 1.
                SessionComponents.MessageDialog(null, "Error", errorMessage, 0, null, RangeActionRunner(model, 0), impl, 48, 25)
            }
            impl.endGroup(false)
            // A fixed 4 dp gap between the editor and the button rows; it takes no weight.
            Spacer(modifierCompanion.height(4f.dp))
            impl.startGroup(-1000675591)
            // When showCancel is false the cancel row is left out entirely, so its 0.1 weight is
            // not reserved, unlike the continue row below.
            if (showCancel) {
                SessionComponents.SecondaryButton(
                    48,
                    12,
                    impl,
                    modifierCompanion.fillMaxWidth().weight(0.1f).padding(
                        bottom = 8f.dp,
                    ),
                    null,
                    "CANCEL",
                    DismissAction(model, songId, onClose, 0),
                    false,
                )
            }
            impl.endGroup(false)
            // readyButtonEnabled decides whether the continue button exists at all. When it is
            // false, an empty box with the same 0.1 weight keeps the column split unchanged.
            if (readShowContinueButton(continueButtonState)) {
                impl.startGroup(-1000675046)
                // A null label shows as an empty string. ContinueAction gets showContinue,
                // onRangeChanged, ratio, the guidance-finished state and positionState, so what a
                // press does is decided there.
                SessionComponents.PrimaryButton(
                    readContinueButtonText(buttonTextState) ?: "",
                    modifierCompanion.fillMaxWidth().weight(0.1f),
                    false,
                    null,
                    0L,
                    null,
                    null,
                    ContinueAction(model, songId, showContinue, onRangeChanged, ratio, selectionCompleteState, positionState),
                    impl,
                    0,
                    124,
                )
                impl.endGroup(false)
            } else {
                impl.startGroup(-1000674361)
                Box(modifierCompanion.fillMaxWidth().weight(0.1f))
                impl.endGroup(false)
            }
            }
            // Composed after the column inside the outer box, so the skip link draws on top of the
            // column, placed by Alignments.skipButton with 16 dp padding.
            impl.startGroup(-2057096987)
            if (showSkip) {
                val skipStyle = TextStyle(ColorPalette.skipColor, scaledFontSize(24))
                val skipModifier = with(boxScope) { modifierCompanion.align(Alignments.skipButton) }.padding(16f.dp)
                // Uses the skip constructor. A click tracks "skip", then calls onRangeChanged with
                // songId, the current transposition and ratio.
                val onSkip = SkipOrContinue(model, "journey_range_adjustment", onRangeChanged, songId, ratio, positionState)
                Text(
                    "Skip",
                    skipModifier.clickable(onClick = onSkip),
                    style = skipStyle,
                )
            }
            impl.endGroup(false)
            }
        }
    }

    /**
     * One cast helper per collected state, each assuming the flow holds the expected type. Boolean
     * readers throw on null, while the two String? readers pass null through.
     */
    companion object {
        @JvmStatic
        fun readHighestMarked(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readLowestMarked(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readHighestPreviewActive(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readLowestPreviewActive(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readIncreaseEnabled(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readDecreaseEnabled(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readTranspositionVisible(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readHighestLocked(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readLowestLocked(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readIsBusy(state: ValueHolder): Boolean = state.value as Boolean

        /**
         * Null is allowed here; the caller shows an empty label instead.
         */
        @JvmStatic
        fun readContinueButtonText(state: ValueHolder): String? = state.value as String?

        @JvmStatic
        fun readShowContinueButton(state: ValueHolder): Boolean = state.value as Boolean

        /**
         * Null means no error, so neither the dialog nor the logging effect is composed.
         */
        @JvmStatic
        fun readErrorMessage(state: ValueHolder): String? = state.value as String?

        @JvmStatic
        fun readHighestPreviewEnabled(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readLowestPreviewEnabled(state: ValueHolder): Boolean = state.value as Boolean
    }
}
