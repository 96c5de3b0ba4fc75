// The first-commit text of ContentLambda.kt's library cases, which wait here: kind 0 is compose-ui's typeface
// resolution of AndroidParagraphIntrinsics, kind 1 androidx.sqlite's cursor factory (FrameworkSQLiteDatabase's
// query with a SupportSQLiteQuery). Each block gives its first-commit line numbers.

// lines 3-6, 14-20, 24-25
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

// lines 51-83
            0 -> {
                // Kind 0 takes the font family, weight, style and synthesis as p0 to p3 and
                // resolves them through the paragraph's resolver, which must be a
                // FontFamilyResolverImpl or the cast throws.
                val intrinsics = captured as AndroidParagraphIntrinsics
                val result =
                    (intrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve(
                        p0 as FontFamily?,
                        p1 as FontWeight,
                        p2 as FontStyle,
                        p3 as FontSynthesis,
                    )
                // An immutable result is returned directly, with nothing recorded on the
                // intrinsics.
                if (result is TypefaceResult.Immutable) {
                    result.value as Typeface
                } else {
                    // Any other result is pushed onto the front of the resolvedTypefaces chain, so
                    // each such resolve adds one node and the older nodes stay reachable behind
                    // it.
                    val tracker = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface as Typeface
                }
            }

            /**
             * Kind 1 has the shape of the framework's cursor factory: p1 to p3 are the driver, the
             * edit table and the query.
             */
            1 -> {
                val driver = p1 as SQLiteCursorDriver?
                val editTable = p2 as String?
                val query = p3 as SQLiteQuery?
                val supportQuery = captured as SupportSQLiteQuery
                // The captured query binds its arguments into this SQLiteQuery before the cursor
                // wraps it, and a null query throws here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(driver, editTable, query)
            }

