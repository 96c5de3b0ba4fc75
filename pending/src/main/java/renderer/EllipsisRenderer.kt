/*
 * Ignores the descriptor it is given, so every input yields the same text.
 */
package renderer

import descriptors.RenderedDescriptor

/** Renders "...". */
object EllipsisRenderer : (RenderedDescriptor) -> String {
  override fun invoke(descriptor: RenderedDescriptor): String = "..."
}
