/*
 * Configures a renderer options builder for debug-mode output with qualified classifier names and
 * every renderer modifier shown.
 */
package renderer

object DefaultRenderOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.enableDebugMode()
    builder.setClassifierNamePolicy(QualifiedClassifierNamePolicy)
    builder.setModifiers(RendererModifier.ALL)
  }
}
