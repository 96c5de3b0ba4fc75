package app.zalnono.ui

/** Where the range selection screen was opened from; it is the {origin} argument of its route. */
enum class SongOrigin {
    Song,
    Playlist,
}
