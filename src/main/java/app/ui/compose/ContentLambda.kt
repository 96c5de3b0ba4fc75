/*
 * Runs one of two composable bodies, chosen by kind: kind 2 draws a tab row for a
 * LibrarySearchViewModel, and any other kind draws centered two-line text inside a ColumnScope.
 * The second argument carries the per-call value and the third the Composer, while the first and
 * fourth are ignored.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.content.SearchTabsContent
import app.theme.AppTypography
import app.theme.ColorPalette
import app.compose.render
import app.ui2.SessionComponents
import kotlin.jvm.functions.Function4 as ComposableFunction4
import androidx.compose.ui.Alignment
import app.ui.scaledFontSize
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import kotlin.Unit

// Several lambda bodies share this class; [kind] selects which one runs.
class ContentLambda(
    val kind: Int,
    val captured: Any,
) : ComposableFunction4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Every call returns Unit; if captured, p1 or p2 has the wrong type for the chosen branch, the
     * cast throws ClassCastException.
     */
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        val modifier = Modifier
        return when (kind) {
            2 -> {
                val model = captured as LibrarySearchViewModel
                // The flag picks the label, so true shows "Search" and false shows "Results".
                val isSearchTab = p1 as Boolean
                SessionComponents.tabs(
                    0,
                    0,
                    p2 as Composer,
                    modifier.padding(start = 16f.dp, top = 16f.dp, end = 16f.dp),
                    if (isSearchTab) "Search" else "Results",
                    SearchTabsContent(model, 0),
                )
                Unit
            }

            else -> {
                // Align with CenterHorizontally needs ColumnScope as receiver, hence the
                // with(scope) below.
                val scope = captured as ColumnScope
                (p2 as Composer).render {
                // Setting minLines and maxLines both to 2 keeps every label the same height, and
                // longer text is cut with an ellipsis.
                Text(
                    text = p1 as String,
                    modifier = with(scope) { modifier.padding(8.dp).align(Alignment.CenterHorizontally) },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = TextStyle(
                        color = ColorPalette.textPrimary,
                        fontSize = scaledFontSize(20),
                        fontFamily = AppTypography.basisGroteskFontFamily,
                    ),
                )
                }
                // Unit is returned as the Any result that the function type requires.
                Unit
            }
        }
    }
}
