/*
 * Sets short classifier names and shows parameter names only for non-synthesized parameters,
 * leaving the builder's modifier setting as it is.
 */
package renderer

object SynthesizedOnlyOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.setClassifierNamePolicy(ShortClassifierNamePolicy)
    builder.setParameterNamePolicy(ParameterNamePolicy.ONLY_NON_SYNTHESIZED)
  }
}
