/*
 * Adds two standard classifiers to the builder's excluded identifiers.
 */
package renderer

import builtins.StandardClassifiers

object VisibleAnnotationOptions : (DescriptorRendererOptionsBuilder) -> Unit {
  override fun invoke(builder: DescriptorRendererOptionsBuilder) {
    // Reads the current exclusions first and appends the two classifiers, so identifiers excluded
    // earlier stay excluded.
    builder.excludeIdentifiers(
        builder.excludedIdentifiers() +
            listOf(StandardClassifiers.extensionFunctionType, StandardClassifiers.contextFunctionTypeParams))
  }
}
