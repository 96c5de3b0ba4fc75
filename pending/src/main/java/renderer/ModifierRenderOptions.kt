/*
 * Configures a builder to show every renderer modifier except annotations and leaves all other
 * settings as they were.
 */
package renderer

object ModifierRenderOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    builder.setModifiers(RendererModifier.ALL_EXCEPT_ANNOTATIONS)
  }
}
