/*
 * Adapts an ImageView as an image target reporting the view's current drawable; targets wrapping
 * the same view compare equal.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewTarget(val imageView: ImageView) : ImageTarget() {
    override fun drawable(): Drawable? = imageView.drawable
    override fun equals(other: Any?): Boolean = this === other || (other is ImageViewTarget && imageView == other.imageView)
    override fun hashCode(): Int = imageView.hashCode()
}
