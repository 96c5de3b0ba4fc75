/*
 * Draw lambda that only calls drawContent, so the wrapped content is drawn unchanged with nothing
 * added around it.
 */
package app.cheats

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as ItemTypeHolder

object DrawContentLambda : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        with(contentDrawScope as ItemTypeHolder) {
            drawContent()
        }
    }
}
