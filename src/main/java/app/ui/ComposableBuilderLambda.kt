/*
 * Composes UI picked by kind: kind 2 recomposes ItemRows.SelectableItem and kind 3
 * ViewKit.ProfileEntry with the captured arguments, while any kind above 3 or below 0 emits a row
 * padded by 4 dp holding a column with weight 1 and a body-large label inside. The row and column
 * are built by hand: each opens replaceable groups, resolves a measure policy, creates or reuses a
 * layout node, writes policy, composition locals and key hash through Updater, then materializes
 * its modifier. Both are closed only at the end, so the group calls must stay balanced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import composing.ComposeHelpers
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as Arrangements
import androidx.compose.ui.Alignment as Alignments
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography as TypographySet
import androidx.compose.ui.node.ComposeUiNode.Companion as NodeFactories
import androidx.compose.runtime.Applier as NodeApplier
import composing.NodeUpdater
import androidx.compose.runtime.Composer as UiComposerImpl
import theme.ThemeColors
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.model.profiles.Profile
import views.ViewKit
import items.ItemRows
import androidx.compose.ui.Modifier as UiModifier

// Kinds 0 to 3 recompose the captured composables; the default kind lays out a padded row with a weighted text column.
class ComposableBuilderLambda : (Any?, Any?) -> Unit {
    private val kind: Int
    private val subject: Any
    private val payload: Any
    private val enabled: Boolean
    /**
     * Bits passed on to the children: kinds 2 and 3 fold them into updateChangedFlags, and the
     * default kind forwards the bits selected by 0xe to the label.
     */
    private val flags: Int

    constructor(subject: Any, enabled: Boolean, payload: Any, flags: Int, kind: Int) {
        this.kind = kind
        this.subject = subject
        this.enabled = enabled
        this.payload = payload
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
    }

    fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            // These kinds do no skip check themselves; 1 or flags sets the lowest bit before
            // updateChangedFlags, so flags 4 is passed as 5.
            2 -> ItemRows.SelectableItem(subject as String, enabled, payload as Function1<*, *>, composer, updateChangedFlags(1 or flags))
            3 -> ViewKit.ProfileEntry(subject as Profile, enabled, payload as (Profile) -> Unit, composer, updateChangedFlags(1 or flags))
            // Kinds 0 and 1 wait in ComposableBuilderLambda.library.kt.
            0, 1 -> throw IllegalStateException("ComposableBuilderLambda kind $kind is not built")
            else -> {
                // Skips only when changed and 0xb is exactly 2 and the composer is skipping:
                // changed 6 gives 2, while changed 7 gives 3 and recomposes.
                if ((changed and 0xb) == 2) {
                    // UiComposer and UiComposerImpl are both imported as Compose's Composer, so
                    // this cast and the one below always succeed.
                    val impl = composer as UiComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val rowModifier = (subject as UiModifier).padding(4.dp)
                val text = payload as String
                val impl = composer as UiComposerImpl
                impl.startReplaceableGroup(693286680)
                // call invokes the composable lambda directly with this composer and changed value
                // 1.
                val rowPolicy = impl.call { rowMeasurePolicy(Arrangements.Start, Alignments.Top) }
                impl.startReplaceableGroup(-1323940314)
                val rowKey = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val nodeConstructor = NodeFactories.Constructor
                val rowContent = materializerOf(rowModifier)
                // Checked once and reused for the column; when the applier is not an Applier,
                // invalidApplier is called and no node is created.
                val hasApplier = impl.applier is NodeApplier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                // On first composition a new node is built from the constructor; on recomposition
                // the existing node is reused, so the Updater writes below target it.
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeFactories.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                val setCompositeKeyHash = NodeFactories.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // which keeps recomposition from rewriting it on every pass.
                if (impl.inserting || impl.rememberedValue() != rowKey) {
                    ComposeHelpers.updateKeyHash(rowKey, impl, rowKey, setCompositeKeyHash)
                }
                ComposeHelpers.materialize(0, rowContent, NodeUpdater(impl), impl, 2058660585)
                val textModifier = UiModifier
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = "invalid weight ${1.0f}; must be greater than zero"
                    throw IllegalArgumentException(message.toString())
                }
                // Weight 1 with fill true makes the column take the width the row leaves after
                // padding.
                val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = impl.call { columnMeasurePolicy(Arrangements.Top, Alignments.Start) }
                impl.startReplaceableGroup(-1323940314)
                val columnKey = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnContent = materializerOf(element)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKey) {
                    ComposeHelpers.updateKeyHash(columnKey, impl, columnKey, setCompositeKeyHash)
                }
                ComposeHelpers.materialize(0, columnContent, NodeUpdater(impl), impl, 2058660585)
                // The label takes the bodyLarge style from the current LocalTypography and the
                // enabled or disabled theme color.
                val style = (impl.consume(LocalTypography) as TypographySet).bodyLarge
                // (flags and 0xe) or 0x30 keeps bits 1 to 3 and adds 0x30: flags 7 gives 6 or 48 =
                // 54.
                ViewKit.Label(
                    text, textModifier, if (enabled) ThemeColors.enabledColor else ThemeColors.disabledColor,
                    null, null, null, 0L, null, null, 0L, 0, 3, 3, style, impl,
                    (flags and 0xe) or 0x30, 432, 2040,
                )
                // Called twice with the same arguments, once for each layout opened above.
                ComposeHelpers.endGroups(impl, false, true, false, false)
                ComposeHelpers.endGroups(impl, false, true, false, false)
            }
        }
    }
}

/** Runs a library composable with the explicit composer of the decompiled code. */
private fun <T> UiComposer.call(content: @Composable () -> T): T = (content as (UiComposer, Int) -> T).invoke(this, 1)
