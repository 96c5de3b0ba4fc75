/*
 * Click callback that starts a singing session for a song, in one of two variants picked by which
 * constructor's parameter order is used. Both variants pass the song id, transposition, pitch and
 * session tag to onResult. Variant 0 first reports a screen selection, and variant 1 first logs a
 * range button event with the song id and transposition and then pauses playback.
 */
package app.compose3

import analytics.IntParam
import analytics.StringParam
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel

class SongStartCallback private constructor(
    private val variant: Int,
    private val model: SongViewModel,
    private val song: SongData?,
    private val transposition: Int,
    private val onResult: (String, Int, Float, String) -> Unit,
    private val pitch: Float,
    private val sessionTag: String
) : () -> Unit {

    /**
     * Putting transposition before onResult selects variant 1.
     */
    constructor(
        model: SongViewModel,
        song: SongData?,
        transposition: Int,
        onResult: (String, Int, Float, String) -> Unit,
        pitch: Float,
        sessionTag: String
    ) : this(1, model, song, transposition, onResult, pitch, sessionTag)

    /**
     * Putting onResult before song selects variant 0.
     */
    constructor(
        model: SongViewModel,
        onResult: (String, Int, Float, String) -> Unit,
        song: SongData?,
        transposition: Int,
        pitch: Float,
        sessionTag: String
    ) : this(0, model, song, transposition, onResult, pitch, sessionTag)

    override fun invoke() {
        when (variant) {
            0 -> {
                model.onScreenSelected("singing_session_journey")
                // song!! throws NullPointerException when no song was given.
                onResult(song!!.id, transposition, pitch, sessionTag)
            }
            else -> {
                model.logButtonEvent("range", "singing_session", mapOf(
                    "song_id" to StringParam(song!!.id),
                    "transposition" to IntParam(transposition)
                ))
                model.pausePlayback()
                // No !! is needed here, because the earlier song!! has already smart-cast song to
                // non-null.
                onResult(song.id, transposition, pitch, sessionTag)
            }
        }
    }
}
