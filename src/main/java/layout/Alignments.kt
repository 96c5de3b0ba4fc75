package layout

import androidx.compose.ui.Alignment

/** The song screen's playback controls and their fallback (app.melody.ui.FrameContentLambda), centred on the row. */
object Alignments {
    val contentAlignment: Alignment.Vertical = Alignment.CenterVertically
    val fallbackAlignment: Alignment.Vertical = Alignment.CenterVertically
}
