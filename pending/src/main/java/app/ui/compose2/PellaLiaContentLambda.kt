package app.ui.compose2

import actions.SongPreviewAction
import alignment.Alignments
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.journey.pellalia.PellaLiaViewModel
import components.Buttons
import composable.ComposableLambda
import composehelpers.ComposerSteps
import fonts.FontWeight
import functions.ComposableContent
import kotlin.jvm.internal.Lambda
import layouts.Arrangements
import layouts.BoxLayout
import layouts.ColumnLayout
import layouts.ColumnWeight
import layouts.RowLayout
import material.ContentInsets
import material.ScaffoldLayouts
import material.Texts
import node.NodeCallbacks
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.State
import shapes.Shapes
import slots.SlotLayout
import state.LayoutState
import strings.Strings
import text.TextStyle
import theme.AppColors
import theme.AppFonts
import ui.Modifier
import ui.ModifierCompanion
import units.TextUnits

/**
 * Composable lambda shared by several call sites; [variant] selects which body runs.
 */
class PellaLiaContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Selects the body in invoke. The dedicated constructors set 1 and 3, while 0 and 2 come only
     * through the general one. Any value other than 0, 1 or 2 runs the song preview screen.
     */
    val variant: Int
    val intValue: Int
    /**
     * What first through sixth hold depends on variant. Each branch casts them back to the types
     * its constructor stored, so a mismatched variant fails with ClassCastException.
     */
    val first: Any?
    val sixth: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        intValue: Int,
        firstContent: Function2<*, *, *>,
        content: ComposableContent,
        secondContent: Function2<*, *, *>,
        thirdContent: Function2<*, *, *>,
        insets: ContentInsets,
        fourthContent: Function2<*, *, *>
    ) : super(2) {
        variant = 1
        this.intValue = intValue
        first = firstContent
        sixth = content
        second = secondContent
        third = thirdContent
        // Field order differs from parameter order here: sixth holds content and fourth holds the
        // insets, which matches how the variant 1 branch reads them back.
        fourth = insets
        fifth = fourthContent
    }

    constructor(
        modifier: Modifier,
        changed: Int,
        viewModel: PellaLiaViewModel,
        onIconClick: Function0<*>,
        imageState: MutableState,
        onButtonClick: Function0<*>
    ) : super(2) {
        variant = 3
        third = modifier
        intValue = changed
        first = viewModel
        // The screen name is fixed here and is attached to both SongPreviewAction instances built
        // by the screen body.
        second = "song_preview_screen"
        fourth = onIconClick
        fifth = imageState
        sixth = onButtonClick
    }

    /**
     * Stores every slot as given, so the caller must pass values whose types match the casts made
     * by the chosen variant.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        intValue: Int,
        variant: Int
    ) : super(2) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.intValue = intValue
    }

    override fun invoke(composer: Any?, changed: Any?) {
        // Bridge for the generic Function2 call. composer must be a Composer and changed a Number,
        // otherwise the casts throw ClassCastException.
        invoke(composer as Composer, (changed as Number).toInt())
    }

    fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                SlotLayout.layout(
                    first as LayoutState,
                    second as Function1<*, *>,
                    third as Modifier,
                    fourth as SlotSpec,
                    fifth as SlotStyle,
                    sixth as ComposableContent,
                    composer,
                    o4_2.s(intValue or 1)
                )
                return
            }
            1 -> {
                // Skip when nothing changed since the last composition
                if ((changed and 3) == 2) {
                    // Skipping happens only when the low bits of changed equal 2 and the composer
                    // also reports it is skipping. Otherwise the scaffold is emitted again.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Receives the stored slots in the order the variant 1 constructor took them, with
                // 0 passed for changed.
                ScaffoldLayouts.scaffoldLayout(
                    intValue,
                    first as Function2<*, *, *>,
                    sixth as ComposableContent,
                    second as Function2<*, *, *>,
                    third as Function2<*, *, *>,
                    fourth as ContentInsets,
                    fifth as Function2<*, *, *>,
                    composer,
                    0
                )
                return
            }
            2 -> {
                (first as ComposableLambda).invoke(second, third, fourth, fifth, sixth, composer, o4_2.s(intValue) or 1)
                return
            }
            else -> {
                // Skip when nothing changed since the last composition
                if ((changed and 0xb) == 2) {
                    // Uses the same skip rule as variant 1 but tests against mask 0xb, so bit 3 of
                    // changed must also be clear.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = third as Modifier
                val backgroundModifier = androidx.compose.foundation.a_2.g(
                    androidx.compose.foundation.layout.f_2.e(modifier),
                    AppColors.background
                )
                val viewModel = first as PellaLiaViewModel
                val screenName = second as String
                val onIconClick = fourth as Function0<*>
                // The value of imageState is later cast to String for the image, and a null or
                // non-String value throws at that point.
                val imageState = fifth as State
                val onButtonClick = sixth as Function0<*>
                val composerImpl = composer as ComposerImpl

                // Outer box
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap()
                val nodeFactory = NodeCallbacks.nodeFactory
                val boxMaterializer = androidx.compose.ui.layout.a_2.i(backgroundModifier)
                // Checked once and reused for the column and row nodes, since all three are
                // emitted through the same composer.
                val hasApplier = composerImpl.applier is Applier
                if (!hasApplier) {
                    m0_2.k0()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeCallbacks.setMeasurePolicy
                m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeCallbacks.setCompositionLocals
                m4_2.s1(composerImpl, boxLocals, setCompositionLocals)
                val setCompositeKeyHash = NodeCallbacks.setCompositeKeyHash
                // The key hash is written on first insertion or when the remembered value no
                // longer matches, so an unchanged node is not rewritten on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    ComposerSteps.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                ComposerSteps.materializeModifier(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)

                // Column holding the screen content
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnMaterializer = androidx.compose.ui.layout.a_2.i(modifier)
                // Evaluates to 6 for any intValue, because the bits shifted left by 3 and then by
                // 9 land above the 0x1c00 mask. Only the constant 6 survives, so the first
                // argument passed below is (6 shr 3) and 0x70 = 0.
                val columnFlags = ((((intValue shr 9) and 0xe) shl 3 and 0x70) shl 9 and 0x1c00) or 6
                if (!hasApplier) {
                    m0_2.k0()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                m4_2.s1(composerImpl, columnPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, columnLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposerSteps.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                ComposerSteps.materializeModifierInGroup(
                    (columnFlags shr 3) and 0x70,
                    columnMaterializer,
                    SkippableUpdater(composerImpl),
                    composerImpl,
                    2058660585,
                    693286680
                )

                // Top row with the icon button on the right
                val companion = ModifierCompanion.instance
                val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterializer = androidx.compose.ui.layout.a_2.i(companion)
                if (!hasApplier) {
                    m0_2.k0()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, rowLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposerSteps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                ComposerSteps.materializeModifier(0, rowMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                if (!(1.0f > 0.0)) {
                    val message = Strings.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                androidx.compose.foundation.layout.a_2.d(
                    LayoutWeightElement(true, if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE),
                    composerImpl
                )
                // The same 16 is passed to several modifiers below and to Shapes.rounded for the
                // image corners, so changing it moves all of them together.
                val padding = 16f
                val iconModifier = androidx.compose.foundation.layout.f_2.o(
                    androidx.compose.foundation.layout.a_2.w(companion, 0.0f, padding, padding, 0.0f, 9),
                    20f
                )
                // Both actions carry the same viewModel and screen name and differ only in their
                // callback and the trailing 1 or 2.
                Buttons.iconButton(SongPreviewAction(viewModel, screenName, onIconClick, 1), iconModifier, composerImpl, 6, 0)
                // These four ends close the row's groups innermost first, and end(true) is the one
                // paired with startReusableNode. Their order and count must match the starts
                // above, or the composer's group stack goes out of step.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)

                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.h(companion, 32f), composerImpl)
                val fontFamily = AppFonts.fontFamily
                val fontWeight = FontWeight.bold
                val textColor = AppColors.titleText
                val fontSize = TextUnits.scaledFontSize(30, composerImpl)
                val titleStyle = TextStyle(textColor, fontSize, fontWeight, fontFamily, 0L, 3, 0L, 16744408)
                Texts.text(
                    "We've picked your first song to start with",
                    androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.f_2.g(companion), padding),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 54, 0, 65532
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.h(companion, padding), composerImpl)

                // Song image at half width
                val value = imageState.value as String
                val halfWidth = androidx.compose.foundation.layout.f_2.c(companion, 0.5f)
                val imageAlignment = Alignments.centerHorizontally
                kotlin.jvm.internal.p_2.d(
                    value,
                    androidx.compose.ui.draw.a_2.b(
                        androidx.compose.foundation.layout.a_2.g(halfWidth.then(HorizontalAlignElement(imageAlignment)), 1.0f),
                        Shapes.rounded(padding)
                    ),
                    composerImpl,
                    48
                )
                // Weight 1 in the column claims the leftover height between the image and the
                // button, keeping the button toward the bottom whatever the image size.
                androidx.compose.foundation.layout.a_2.d(ColumnWeight.weight(companion, 1.0f), composerImpl)
                Buttons.textButton(
                    "LET'S SING",
                    androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.a_2.u(companion, padding, 0.0f, 2)),
                    false, null, 0L, null, null,
                    SongPreviewAction(viewModel, screenName, onButtonClick, 2),
                    composerImpl, 54, 124
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.f_2.h(companion, 34f), composerImpl)
                // Closes the column the same way as the row. The fifth end and endGroups then
                // unwind the outer box, so adding or removing a start above means adjusting this
                // tail.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                composerImpl.end(false)
                ComposerSteps.endGroups(composerImpl, true, false, false)
                return
            }
        }
    }
}
