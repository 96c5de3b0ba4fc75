package app.ui.artists

import androidx.compose.ui.Alignment

/** The voice type's artist grid (`app.dialog.RouteContent`'s artist item): each picture and name centred. */
object ArtistGridDefaults {
    val itemAlignment = Alignment.CenterHorizontally
}
