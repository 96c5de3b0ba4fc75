/*
 * Holds two unrelated two-argument callbacks, selected by switchId. Id 0 takes an anchor rectangle
 * and a content rectangle. It stores in a MutableState a TransformOrigin at the centre of their
 * overlap, given as fractions of the content's width and height. Any other id is a composable body
 * that emits one layout node, measured by columnMeasurePolicy with top arrangement and start
 * alignment, and runs the captured ColumnScope content inside it.
 */
package app.ui2

import app.nodes.NodeUpdates
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntRect
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2

class MultiLambda(
    val switchId: Int,
    val captured: Any
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (switchId) {
            0 -> {
                val anchorBounds = p1 as IntRect
                val contentBounds = p2 as IntRect
                val originState = captured as MutableState<TransformOrigin>
                // Pivot fractions: centre of the overlap, relative to the content bounds
                val fraction1: Float
                val contentLeft = contentBounds.left
                // Content starting at or right of the anchor's right edge pivots at its left edge
                // (0). Content ending at or left of the anchor's left edge pivots at its right
                // edge (1).
                if (contentLeft < anchorBounds.right) {
                    val contentRight = contentBounds.right
                    val anchorLeft = anchorBounds.left
                    fraction1 = if (contentRight <= anchorLeft) {
                        1.0f
                    } else if (contentRight - contentLeft != 0) {
                        // Example: anchor 100..200, content 150..350 gives overlap 150..200 and
                        // centre 175, so the fraction is (175-150)/200 = 0.125; integer division
                        // rounds the centre down.
                        val center = (minOf(anchorBounds.right, contentRight) + maxOf(anchorLeft, contentLeft)) / 2
                        (center - contentBounds.left).toFloat() / (contentRight - contentBounds.left)
                    } else {
                        // Zero-width content would divide by zero, so it pivots at 0.
                        0.0f
                    }
                } else {
                    fraction1 = 0.0f
                }
                // The vertical rule mirrors the horizontal one: content wholly above the anchor
                // keeps 1, and content starting at or below the anchor's bottom gets 0.
                var fraction2 = 1.0f
                val contentTop = contentBounds.top
                val anchorBottom = anchorBounds.bottom
                if (contentTop < anchorBottom) {
                    val contentBottom = contentBounds.bottom
                    val anchorTop = anchorBounds.top
                    if (contentBottom > anchorTop) {
                        val height = contentBottom - contentTop
                        fraction2 = if (height != 0) {
                            ((minOf(anchorBottom, contentBottom) + maxOf(anchorTop, contentTop)) / 2 - contentTop).toFloat() / height
                        } else {
                            0.0f
                        }
                    }
                } else {
                    fraction2 = 0.0f
                }
                originState.value = TransformOrigin(fraction1, fraction2)
            }
            else -> {
                val composer = p1 as Composer
                // When the low two bits of the changed value equal 2 and the composer is skipping,
                // the whole body is skipped and no node is emitted.
                if ((p2 as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = captured as (ColumnScope, Composer, Int) -> Unit
                    // Column layout node with default arrangement and alignment
                    composer.startReplaceableGroup(-483455358)
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = materializerOf(modifier)
                    if (composer.applier !is Applier<*>) {
                        m0_2.k0()
                    }
                    composer.startReusableNode()
                    // Creates the layout node on first insertion; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    m4_2.s1(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    m4_2.s1(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so unchanged recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    // The content runs inside the node, after the measure policy, locals and key
                    // hash are set, and receives the shared ColumnScopeInstance.
                    content(ColumnScopeInstance, composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
