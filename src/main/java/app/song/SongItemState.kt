package app.song

/**
 * The state of a song row that a key was chosen for, which PlaylistItemContent hands each row
 * (PlaylistItem); the playlist leaves it null, as no key is chosen on it.
 */
class SongItemState
