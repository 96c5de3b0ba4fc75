/*
 * Graphics-layer block; a negative scaleX flips content about the layer's transform origin.
 */
package app.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

object MirrorGraphicsLayer : (GraphicsLayerScope) -> Unit {
    /**
     * Mirrors the layer horizontally.
     */
    override fun invoke(p1: GraphicsLayerScope) {
        p1.scaleX = -1.0f
    }
}
