package transitions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render

/** animation's AnimatedVisibility in a column, in the decompiled calling convention (composer, changed, defaults). */
object VisibilityAnimations {
    /** [content] while [visible], coming in by [enter] and going by [exit]; [modifier] and [label] when not null. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animatedVisibility(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.render {
        with(scope) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") { content(this, currentComposer, 0) }
        }
    }
}
