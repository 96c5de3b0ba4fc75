/*
 * Configures a builder for a compact form: no modifiers, defined-in, type parameters, supertypes
 * or parameter names, with short classifier names, the receiver after the name, the companion
 * object name shown, and output starting from the name.
 */
package renderer

object FullRenderOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.hideDefinedIn()
    builder.setModifiers(emptySet())
    builder.setClassifierNamePolicy(ShortClassifierNamePolicy)
    builder.hideTypeParameters()
    builder.setParameterNamePolicy(ParameterNamePolicy.NONE)
    builder.placeReceiverAfterName()
    builder.showCompanionObjectName()
    builder.hideSuperTypes()
    builder.startFromName()
  }
}
