/*
 * Configures a builder with no modifiers, short classifier names, and parameter names shown only
 * for non-synthesized parameters.
 */
package renderer

object SynthesizedFilterOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.setModifiers(emptySet())
    builder.setClassifierNamePolicy(ShortClassifierNamePolicy)
    builder.setParameterNamePolicy(ParameterNamePolicy.ONLY_NON_SYNTHESIZED)
  }
}
