// The first-commit text of ComposableBuilderLambda.kt that the built file no longer holds: the default kind, a raw R8
// body (a row padded by 4 with a weighted column holding a label in the enabled or disabled colour, through Compose
// internals under R8 and decompiler names; about 60 of its lines would need mending), written plainly as
// items.ItemRows.LabelRow, which the built default kind restarts, with the imports only it uses. The built class keeps
// kind 2 (items.ItemRows.SelectableItem) and 3 (the settings' profile entry). Each block gives its first-commit line
// numbers.

// line 3
import androidx.compose.foundation.layout.LayoutWeightElement

// line 5
import com.google.android.gms.internal.measurement.m4_2

// lines 8-18
import alignment.Alignments
import composing.ComposeHelpers
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material3.LocalTypography
import material3.TypographySet
import node.NodeFactories
import runtime.NodeApplier
import runtime.NodeUpdater

// lines 20-21
import runtime.UiComposerImpl
import strings.StringConcat

// lines 23-25
import theme.ThemeColors
import theme.ThemeTypography
import ui.EmptyModifier

// lines 79-172
            else -> {
                // Only the default kind may skip, and only when the masked change bits equal 2 and
                // the composer permits it.
                if ((changed and 0xb) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.canSkip()) {
                        impl.skipGroup()
                        return
                    }
                }
                val rowModifier = androidx.compose.foundation.layout.a_2.s(subject as UiModifier, 4)
                val text = payload as String
                val impl = composer as UiComposerImpl
                // The groups opened for the row and the column are closed by the two endGroups
                // calls at the end, so every start needs its matching end.
                impl.startGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, impl)
                impl.startGroup(-1323940314)
                val rowKey = impl.groupKey
                val rowLocals = impl.currentLocals()
                val nodeConstructor = NodeFactories.nodeConstructor
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                // Without a NodeApplier, m0_2.k0 runs and a NullPointerException is thrown. The
                // same flag is checked again for the column.
                val hasApplier = impl.applier is NodeApplier
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                impl.startNode()
                // A new node is created only while inserting; otherwise the existing node is
                // reused.
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeFactories.setMeasurePolicy
                m4_2.s1(impl, rowPolicy, setMeasurePolicy)
                val setLocals = NodeFactories.setLocals
                m4_2.s1(impl, rowLocals, setLocals)
                val setCompositeKeyHash = NodeFactories.setCompositeKeyHash
                // The key hash is rewritten only when inserting or when the remembered value
                // differs from the current key.
                if (impl.inserting || impl.rememberedValue() != rowKey) {
                    ComposeHelpers.updateKeyHash(rowKey, impl, rowKey, setCompositeKeyHash)
                }
                ComposeHelpers.materialize(0, rowContent, NodeUpdater(impl), impl, 2058660585)
                val textModifier = EmptyModifier.instance
                val weight = 1.0f
                // The weight must be greater than zero; with the constant 1.0 this check always
                // passes.
                if (!(1.0f > 0.0)) {
                    val message = StringConcat.build("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The weight is capped at Float.MAX_VALUE, so 1.0 passes through unchanged.
                val element = LayoutWeightElement(true, if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight)
                impl.startGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, impl)
                impl.startGroup(-1323940314)
                val columnKey = impl.groupKey
                val columnLocals = impl.currentLocals()
                val columnContent = androidx.compose.ui.layout.a_2.i(element)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                m4_2.s1(impl, columnPolicy, setMeasurePolicy)
                m4_2.s1(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnKey) {
                    ComposeHelpers.updateKeyHash(columnKey, impl, columnKey, setCompositeKeyHash)
                }
                ComposeHelpers.materialize(0, columnContent, NodeUpdater(impl), impl, 2058660585)
                // The body style is read from the typography provided in the composition.
                val style = ThemeTypography.bodyStyle(impl.consume(LocalTypography.key) as TypographySet, impl)
                // The label keeps flags bits 1 to 3 and adds 0x30; for example, flags 0x7 gives
                // 0x36. The enabled flag chooses between the two colors.
                ViewKit.Label(
                    text, textModifier, if (enabled) ThemeColors.enabledColor else ThemeColors.disabledColor,
                    null, null, null, 0L, null, null, 0L, 0, 3, 3, style, impl,
                    (flags and 0xe) or 0x30, 432, 2040,
                )
                // Closes the column first and then the row, the reverse of the order they were
                // opened.
                ComposeHelpers.endGroups(impl, false, true, false, false)
                ComposeHelpers.endGroups(impl, false, true, false, false)
            }
