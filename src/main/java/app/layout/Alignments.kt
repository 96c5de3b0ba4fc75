package app.layout

import androidx.compose.ui.Alignment

/** The alignments of the high chest step's meter (app/dalteza/DalteZaPitchContent). */
object Alignments {
    /** The meter's column: its box and its icon centred across. */
    val column: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Each of the column's items. */
    val item: Alignment.Horizontal = Alignment.CenterHorizontally

    /** The bars' row in its box. */
    val box: Alignment = Alignment.Center

    /** The bars, standing on the row's bottom. */
    val row: Alignment.Vertical = Alignment.Bottom
}
