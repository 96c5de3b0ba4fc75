package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel

/**
 * The library search's heading above its field: "Search" while [showSuggestions] (fewer than two
 * characters typed), then "Results".
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchSuggestions(showSuggestions: Any, model: LibrarySearchViewModel) {
    Text(if (showSuggestions == true) "Search" else "Results", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
}
