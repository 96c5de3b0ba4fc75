/*
 * Ignores the descriptor it is given and returns zero-length text for every input.
 */
package renderer

import descriptors.RenderedDescriptor

/** Renders nothing. */
object EmptyStringRenderer : (RenderedDescriptor) -> String {
  override fun invoke(descriptor: RenderedDescriptor): String = ""
}
