package app.compose

import androidx.compose.ui.graphics.GraphicsLayerScope

object MirrorGraphicsLayer : (GraphicsLayerScope) -> Unit {
    /**
     * Any scope that is not n1.n0_2 throws ClassCastException here.
     */
    override fun invoke(p1: GraphicsLayerScope) {
        (p1 as n1.n0_2).d(-1.0f)
    }
}
