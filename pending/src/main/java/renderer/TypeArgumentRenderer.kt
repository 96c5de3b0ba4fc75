/*
 * Turns one value into text through the given DescriptorRenderer, picking the cast and the render
 * call from kind.
 */
package renderer

import parameters.ValueParameterModel
import types.KotlinTypeModel
import types.TypeProjection
import types.VarianceKind

/** Renders a type projection (kind 0), a value parameter (kind 1) or a type (any other kind). */
class TypeArgumentRenderer(
  @JvmField val renderer: DescriptorRenderer,
  @JvmField val kind: Int
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
      // A value of the wrong class for its kind throws ClassCastException here or in the casts
      // below, before anything is rendered.
      val projection = value as TypeProjection
      if (projection.isStarProjection) {
        "*"
      } else {
        val typeText = renderer.renderType(projection.type)
        // Invariant projections print only the type text; any other kind is prefixed with its
        // string form and a space.
        if (projection.projectionKind == VarianceKind.INVARIANT) typeText
        else "${projection.projectionKind} $typeText"
      }
    }
    1 -> renderer.renderValueParameter(value as ValueParameterModel)
    else -> renderer.renderType(value as KotlinTypeModel)
  }
}
