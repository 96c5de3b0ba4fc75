/*
 * Configures a renderer options builder for HTML output with every renderer modifier shown.
 */
package renderer

object ClearRenderOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.useHtmlFormat()
    builder.setModifiers(RendererModifier.ALL)
  }
}
