package app.songs

import com.melnora.simplysingdroid.model.journey.StagePedagogy

/** Holds the static pitch stages that the journey and the key screen load, for the app's lifetime. */
class ResponseCache {
    /** The pedagogy stages by id, put here so that a route need only carry the id. */
    val stages: MutableMap<String, StagePedagogy> = HashMap()

    /** The transposition chosen for a song on the key screen, by song id. */
    val chosenTranspositions: MutableMap<String, Int> = HashMap()
}
