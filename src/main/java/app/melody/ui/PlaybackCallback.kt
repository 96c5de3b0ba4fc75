/*
 * Builds a two-argument callback on the song view model, with its behaviour chosen by an integer
 * type. Type 2 reports the end of the melody to analytics with the last moment time and the music
 * position, then completes the song. Type 3 records a score for each moment and marks a score of
 * zero as missed. Every other type stores a scroll fraction.
 */
package app.melody.ui

import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import analytics.DoubleParam
import analytics.AnalyticsEvent

/**
 * Types 0, 1, 4 and every other type except 2 and 3 pass (index, position) to storeScrollFraction.
 */
internal fun SongViewModel.PlaybackCallback(type: Int): (Any?, Any?) -> Unit = { _i, _s ->
    when (type) {
        0 -> {
            val i = (_i as Number).toInt()
            // The arguments swap places on the way in: the second value becomes the float fraction
            // and the first becomes the int index.
            storeScrollFraction((_s as Number).toFloat(), i)
        }
        1 -> {
            val i = (_i as Number).toInt()
            storeScrollFraction((_s as Number).toFloat(), i)
        }
        2 -> {
            // Type 2 takes the last moment time and then the music position. The event is tracked
            // before onSongCompleted runs.
            val lastMomentTime = (_i as Number).toFloat()
            val currentMusicPosition = (_s as Number).toFloat()
            // The two position entries are written into the map returned by eventParams, and that
            // map is then sent with the event.
            val params = eventParams
            params["last_moment_time"] = DoubleParam(lastMomentTime.toDouble())
            params["current_music_position"] = DoubleParam(currentMusicPosition.toDouble())
            analyticsLogger.log(
                AnalyticsEvent(
                    name = "melody_ended",
                    params = params
                )
            )
            onSongCompleted()
        }
        3 -> {
            val i = (_i as Number).toInt()
            // A null score is stored as well. Only an exact 0 adds the index to the missed set,
            // and SongEventHandler type 10 later prunes that set.
            val s = _s as Int?
            if (s == 0) {
                missedMomentIndices.value.add(i)
            }
            momentScores.value.put(i, s)
        }
        4 -> {
            val i = (_i as Number).toInt()
            storeScrollFraction((_s as Number).toFloat(), i)
        }
        else -> {
            val i = (_i as Number).toInt()
            storeScrollFraction((_s as Number).toFloat(), i)
        }
    }
}
