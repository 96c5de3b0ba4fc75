package app.navigation

import app.zalnono.ui.SongType
import v6.NavArgumentBuilder
import v6.i0_2

val SongTypeArg: NavArgumentBuilder.() -> Unit = {
	type = i0_2(SongType::class.java)
	defaultValue = SongType.Song
}
