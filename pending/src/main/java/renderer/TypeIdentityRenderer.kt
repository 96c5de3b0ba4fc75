/*
 * Returns the given type unchanged, for use where a function from type to type is required.
 */
package renderer

import types.KotlinTypeModel

object TypeIdentityRenderer : (KotlinTypeModel) -> KotlinTypeModel {
  override fun invoke(type: KotlinTypeModel): KotlinTypeModel = type
}
