/*
 * A single MeasurePolicy whose integer mode selects one of eleven measuring strategies, and the
 * companion exposes one shared instance per mode. Each branch measures the children under the
 * incoming constraints and derives the layout size from the children or from the constraints. It
 * then hands placement to a separate block object built from the measured placeables, so nothing
 * is kept between measure calls. Modes 0 and 9, and any value outside 0 to 9, measure no children
 * and size to the minimum constraints. Modes 3 and 4 find children by layoutId, and mode 5
 * requires exactly one child that reports baselines.
 */
package app.dispatch2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.compose2.EmptyMeasure
import app.compose2.Spacing
import app.compose2.SpacingTokens
import app.ui.actions3.Dimensions
import app.ui.compose2.ListLayoutData
import app.ui.compose2.PlaceItemsLambda
import app.ui.compose2.SingleChildLayoutData
import app.ui.defaults.SnackbarDefaults
import app.ui.nav.Defaults
import app.ui.placement.AnchoredPlacement
import kotlin.math.max

/**
 * The mode is fixed at construction, and any value outside 0 to 9 falls through to the else
 * branch.
 */
class SnackbarMeasurePolicy(@JvmField val mode: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult =
        // The mode picks which of the shared layouts this instance measures.
        when (mode) {
            0 -> layout(
                constraints.minWidth,
                constraints.minHeight,
                placementBlock = Dimensions.fixedSizePlacement
            )

            // Each child is measured with the parent's constraints unchanged, and the layout
            // claims the maximum width and height whatever the children's sizes are.
            1 -> {
                val placeables =
                    measurables.mapTo(mutableListOf(), {
                        it.measure(constraints)
                    })
                layout(
                    constraints.maxWidth,
                    constraints.maxHeight,
                    placementBlock = ListLayoutData(1, placeables)
                )
            }

            2 -> {
                val placeables =
                    measurables.mapTo(mutableListOf()) { it.measure(constraints) }
                // Width and height are maxima taken independently, so they can come from different
                // children. For example, children of 40x10 and 20x30 give a 40x30 layout, and no
                // children gives 0x0.
                val rowWidth =
                    placeables.fold(0, { acc, placeable ->
                        max(acc, placeable.width)
                    })
                val rowHeight =
                    placeables.fold(0, { acc, placeable ->
                        max(acc, placeable.height)
                    })
                layout(
                    rowWidth,
                    rowHeight,
                    placementBlock = ListLayoutData(3, placeables)
                )
            }

            3 -> {
                // Title and text are both optional and are measured with minHeight reset to 0, so
                // either can be shorter than the parent's minimum height.
                val title =
                    measurables.firstOrNull({ it.layoutId == "title" })
                        ?.measure(constraints.copy(minHeight = 0))
                val text = measurables.firstOrNull({ it.layoutId == "text" })
                    ?.measure(constraints.copy(minHeight = 0))
                // Despite its name, this holds the wider of the two children's widths and becomes
                // the layout width.
                val textBaseline =
                    max(title?.width ?: 0, text?.width ?: 0)
                // Missing or unspecified baselines become 0, and a lastBaseline of 0 is later
                // treated as the title having no last baseline.
                val firstBaseline =
                    title?.get(FirstBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
                val firstTextBaseline =
                    text?.get(FirstBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
                val lastBaseline =
                    title?.get(LastBaseline)?.takeIf { it != AlignmentLine.Unspecified } ?: 0
                // This shift puts the title's first baseline at titleBaselineFromTop. For example,
                // a 28px token and a first baseline of 20 give 8.
                val baseLineAdjustment =
                    SpacingTokens.titleBaselineFromTop.roundToPx() - firstBaseline
                // This is the vertical space the title occupies, including the shift, or 0 when
                // there is no title.
                val textPadding = title?.height?.plus(baseLineAdjustment) ?: 0
                val textStart =
                    if (title == null) SpacingTokens.textBaselineFromTop.roundToPx()
                    else SpacingTokens.textBaselineFromTitle.roundToPx()
                // This is where the text is placed. Without a title, its first baseline sits at
                // textBaselineFromTop. With a title, it sits textStart below the title's last
                // baseline, or below the shifted title bottom when lastBaseline is 0. For example,
                // a shift of 8, lastBaseline 40, firstTextBaseline 14 and textStart 20 give
                // 8+40-14+20 = 54.
                val firstTextTop =
                    if (title == null) {
                        textStart - firstTextBaseline
                    } else if (lastBaseline == 0) {
                        textPadding - firstTextBaseline + textStart
                    } else {
                        baseLineAdjustment + lastBaseline - firstTextBaseline + textStart
                    }
                // This is the height the text adds below textPadding. When the title has a last
                // baseline, the title's descent below it (height minus lastBaseline) is subtracted
                // because textPadding already counts it. Without text it is 0.
                val secondTextTop =
                    text?.let { t ->
                        if (lastBaseline == 0) {
                            textStart + t.height - firstTextBaseline
                        } else {
                            (textStart + t.height - firstTextBaseline) -
                                ((title?.height ?: 0) - lastBaseline)
                        }
                    } ?: 0
                // Continuing the example with a title height of 48 and a text height of 30:
                // textPadding is 56, and secondTextTop is (20+30-14)-(48-40) = 28. The total of 84
                // matches the text bottom of 54+30.
                val textBlock = textPadding + secondTextTop
                layout(
                    textBaseline, textBlock,
                    placementBlock = PlaceItemsLambda(title, baseLineAdjustment, text, firstTextTop)
                )
            }

            4 -> {
                // first() throws NoSuchElementException if no child has the layoutId "badge" or
                // "anchor", so both children are required here.
                val badge =
                    measurables.first({ it.layoutId == "badge" })
                        .measure(constraints.copy(minHeight = 0))
                val anchorPlaceable =
                    measurables.first({ it.layoutId == "anchor" }).measure(constraints)
                // The anchor's baselines are re-exported as this layout's alignment lines, and its
                // size alone is the layout size, so the badge never enlarges the layout.
                val firstBaseline = anchorPlaceable[FirstBaseline]
                val lastBaseline = anchorPlaceable[LastBaseline]
                val width = anchorPlaceable.width
                val height = anchorPlaceable.height
                layout(
                    width, height,
                    mapOf(
                        FirstBaseline to firstBaseline,
                        LastBaseline to lastBaseline
                    ),
                    placementBlock = AnchoredPlacement(badge, this, anchorPlaceable, 15)
                )
            }

            5 -> {
                // Failing either require throws IllegalArgumentException, so a text child must
                // exist alone and must report both baselines.
                require(measurables.size == 1) {
                    "text for Snackbar expected to have exactly only one child"
                }
                val text = measurables.single().measure(constraints)
                val firstBaseline = text[FirstBaseline]
                val lastBaseline = text[LastBaseline]
                require(firstBaseline != AlignmentLine.Unspecified, { "No baselines for text" })
                require(lastBaseline != AlignmentLine.Unspecified, { "No baselines for text" })
                // Equal first and last baselines mean a single line of text, which selects
                // singleLineMinHeight. Otherwise multiLineMinHeight is used. The value acts as a
                // minimum height, not as spacing.
                val padding =
                    (
                        if (firstBaseline == lastBaseline) Spacing.singleLineMinHeight
                        else Spacing.multiLineMinHeight
                    ).roundToPx()
                // For example, a minimum of 48 with text 20 tall gives 48, and text 60 tall gives
                // 60.
                val textHeight = max(padding, text.height)
                layout(
                    constraints.maxWidth,
                    textHeight,
                    placementBlock = TextPlacement(textHeight, text)
                )
            }

            6 -> when (measurables.size) {
                // With no children the layout is 0x0.
                0 -> layout(0, 0, placementBlock = EmptyMeasure.noChildrenPlacement)

                1 -> {
                    val measurable = measurables[0]
                    val measuredMeasurable = measurable.measure(constraints)
                    layout(
                        measuredMeasurable.width, measuredMeasurable.height,
                        placementBlock = SingleChildLayoutData(13, measuredMeasurable)
                    )
                }

                else -> {
                    // This works like mode 2. With at least two children here, maxOfOrNull never
                    // yields null.
                    val placeables = measurables.map({ it.measure(constraints) })
                    // Find the maximum width and height from the placeables
                    val maxWidth = placeables.maxOfOrNull({ it.width }) ?: 0
                    val maxHeight = placeables.maxOfOrNull({ it.height }) ?: 0
                    layout(
                        maxWidth, maxHeight,
                        placementBlock = ListLayoutData(
                            4,
                            placeables
                        )
                    )
                }
            }

            7 -> {
                val placeables =
                    measurables.mapTo(mutableListOf()) { it.measure(constraints) }
                // Unlike modes 2, 6 and 8, having no children falls back to the minimum
                // constraints rather than 0.
                val widestPlaceable = placeables.maxByOrNull({ it.width })
                val tallestPlaceable = placeables.maxByOrNull({ it.height })
                val width =
                    widestPlaceable?.width ?: constraints.minWidth
                val height =
                    tallestPlaceable?.height ?: constraints.minHeight
                layout(
                    width, height,
                    placementBlock = ListLayoutData(
                        7,
                        placeables
                    )
                )
            }

            // This uses the same sizing as mode 6. Only the placement objects differ.
            8 -> when (measurables.size) {
                0 -> layout(0, 0, placementBlock = Defaults.emptyPlacement)

                1 -> {
                    val measurable = measurables[0]
                    val measuredMeasurable = measurable.measure(constraints)
                    layout(
                        measuredMeasurable.width, measuredMeasurable.height,
                        placementBlock = SingleChildLayoutData(16, measuredMeasurable)
                    )
                }

                else -> {
                    val placeables = measurables.map({ it.measure(constraints) })
                    val maxWidth = placeables.maxOfOrNull({ it.width }) ?: 0
                    val maxHeight = placeables.maxOfOrNull({ it.height }) ?: 0
                    layout(
                        maxWidth, maxHeight,
                        placementBlock = ListLayoutData(8, placeables)
                    )
                }
            }

            // This sizes to the minimum constraints exactly as mode 0 does and differs only in its
            // placement block.
            9 -> layout(
                constraints.minWidth,
                constraints.minHeight,
                placementBlock = SnackbarDefaults.minSizePlacement
            )

            else -> layout(
                constraints.minWidth,
                constraints.minHeight,
                placementBlock = SnackbarDefaults.fallbackPlacement
            )
        }

    /**
     * These are shared instances, one per mode from 0 to 10. Each holds nothing but its mode.
     */
    companion object {
        @JvmField
        val FixedSize = SnackbarMeasurePolicy(mode = 0)

        @JvmField
        val ColumnLayout = SnackbarMeasurePolicy(mode = 1)

        @JvmField
        val RowLayout = SnackbarMeasurePolicy(mode = 2)

        @JvmField
        val SnackbarLayout = SnackbarMeasurePolicy(mode = 3)

        @JvmField
        val BadgeLayout = SnackbarMeasurePolicy(mode = 4)

        @JvmField
        val TextLayout = SnackbarMeasurePolicy(mode = 5)

        @JvmField
        val WrapLayout = SnackbarMeasurePolicy(mode = 6)

        @JvmField
        val StackLayout = SnackbarMeasurePolicy(mode = 7)

        @JvmField
        val ExpandLayout = SnackbarMeasurePolicy(mode = 8)

        @JvmField
        val EmptyLayout = SnackbarMeasurePolicy(mode = 9)

        @JvmField
        val CenterLayout = SnackbarMeasurePolicy(mode = 10)
    }
}
