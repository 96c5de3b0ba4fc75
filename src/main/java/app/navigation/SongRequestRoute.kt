/*
 * Pops the back stack to the song request route, using SongRequestPopUp options.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

object SongRequestRoute : (NavOptionsBuilder) -> Unit {
	override fun invoke(builder: NavOptionsBuilder) {
		builder.popUpTo("song_request", SongRequestPopUp)
	}
}
