package app.songs

/** Holds the static pitch stages that the journey and the key screen load, for the app's lifetime. */
class ResponseCache
