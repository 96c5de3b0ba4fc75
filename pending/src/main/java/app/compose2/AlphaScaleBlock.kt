/*
 * Serves as a graphics-layer block: each time it is invoked with a LayerScope, it reads the
 * current scale, alpha and transform-origin states and writes them onto that layer. Reads happen
 * inside the call, so every invocation applies the latest state values. One scale value drives
 * both X and Y.
 */
package app.compose2

import app.animation.AnimatedState
import app.graphics.LayerScope
import app.graphics.LayerScopeImpl
import app.graphics.TransformOriginValue
import app.runtime.MutableValueState
import app.runtime.ValueState
import app.surface.ColorMath
import kotlin.jvm.internal.Lambda

class AlphaScaleBlock(
    private val originState: MutableValueState,
    scaleState: AnimatedState,
    alphaState: AnimatedState,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<LayerScope, Unit> {

    private val scaleState: ValueState = scaleState
    private val alphaState: ValueState = alphaState

    fun applyTo(scope: LayerScope) {
        val originState: ValueState = originState
        // Kind 0 and every other kind write the same four values. The scope must be a
        // LayerScopeImpl, and the scale and alpha states must hold Numbers; otherwise the casts
        // throw ClassCastException.
        when (kind) {
            0 -> {
                val scale = (scaleState.value as Number).toFloat()
                val layer = scope as LayerScopeImpl
                layer.setScaleX(scale)
                layer.setScaleY((scaleState.value as Number).toFloat())
                layer.setAlpha((alphaState.value as Number).toFloat())
                layer.setTransformOrigin((originState.value as TransformOriginValue).packedValue)
                return
            }
            else -> {
                val unit = ColorMath.unit

                val scale = (scaleState.value as Number).toFloat()
                val layer = scope as LayerScopeImpl
                layer.setScaleX(scale)
                layer.setScaleY((scaleState.value as Number).toFloat())
                layer.setAlpha((alphaState.value as Number).toFloat())
                layer.setTransformOrigin((originState.value as TransformOriginValue).packedValue)
                return
            }
        }
    }

    override fun invoke(scope: LayerScope): Unit = applyTo(scope)
}
