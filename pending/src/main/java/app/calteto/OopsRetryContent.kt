package app.calteto

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.ComposeUtils
import app.ui2.n4_2
import app.ui2.y_2

/**
 * Shows the centered retry message only when the flag is true; otherwise nothing is drawn.
 */
@Composable
fun OopsRetryContent(it: Boolean) {
    if (it) {
        n4_2.b(
            "Oops, try again",
            f_2.g(Modifier),
            style = TextStyle(
                color = y_2.a.current.w,
                fontSize = ComposeUtils.fontSize(14),
                textAlign = TextAlign.Center
            )
        )
    }
}
