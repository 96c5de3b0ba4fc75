package app.ui.nav

import androidx.compose.ui.text.font.FontWeight

/** The two weights of the developer options' labels: bold headers and titles, regular captions. */
object FontWeightRef {
    val primaryWeight = FontWeight.Bold
    val secondaryWeight = FontWeight.Normal
}
