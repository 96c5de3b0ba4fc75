package app.dialog

import androidx.compose.foundation.layout.HorizontalAlignElement
import app.account.ui.DeleteAccountActions
import app.align.JobKey
import app.collections.ListFactory
import app.components.CommonComponents
import app.compose.ComposeUtils
import app.composer.ComposerEmpty
import app.billing.flow.PurchaseFlowHandler
import app.font.FontWeights
import app.graphics.BitmapImage
import app.groups.LayoutGroups
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ColumnModifiers
import app.material.TextComponents
import app.navigation.NavBackStackEntry
import app.node.NodeSetters
import app.profile.ui.AddProfileClickHandler
import app.profile.ui.AddProfileSubmitHandler
import app.progress.ProgressIndicators
import app.resources.ImageResources
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.MutableStateValue
import app.runtime.NodeApplier
import app.runtime.StateValue
import app.saveable.StateHolder
import app.snapshot.TrackedEntries
import app.state.StateUpdater
import app.strings.constants.StringConstants
import app.text.TextStyle
import app.textstyle.TextLines
import app.textstyle.TextPlacement
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.Modifier
import app.ui.actions3.ViewActionRunner
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.ui.account.DeleteAccountViewModel
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import kotlin.Pair
import kotlin.Unit

/**
 * Composable content shared by several screens; [branch] selects the dialog host entry (0),
 * the delete-account screen (1), the vocal-range intro (2) or the add-profile screen (other).
 */
class DialogScreenLambda(
    private val entry: Any,
    private val modifier: Any,
    private val model: Any,
    private val state: Any,
    private val action: Any,
    private val branch: Int,
) : (Composer, Int) -> Unit {

    /**
     * Each branch reads the five constructor fields as different types, so the branch number and
     * the values passed in must match or the casts throw ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val columnAlignment = JobKey.columnAlignment
        val zero = 0
        val base = Modifier.Companion
        val currentAction = this.action
        val currentModifier = modifier
        val currentState = this.state
        val currentModel = this.model
        val currentEntry = this.entry
        when (branch) {
            0 -> {
            // When the changed bits report no change and the composer is skipping, the earlier
            // output is kept and nothing below runs for this call.
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val backStackEntry = currentEntry as NavBackStackEntry
            q0.d(backStackEntry, PurchaseFlowHandler(currentModel as TrackedEntries, backStackEntry, currentState as DialogNavigator, 23), composer)
            ComposeUtils.ProvideEntryOwners(backStackEntry, currentModifier as StateHolder, q0.v(composer, -497631156, ProgressIndicators(currentAction as ComposableFunction, 13, backStackEntry)), composer, 456)
        }
        1 -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val backgroundModifier = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.f_2.e(currentEntry as Modifier), ColorPalette.background)
            val sidePadding = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.s(backgroundModifier, sidePadding)
            val confirmationText = currentModifier as MutableStateValue
            val model = currentModel as DeleteAccountViewModel
            val messageDialog = currentState as StateValue
            val alertDialog = currentAction as StateValue
            val impl = composer as ComposerImpl
            // Every startGroup and startNode opened below must be closed by end or
            // LayoutGroups.endLayout in the same order; an extra or missing close leaves the
            // groups unbalanced.
            impl.startGroup(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, columnAlignment, impl)
            impl.startGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val factory = NodeSetters.factory
            val materialized = androidx.compose.ui.layout.a_2.i(columnModifier)
            if (impl.applier !is NodeApplier) {
                m0_2.k0()
            }
            impl.startNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only its setters run again.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            m4_2.s1(impl, measurePolicy, NodeSetters.setMeasurePolicy)
            m4_2.s1(impl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only when inserting or when the stored value differs, so
            // unchanged recompositions skip the update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                LayoutGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            LayoutGroups.startContent(impl, materialized, impl, zero, 2058660585)
            val closeBase = androidx.compose.foundation.layout.a_2.w(base, 0.0f, sidePadding, sidePadding, 0.0f, 9)
            val largeGap = 20f
            val closeSized = androidx.compose.foundation.layout.f_2.o(closeBase, largeGap)
            val closeAlignment = JobKey.closeButtonAlignment
            val closeModifier = closeSized.then(HorizontalAlignElement(closeAlignment))
            CommonComponents.CloseButton(DeleteAccountActions(model, 0), closeModifier, impl, 0, 0)
            val message = messageDialog.value as Pair<*, *>?
            impl.startGroup(1086444398)
            // A null pair shows no dialog; both elements must be Strings or the casts fail.
            if (message != null) {
                CommonComponents.MessageDialog(null, message.first as String, message.second as String, 0, "OK", DeleteAccountActions(model, 1), impl, 24576, 9)
            }
            impl.end(false)
            val alert = alertDialog.value as Pair<*, *>?
            impl.startGroup(1086444733)
            if (alert != null) {
                CommonComponents.MessageDialog(null, alert.first as String, alert.second as String, 0, null, DeleteAccountActions(model, 2), impl, 0, 25)
            }
            impl.end(false)
            val headingFont = AppTypography.headingFont
            val heavy = FontWeights.heavy
            val textColor = ColorPalette.primaryText
            val titleSize = ComposeUtils.scaledSp(30, impl)
            val titleStyle = TextStyle(textColor, titleSize, heavy, headingFont, 0L, 3, 0L, 16744408)
            val smallGap = 10f
            TextComponents.Text("Are you sure?", androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, smallGap, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,0, null, titleStyle, impl, 54, 0, 65532)
            val highlights = ListFactory.of("all Acme apps")
            val bodyFont = AppTypography.bodyFont
            val medium = FontWeights.medium
            val noticeSize = ComposeUtils.scaledSp(20, impl)
            val noticeStyle = TextStyle(textColor, noticeSize, medium, bodyFont, 0L, 3, 0L, 16744408)
            ComposeUtils.HighlightedText(androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, smallGap, 7), StringConstants.highlightedMessage, highlights, 7, noticeStyle, 0, impl, 3510, 32)
            val warningSize = ComposeUtils.scaledSp(20, impl)
            val warningColor = textColor
            val warningFont = bodyFont
            val warningStyle = TextStyle(warningColor, warningSize, heavy, warningFont, 0L, 3, 0L, 16744408)
            TextComponents.Text("You can\u2019t reverse this action.", androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, 26f, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,0, null, warningStyle, impl, 54, 0, 65532)
            val deleteHighlights = ListFactory.of("DELETE")
            val promptSize = ComposeUtils.scaledSp(20, impl)
            val promptStyle = TextStyle(warningColor, promptSize, medium, warningFont, 0L, 3, 0L, 16744408)
            ComposeUtils.HighlightedText(androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, 12f, 7), "Type DELETE to continue", deleteHighlights, 0, promptStyle, 0, impl, 438, 40)
            val fieldModifier = androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, largeGap, 7)
            val typedText = confirmationText.value as String
            // The callback is rebuilt only when the state object changes or nothing is remembered
            // yet, so the field gets the same lambda across recompositions.
            impl.startGroup(1157296644)
            val stateChanged = impl.changed(confirmationText)
            var onValueChange = impl.rememberedValue()
            if (stateChanged || onValueChange === ComposerEmpty.marker) {
                onValueChange = StateUpdater(confirmationText, 2)
                impl.updateRememberedValue(onValueChange)
            }
            impl.end(false)
            ComposeUtils.InputField(typedText, onValueChange as (String) -> Unit, fieldModifier, null, false, null, null, false, impl, 384, 248)
            // Weight 1.0 takes the column's leftover height, which places the confirm and cancel
            // controls at the bottom.
            androidx.compose.foundation.layout.a_2.d(ColumnModifiers.weight(base, 1.0f), impl)
            val confirmColor = ColorPalette.confirmButton
            // Exact, case-sensitive match: "delete", "DELETE " or an empty string keep the button
            // disabled.
            val confirmEnabled = (confirmationText.value as String) == "DELETE"
            CommonComponents.ColoredButton(confirmColor, "CONFIRM", androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.f_2.g(base), 0.0f, 0.0f, 0.0f, smallGap, 7), 0L, 0.0f, 0.0f, 0L, null, null, 0.0f, 0L, null, confirmEnabled, null, null, DeleteAccountActions(model, 3), impl, 438, 0, 28664)
            val underline = TextLines.underline
            val cancelColor = ColorPalette.secondaryText
            val cancelSize = ComposeUtils.scaledSp(18, impl)
            val cancelStyle = TextStyle(cancelColor, cancelSize, medium, bodyFont, 0L, 0, 0L, 16777176)
            TextComponents.Text("Cancel", androidx.compose.foundation.a_2.m(androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, sidePadding, 7), false, DeleteAccountActions(model, 4), 7), 0L, 0L, null, null, null, 0L, underline, null, 0L, 0, false, 0,0, null, cancelStyle, impl, 100663302, 0, 65276)
            // Closes the column node and the groups opened before it.
            LayoutGroups.endLayout(impl, false, true, false, false)
        }
        2 -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val screenModifier = currentEntry as Modifier
            val model = currentModifier as BaseSimplyViewModel
            val label = currentModel as String
            val function = currentState as Function0<Unit>
            val rangeState = currentAction as MutableStateValue
            val impl = composer as ComposerImpl
            impl.startGroup(733328855)
            val boxAlignment = JobKey.boxAlignment
            val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false, impl)
            impl.startGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val factory = NodeSetters.factory
            val materialized = androidx.compose.ui.layout.a_2.i(base)
            // The applier does not change within this call, so the result is checked once and
            // reused for all three nodes.
            val validApplier = impl.applier is NodeApplier
            if (!validApplier) {
                m0_2.k0()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            m4_2.s1(impl, boxPolicy, setPolicy)
            val setLocals = NodeSetters.setLocalMap
            m4_2.s1(impl, localMap, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                LayoutGroups.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            LayoutGroups.startContent(impl, materialized, impl, zero, 2058660585)
            // The screen modifier sizes the inner column; the outer box uses the bare modifier.
            val filled = androidx.compose.foundation.layout.f_2.e(screenModifier)
            val background = ColorPalette.background
            val columnModifier = androidx.compose.foundation.a_2.g(filled, background)
            impl.startGroup(-483455358)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, columnAlignment, impl)
            impl.startGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocals = impl.currentLocalMap()
            val columnMaterialized = androidx.compose.ui.layout.a_2.i(columnModifier)
            // Same applier check as for the outer box, repeated before each node is started.
            if (!validApplier) {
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
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                LayoutGroups.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            LayoutGroups.startContent(impl, columnMaterialized, impl, zero, 2058660585)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.w(base, 0.0f, 50f, 0.0f, 0.0f, 13), impl)
            val textColor = ColorPalette.primaryText
            val heavy = FontWeights.heavy
            val titleStyle = TextStyle(textColor, ComposeUtils.scaledSp(36, impl), heavy, AppTypography.headingFont, 0L, 0, 0L, 16777176)
            val horizontalPadding = 30f
            TextComponents.Text("What's your vocal range?", androidx.compose.foundation.layout.a_2.u(base, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, TextPlacement(3), 0L, 0, false, 0,0, null, titleStyle, impl, 54, 0, 65020)
            val gap = 16f
            val buttonPadding = gap
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.w(base, 0.0f, 0.0f, 0.0f, gap, 7), impl)
            val bodyFont = AppTypography.bodyFont
            val subtitleSize = ComposeUtils.scaledSp(20, impl)
            val subtitleStyle = TextStyle(textColor, subtitleSize, null, bodyFont, 0L, 0, 0L, 16777180)
            TextComponents.Text("Let\u2019s find out in a few simple steps", androidx.compose.foundation.layout.a_2.u(base, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, TextPlacement(3), 0L, 0, false, 0,0, null, subtitleStyle, impl, 54, 0, 65020)
            androidx.compose.foundation.layout.a_2.d(ColumnModifiers.weight(base, 1.0f), impl)
            // The image box is also derived from the screen modifier, at a 0.7 factor.
            val imageBoxModifier = androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.f_2.c(screenModifier, 0.7f)), background)
            impl.startGroup(733328855)
            val imagePolicy = BoxLayout.measurePolicy(boxAlignment, false, impl)
            impl.startGroup(-1323940314)
            val imageKeyHash = impl.compoundKeyHash
            val imageLocals = impl.currentLocalMap()
            val imageMaterialized = androidx.compose.ui.layout.a_2.i(imageBoxModifier)
            if (!validApplier) {
                m0_2.k0()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            m4_2.s1(impl, imagePolicy, setPolicy)
            m4_2.s1(impl, imageLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != imageKeyHash) {
                LayoutGroups.updateKeyHash(imageKeyHash, impl, imageKeyHash, setKeyHash)
            }
            LayoutGroups.startContent(impl, imageMaterialized, impl, zero, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            androidx.compose.foundation.a_2.c(ImageResources.painter(com.melnora.simplysingdroid.R.drawable.voice_range_person, impl), null, boxScope.a(base, JobKey.personAlignment), null, null, 0.0f, null, impl, 56, 120)
            androidx.compose.foundation.a_2.c(ImageResources.painter(com.melnora.simplysingdroid.R.drawable.range_none, impl), null, androidx.compose.foundation.layout.a_2.w(boxScope.a(base, JobKey.rangeAlignment), 56f, 0.0f, 0.0f, 0.0f, 14), null, null, 0.0f, null, impl, 56, 120)
            LayoutGroups.endLayout(impl, false, true, false, false)
            // With the weighted element above the image box, this one splits the leftover height
            // equally, so the image sits midway between the subtitle and the button.
            androidx.compose.foundation.layout.a_2.d(ColumnModifiers.weight(base, 1.0f), impl)
            CommonComponents.PrimaryButton("FIND MY VOCAL RANGE", androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.f_2.g(base), buttonPadding, 32f), false, heavy, 0L, null, null, ViewActionRunner(model, label, function, rangeState, 7), impl, 3126, 116)
            // The first call closes the column and the second closes the outer box; together with
            // the one after the images, that is one close per node.
            LayoutGroups.endLayout(impl, false, true, false, false)
            LayoutGroups.endLayout(impl, false, true, false, false)
        }
        else -> {
            if ((changed and 0xb) == 2) {
                val impl = composer as ComposerImpl
                if (impl.isSkipping()) {
                    impl.skipToGroupEnd()
                    return
                }
            }
            val model = currentModel as AddProfileViewModel
            // Reading each StateValue's value here makes this content recompose when any of those
            // states change; the numbers passed to the handlers pick the model action.
            ComposeUtils.AddProfileContent((currentEntry as StateValue).value as String, ((currentModifier as StateValue).value as BitmapImage?), AddProfileClickHandler(model, 0), AddProfileSubmitHandler(model, 0), AddProfileClickHandler(model, 1), (currentState as StateValue).value as Pair<*, *>?, (currentAction as StateValue).value as Pair<*, *>?, AddProfileClickHandler(model, 2), AddProfileSubmitHandler(model, 1), AddProfileClickHandler(model, 3), composer, 64)
        }
    }
}
}
