/*
 * Configures a builder to show all renderer modifiers and changes nothing else.
 */
package renderer

object ValueRenderOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.setModifiers(RendererModifier.ALL)
  }
}
