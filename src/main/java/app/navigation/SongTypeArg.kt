/*
 * Declares a song origin enum argument, imported as SongType, that defaults to Song.
 */
package app.navigation

import app.zalnono.ui.SongOrigin as SongType
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val SongTypeArg: NavArgumentBuilder.() -> Unit = {
	type = NavType.EnumType(SongType::class.java)
	defaultValue = SongType.Song
}
