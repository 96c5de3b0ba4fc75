package app.zalnono.ui

import alignment.Alignments
import analytics.StringParam
import boxes.BoxHelpers
import callbacks.ComposableFunction
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.model.song.ZalnoNo
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import components.SessionComponents
import helpers.ComposeHelpers
import hints.HintContent
import lambdas.ContentLambda
import layout.LayoutPolicy
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ColumnLayouts
import layouts.ColumnScopeImpl
import layouts.FractionModifiers
import material.NodeFactory
import material.TextComposables
import node.NodeOps
import rangetext.StatusTextContent
import runtime.LocalsMap
import runtime.MutationHolder
import runtime.NodeApplier
import runtime.NodeSetter
import runtime.NodeUpdater
import runtime.TreeComposer
import runtime.TreeComposerImpl
import runtime.ValueHolder
import shapes.RoundedShapes
import shared.ComposeUtils
import slots.SlotMarkers
import text.LabelStyle
import textstyle.TextAlignment
import app.theme.ColorPalette
import transitions.VisibilityAnimations
import ui.BoxAlignment
import ui.HorizontalAlignment
import ui.UiModifier
import ui.UiModifierCompanion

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

    val lowestState: MutationHolder = lowestState
    val highestState: MutationHolder = highestState
    val positionState: MutationHolder = positionState

    override fun invoke(
        composer: TreeComposer,
        changed: Int,
    ) {
        // When the masked change bits equal 2 and the composer allows skipping, the body is
        // skipped and the groups from the last composition are kept.
        if ((changed and 0xb) == 2 && (composer as TreeComposerImpl).shouldSkip()) {
            (composer as TreeComposerImpl).skipToGroupEnd()
        } else {
            val model = viewModel
            // Each view-model value is read as state here on every composition, in a fixed order.
            // Composer slots are positional, so these calls must not become conditional or change
            // order.
            val statusState: MutationHolder = q0.u(model.statusText, composer)
            val secondaryStatusState: MutationHolder = q0.u(model.secondaryStatusText, composer)
            val busyState: ValueHolder = q0.u(model.isBusy, composer)
            val buttonTextState: ValueHolder = q0.u(model.continueButtonText, composer)
            val rangeModeState: MutationHolder = q0.u(model.isRangeMode, composer)
            val bannerState: MutationHolder = q0.u(model.bannerText, composer)
            val continueButtonState: ValueHolder = q0.u(model.showContinueButton, composer)
            val errorState: ValueHolder = q0.u(model.errorMessage, composer)
            val highestPreviewEnabledState: ValueHolder = q0.u(model.highestPreviewEnabled, composer)
            val lowestPreviewEnabledState: ValueHolder = q0.u(model.lowestPreviewEnabled, composer)
            val highestMarkedState: ValueHolder = q0.u(model.highestMarked, composer)
            val lowestMarkedState: ValueHolder = q0.u(model.lowestMarked, composer)
            val highestPreviewActiveState: ValueHolder = q0.u(model.highestPreviewActive, composer)
            val lowestPreviewActiveState: ValueHolder = q0.u(model.lowestPreviewActive, composer)
            val increaseEnabledState: ValueHolder = q0.u(model.increaseEnabled, composer)
            val decreaseEnabledState: ValueHolder = q0.u(model.decreaseEnabled, composer)
            val transpositionVisibleState: ValueHolder = q0.u(model.transpositionVisible, composer)
            val selectionCompleteState: ValueHolder = q0.u(model.selectionComplete, composer)
            val highestLockedState: ValueHolder = q0.u(model.highestLocked, composer)
            val lowestLockedState: ValueHolder = q0.u(model.lowestLocked, composer)
            val impl = composer as TreeComposerImpl
            // The back action is remembered and rebuilt only when onClose changes or the slot is
            // still empty. It keeps the same identity across recompositions.
            impl.startGroup(1157296644)
            val onClose = this.onClose
            val closeChanged = impl.changed(onClose)
            val slot = impl.nextSlot()
            val backAction = if (closeChanged || slot === SlotMarkers.EMPTY) ComposeHelpers.rememberAction(onClose, 18, impl) else slot
            impl.endGroup(false)
            kotlin.jvm.internal.p_2.e(false, backAction as Function0<*>, impl, 0, 1)

            // Outer box
            impl.startGroup(733328855)
            val modifierCompanion = UiModifierCompanion.INSTANCE
            val boxAlignment: BoxAlignment = Alignments.boxContent
            val boxPolicy: LayoutPolicy = BoxLayouts.rememberPolicy(boxAlignment, false, impl)
            impl.startGroup(-1323940314)
            val boxKeyHash = impl.compoundKeyHash
            val boxLocals: LocalsMap = impl.currentLocals()
            val factory: NodeFactory = NodeOps.FACTORY
            val boxContent: ContentLambda = androidx.compose.ui.layout.a_2.i(modifierCompanion)
            val applier = impl.applier
            val isApplier = applier is NodeApplier
            if (!isApplier) {
                m0_2.k0()
            }
            impl.startNode()
            // A node is created on first insertion and reused on recomposition. The same pattern
            // repeats for every box and column below.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy: NodeSetter = NodeOps.SET_POLICY
            m4_2.s1(impl, boxPolicy, setPolicy)
            val setLocals: NodeSetter = NodeOps.SET_LOCALS
            m4_2.s1(impl, boxLocals, setLocals)
            val setKeyHash: NodeSetter = NodeOps.SET_KEY_HASH
            // The key hash is written only on insertion or when the stored one differs, so
            // unchanged recompositions skip the update.
            if (impl.inserting || impl.nextSlot() != boxKeyHash) {
                ComposeHelpers.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            ComposeHelpers.applyContent(0, boxContent, NodeUpdater(impl), impl, 2058660585)
            // Kept for the skip label, which is aligned within this outer box rather than inside
            // the column.
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Column inside the box
            val columnModifier = androidx.compose.foundation.a_2.g(
                androidx.compose.foundation.layout.f_2.g(modifier),
                ColorPalette.screenBackground,
            )
            val paddingSmall = 10f
            val paddingLarge = 24f
            val paddedColumn = androidx.compose.foundation.layout.a_2.v(columnModifier, paddingLarge, paddingSmall, paddingLarge, paddingLarge)
            val columnAlignment: HorizontalAlignment = Alignments.columnContent
            impl.startGroup(-483455358)
            val columnPolicy: LayoutPolicy = ColumnLayouts.policy(Arrangements.TOP, columnAlignment, impl)
            impl.startGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals: LocalsMap = impl.currentLocals()
            val columnContent: ContentLambda = androidx.compose.ui.layout.a_2.i(paddedColumn)
            if (!isApplier) {
                m0_2.k0()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            m4_2.s1(impl, columnPolicy, setPolicy)
            m4_2.s1(impl, columnLocals, setLocals)
            if (impl.inserting || impl.nextSlot() != columnKeyHash) {
                ComposeHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.applyContent(0, columnContent, NodeUpdater(impl), impl, 2058660585)
            val columnScope = ColumnScopeImpl.INSTANCE
            val closeModifier = columnScope.align(androidx.compose.foundation.layout.f_2.o(modifierCompanion, 35f), Alignments.closeButton)
            // Kind 1 marks the close button. The cancel button below passes kind 0 to the same
            // action.
            SessionComponents.closeButton(DismissAction(model, songId, onClose, 1), closeModifier, impl, 0, 0)
            // The two branches use different group keys, so switching modes replaces the message
            // area instead of reusing its slots.
            val rangeMode = rangeModeState.value as Boolean
            val lowestState = this.lowestState
            if (rangeMode) {
                impl.startGroup(-1000683687)
                // In range mode the message box has a fixed height of 100. The other mode sizes it
                // by a 0.2 fraction instead.
                val messageBoxModifier = androidx.compose.foundation.layout.a_2.w(
                    androidx.compose.foundation.layout.f_2.h(modifierCompanion, 100f),
                    0.0f, 15f, 0.0f, 0.0f, 13,
                )
                val messagePolicy: LayoutPolicy = BoxHelpers.boxPolicyInGroups(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val messageKeyHash = impl.compoundKeyHash
                val messageLocals: LocalsMap = impl.currentLocals()
                val messageContent: ContentLambda = androidx.compose.ui.layout.a_2.i(messageBoxModifier)
                if (!isApplier) {
                    m0_2.k0()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                m4_2.s1(impl, messagePolicy, setPolicy)
                m4_2.s1(impl, messageLocals, setLocals)
                if (impl.inserting || impl.nextSlot() != messageKeyHash) {
                    ComposeHelpers.updateKeyHash(messageKeyHash, impl, messageKeyHash, setKeyHash)
                }
                messageContent.invoke(NodeUpdater(impl), impl, 0)
                impl.startGroup(2058660585)
                // A non-empty banner replaces all status texts. The banner holder is cast to
                // String, so a null value throws rather than hiding it.
                if ((bannerState.value as String).length > 0) {
                    impl.startGroup(1916995570)
                    val bannerModifier = androidx.compose.foundation.a_2.f(
                        modifierCompanion,
                        androidx.compose.ui.graphics.a_2.d(4282397527L),
                        RoundedShapes.rounded(12f),
                    )
                    impl.startGroup(733328855)
                    val bannerPolicy: LayoutPolicy = BoxLayouts.rememberPolicy(boxAlignment, false, impl)
                    impl.startGroup(-1323940314)
                    val bannerKeyHash = impl.compoundKeyHash
                    val bannerLocals: LocalsMap = impl.currentLocals()
                    val bannerContent: ContentLambda = androidx.compose.ui.layout.a_2.i(bannerModifier)
                    if (applier !is NodeApplier) {
                        m0_2.k0()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    m4_2.s1(impl, bannerPolicy, setPolicy)
                    m4_2.s1(impl, bannerLocals, setLocals)
                    if (impl.inserting || impl.nextSlot() != bannerKeyHash) {
                        ComposeHelpers.updateKeyHash(bannerKeyHash, impl, bannerKeyHash, setKeyHash)
                    }
                    bannerContent.invoke(NodeUpdater(impl), impl, 0)
                    impl.startGroup(2058660585)
                    TextComposables.text(
                        bannerState.value as String,
                        androidx.compose.foundation.layout.a_2.t(modifierCompanion, paddingSmall, 16f),
                        0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                        impl, 48, 0, 130556,
                    )
                    ComposeHelpers.endGroups(impl, false, true, false, false)
                    impl.endGroup(false)
                } else {
                    impl.startGroup(1916996321)
                    // Status texts use kinds 1 to 3 here and 4 to 6 in the other mode. This lets
                    // StatusTextContent tell the six places apart.
                    VisibilityAnimations.animatedVisibility(
                        columnScope, statusState.value != null, null,
                        androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                        q0.v(impl, -809160350, StatusTextContent(statusState, 1)), impl, 1600518, 18,
                    )
                    VisibilityAnimations.animatedVisibility(
                        columnScope, secondaryStatusState.value != null, null,
                        androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                        q0.v(impl, 338019595, StatusTextContent(secondaryStatusState, 2)), impl, 1600518, 18,
                    )
                    // The lowest-note text appears only when both status texts are null and that
                    // text is not empty.
                    VisibilityAnimations.animatedVisibility(
                        columnScope,
                        secondaryStatusState.value == null && statusState.value == null
                            && (lowestState.value as String).length > 0,
                        null,
                        androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                        q0.v(impl, 2146433258, StatusTextContent(lowestState, 3)), impl, 1600518, 18,
                    )
                    impl.endGroup(false)
                }
                ComposeHelpers.endGroups(impl, false, true, false, false)
                impl.endGroup(false)
            } else {
                impl.startGroup(-1000680931)
                val messageBoxModifier = androidx.compose.foundation.layout.a_2.w(
                    FractionModifiers.fraction(modifierCompanion, 0.2f),
                    0.0f, 15f, 0.0f, 0.0f, 13,
                )
                val messagePolicy: LayoutPolicy = BoxHelpers.boxPolicyInGroups(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val messageKeyHash = impl.compoundKeyHash
                val messageLocals: LocalsMap = impl.currentLocals()
                val messageContent: ContentLambda = androidx.compose.ui.layout.a_2.i(messageBoxModifier)
                if (!isApplier) {
                    m0_2.k0()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                m4_2.s1(impl, messagePolicy, setPolicy)
                m4_2.s1(impl, messageLocals, setLocals)
                if (impl.inserting || impl.nextSlot() != messageKeyHash) {
                    ComposeHelpers.updateKeyHash(messageKeyHash, impl, messageKeyHash, setKeyHash)
                }
                messageContent.invoke(NodeUpdater(impl), impl, 0)
                impl.startGroup(2058660585)
                VisibilityAnimations.animatedVisibility(
                    columnScope, statusState.value != null, null,
                    androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                    q0.v(impl, -581183523, StatusTextContent(statusState, 4)), impl, 1600518, 18,
                )
                VisibilityAnimations.animatedVisibility(
                    columnScope, secondaryStatusState.value != null, null,
                    androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                    q0.v(impl, 539507398, StatusTextContent(secondaryStatusState, 5)), impl, 1600518, 18,
                )
                // Unlike the range-mode branch, the hint shows whenever both status texts are
                // null, with no length check.
                VisibilityAnimations.animatedVisibility(
                    columnScope, secondaryStatusState.value == null && statusState.value == null, null,
                    androidx.compose.animation.b_2.c(null, 3), androidx.compose.animation.b_2.d(null, 3), null,
                    q0.v(impl, -261559963, HintContent(lowestState, 6, highestState)), impl, 1600518, 18,
                )
                ComposeHelpers.endGroups(impl, false, true, false, false)
                impl.endGroup(false)
            }
            val positionState = this.positionState
            val transposition = ComposeUtils.transpositionOf(positionState)
            // zalnoNo may be null and is passed to the panel as is.
            val zalnoNo = q0.u(model.zalnoNo, impl).value as ZalnoNo?
            val secondaryStatus = secondaryStatusState.value as String?
            val status = statusState.value as String?
            val highestMarked = readHighestMarked(highestMarkedState)
            val lowestMarked = readLowestMarked(lowestMarkedState)
            val highestPreviewActive = readHighestPreviewActive(highestPreviewActiveState)
            val lowestPreviewActive = readLowestPreviewActive(lowestPreviewActiveState)
            val isBusy = readIsBusy(busyState)
            val highestPreviewEnabled = readHighestPreviewEnabled(highestPreviewEnabledState)
            val lowestPreviewEnabled = readLowestPreviewEnabled(lowestPreviewEnabledState)
            // Range mode labels the two ends as marks; the other mode labels them as previews.
            val highestLabel = if (rangeModeState.value as Boolean) "Highest" else "Preview High"
            val lowestLabel = if (rangeModeState.value as Boolean) "Lowest" else "Preview Low"
            val increaseEnabled = readIncreaseEnabled(increaseEnabledState)
            val decreaseEnabled = readDecreaseEnabled(decreaseEnabledState)
            val transpositionVisible = readTranspositionVisible(transpositionVisibleState)
            val highestLocked = readHighestLocked(highestLockedState)
            val lowestLocked = readLowestLocked(lowestLockedState)
            // Bits 13 to 15 of flags move to bits 19 to 21 of the last mask; every other bit is
            // dropped. For example, flags 0x2000 gives 0x80000, while 0x1000 gives 0.
            ComposeUtils.rangeAdjustmentPanel(
                transposition,
                zalnoNo,
                FractionModifiers.fraction(modifierCompanion, 0.6f),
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
            // The error is logged from composition. Every recomposition while a message is set
            // logs it again.
            val errorMessage = readErrorMessage(errorState)
            // The group is always opened, so whether the dialog shows does not shift the slots of
            // the buttons below.
            impl.startGroup(-1000676088)
            if (errorMessage != null) {
                model.logErrorEvent(
                    errorMessage,
                    "journey_range_adjustment",
                    mapOf(
                        "song_id" to StringParam(songId),
                    ),
                )
                // The dialog uses RangeActionRunner kind 0, while the adjustment panel uses kind
                // 1.
                SessionComponents.errorDialog(null, "Error", errorMessage, 0, null, RangeActionRunner(model, 0), impl, 48, 25)
            }
            impl.endGroup(false)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.h(modifierCompanion, 4f), impl)
            impl.startGroup(-1000675591)
            // The cancel button sits in its own group so that showing or hiding it keeps later
            // slots aligned.
            if (showCancel) {
                SessionComponents.secondaryButton(
                    48,
                    12,
                    impl,
                    androidx.compose.foundation.layout.a_2.w(
                        FractionModifiers.fraction(androidx.compose.foundation.layout.f_2.g(modifierCompanion), 0.1f),
                        0.0f, 0.0f, 0.0f, 8f, 7,
                    ),
                    null,
                    "CANCEL",
                    DismissAction(model, songId, onClose, 0),
                    false,
                )
            }
            impl.endGroup(false)
            // When the continue button is hidden, an empty box with the same 0.1 fraction holds
            // its space, so the layout does not jump.
            if (readShowContinueButton(continueButtonState)) {
                impl.startGroup(-1000675046)
                SessionComponents.primaryButton(
                    readContinueButtonText(buttonTextState),
                    FractionModifiers.fraction(androidx.compose.foundation.layout.f_2.g(modifierCompanion), 0.1f),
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
                BoxLayouts.emptyBox(FractionModifiers.fraction(androidx.compose.foundation.layout.f_2.g(modifierCompanion), 0.1f), impl, 0)
                impl.endGroup(false)
            }
            // This closes the column; the skip label below belongs to the outer box.
            ComposeHelpers.endGroups(impl, false, true, false, false)
            impl.startGroup(-2057096987)
            // Skip takes the ratio as speed and the position holder as transposition. The same
            // values reach continue through ContinueAction.
            if (showSkip) {
                val skipStyle = LabelStyle(ColorPalette.skipColor, ComposeUtils.scaledFontSize(24, impl), null, null, 0L, 0, 0L, 16777212)
                val skipModifier = androidx.compose.foundation.layout.a_2.s(boxScope.a(modifierCompanion, Alignments.skipButton), 16f)
                val onSkip = SkipOrContinue(model, "journey_range_adjustment", onRangeChanged, songId, ratio, positionState)
                TextComposables.text(
                    "Skip",
                    androidx.compose.foundation.a_2.m(skipModifier, false, onSkip, 7),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, skipStyle,
                    impl, 6, 0, 65532,
                )
            }
            // This closes the outer box and its groups opened at the start of the layout.
            ComposeHelpers.endGroups(impl, false, false, true, false)
            impl.endGroup(false)
        }
    }

    /**
     * Each reader casts the holder value directly, so a Boolean holder that contains null throws.
     * Only the continue button text and the error message may be null.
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

        @JvmStatic
        fun readContinueButtonText(state: ValueHolder): String? = state.value as String?

        @JvmStatic
        fun readShowContinueButton(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readErrorMessage(state: ValueHolder): String? = state.value as String?

        @JvmStatic
        fun readHighestPreviewEnabled(state: ValueHolder): Boolean = state.value as Boolean

        @JvmStatic
        fun readLowestPreviewEnabled(state: ValueHolder): Boolean = state.value as Boolean
    }
}
