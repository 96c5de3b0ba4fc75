package app.compose3

import com.melnora.simplysingdroid.ui.game.song.SongViewModel

/**
 * The journey singing session's end with its score (app/compose3/SingingSessionLambda hands it to both layouts,
 * kind 1 the standard one and kind 0 the pitch one): the song's exit is logged on [screenName], the song paused,
 * and [onFinished] (the stage's completion) gets the session's results: not skipped, the score, the fractions of
 * notes detected and held (0 where the melody had none). The plain layouts leave the end to the song screen's own
 * completion (components.SessionComponents.SongScreen), so they don't call it.
 */
class SessionFlowAction(
    private val viewModel: SongViewModel,
    private val screenName: String,
    private val onFinished: Any,
    private val transposition: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(score: Any?) {
        viewModel.onSongExited(screenName, false)
        viewModel.pausePlayback()
        (onFinished as (Any?, Any?, Any?, Any?) -> Any?)(
            false, score, viewModel.getDetectedNoteFraction().takeUnless { it.isNaN() } ?: 0f,
            viewModel.getLockedNoteFraction().takeUnless { it.isNaN() } ?: 0f,
        )
    }
}
