package app.ui.compose

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.compose.content.SearchTabsContent
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui2.SessionComponents
import app.ui.compose2.ComposableFunction4
import app.ui.layout.ContentAlignment
import app.compose.ComposeUtils
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import kotlin.Unit

// Several lambda bodies share this class; [kind] selects which one runs.
class ContentLambda(
    val kind: Int,
    val captured: Any,
) : ComposableFunction4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Each branch casts the parameters to its own types; a mismatched argument throws
     * ClassCastException.
     */
    @Composable
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        val modifier = Modifier
        // Every kind other than 0, 1 and 2 runs the text branch.
        return when (kind) {
            0 -> {
                val intrinsics = captured as AndroidParagraphIntrinsics
                val result =
                    (intrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        p0 as FontFamily?,
                        p1 as FontWeight,
                        p2 as FontStyle,
                        p3 as FontSynthesis,
                    )
                // An immutable result cannot change later, so it is returned without tracking.
                if (result is TypefaceResult.Immutable) {
                    result.value as Typeface
                } else {
                    // A non-immutable result may still change, so it is prepended to the
                    // intrinsics' tracker list and replaces it, letting later checks see a changed
                    // typeface.
                    val tracker = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface as Typeface
                }
            }

            1 -> {
                val driver = p1 as SQLiteCursorDriver?
                val editTable = p2 as String?
                val query = p3 as SQLiteQuery?
                val supportQuery = captured as SupportSQLiteQuery
                // Arguments are bound onto the compiled query before the cursor wraps it; a null
                // query throws here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(driver, editTable, query)
            }

            2 -> {
                val model = captured as LibrarySearchViewModel
                val isSearchTab = p1 as Boolean
                SessionComponents.tabs(
                    0,
                    0,
                    p2 as Composer,
                    modifier.padding(start = 16f.dp, top = 16f.dp, end = 16f.dp),
                    if (isSearchTab) "Search" else "Results",
                    SearchTabsContent(model, 0),
                )
                // invoke must return Any, so UI branches return Unit.
                Unit
            }

            else -> {
                // align is only reachable with a ColumnScope receiver, hence the with(scope)
                // below.
                val scope = captured as ColumnScope
                // With minLines and maxLines both 2, the text always takes two lines of height,
                // and longer text is cut with an ellipsis.
                Text(
                    text = p1 as String,
                    modifier = with(scope) { modifier.padding(8.dp).align(ContentAlignment.horizontal) },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = TextStyle(
                        color = ColorPalette.textPrimary,
                        fontSize = ComposeUtils.textSize(20),
                        fontFamily = AppTypography.basisGroteskFontFamily,
                    ),
                )
                Unit
            }
        }
    }
}
