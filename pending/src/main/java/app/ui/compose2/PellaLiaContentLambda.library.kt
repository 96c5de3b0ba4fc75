// The first-commit text of PellaLiaContentLambda.kt that stays out: material3's Scaffold slots, library copies.
// Variant 0 is the scaffold's SubcomposeLayout (SlotLayout.layout), variant 1, with its constructor, the
// scaffold's content restart (ScaffoldLayouts.scaffoldLayout); material3's own Scaffold stands for both. The
// song preview (variant 3) and variant 2 are built in PellaLiaContentLambda.kt. Each block gives its
// first-commit line numbers.

// line 12
import composable.ComposableLambda

// line 15
import functions.ComposableContent

// lines 22-23
import material.ContentInsets
import material.ScaffoldLayouts

// line 33
import slots.SlotLayout

// lines 64-83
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

// lines 137-175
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
