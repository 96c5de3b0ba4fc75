package app.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render

/**
 * The manage-profiles grid's trailing cell (`app.compose2.ScreenLambda` 3, below five profiles): Add profile, which
 * runs [onAdd]. [changed] is the grid's caller's flags; [kind] 0 is the only kind.
 */
class TrailingItemContent(
    val onAdd: Function0<*>?,
    val changed: Int,
    val kind: Int,
) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = composer.render {
        Button(onClick = { onAdd?.invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Add profile") }
    }
}
