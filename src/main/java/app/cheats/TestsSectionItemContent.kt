/*
 * Lazy list item that shows a centered section header reading "Live Tests" for variant 0 and "Dev
 * Tests" for any other variant. It runs inside a column, and that column's scope is captured so
 * the header can be centered horizontally. The text style combines the palette text color, the
 * primary weight, the title font family and a size scaled from 20 through ComposeUtils.
 */
package app.cheats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import app.theme.ColorPalette
import app.ui.compose.ComposeUtils
import app.ui.nav.FontWeightRef
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.compose.render

class TestsSectionItemContent(
    val columnScope: ColumnScope,
    val variant: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the caller is skipping this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // align is only reachable through ColumnScope, so the captured column scope is used here
        // rather than the lazy item scope.
        val headerModifier = with(columnScope) {
            Modifier.align(Alignment.CenterHorizontally)
        }

        composer.render { Text(
            if (variant == 0) {
                "Live Tests"
            } else {
                "Dev Tests"
            },
            headerModifier.padding(16.dp),
            style =
            TextStyle(
                color = ColorPalette.textColor,
                fontSize = ComposeUtils.scaledFontSize(20, composer),
                fontWeight = FontWeightRef.primaryWeight,
                fontFamily = AppTypography.titleFontFamily
            ),
            )
        }
    }
}
