/*
 * Shows a centered, full-width retry message in the theme's error color at 14sp when its flag is
 * true.
 */
package app.calteto

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

@Composable
fun OopsRetryContent(it: Boolean) {
    // When the flag is false nothing is emitted, so the message takes no space in the layout.
    if (it) {
        Text(
            "Oops, try again",
            Modifier.fillMaxWidth(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.error,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
