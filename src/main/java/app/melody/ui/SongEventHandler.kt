/*
 * Builds a one-argument handler on the song view model, with its action chosen by an integer type;
 * each branch casts the untyped argument to what it needs. Most types push values into the view
 * model's flows: seeking, scroll requests, pitch, errors, highlights and the current moment. Type
 * 3 is the only branch that returns a value, an Int; every other branch ends with Unit.
 */
package app.melody.ui

import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import analytics.DoubleParam
import analytics.IntParam
import notes.NoteParser

internal fun SongViewModel.SongEventHandler(type: Int): (Any?) -> Any = handler@{
    when (type) {
        0 -> {
            val phrase = it as MelodyPhrase
            val params = eventParams
            params["phrase_id"] = IntParam(phrase.id)
            params["phrase_start_time"] = DoubleParam(phrase.startTime.toDouble())
            logButtonEvent(eventName = "phrase_clicked", screenName = "singing_session", parameters = params)
            // A phrase click first seeks the players to the phrase start. It then sets the
            // position flow, the scroll fraction and the hints to that same time, and only then
            // resumes playback.
            val time = phrase.startTime
            seekPlayers(time)
            currentPositionFlow.value = time
            scrollFraction = time
            updateHints(time)
            resumePlayback()
        }
        1 -> seekTo((it as Number).toFloat())
        2 -> seekTo((it as Number).toFloat())
        3 -> {
            // Position of the phrase relative to the current music position: after (1), before (-1) or at it (0)
            val phrase = it as MelodyPhrase
            // A phrase counts as ahead only if it starts at least 0.3 s after the current
            // position. With the position at 10.0, a phrase starting at 10.3 gives 1. One starting
            // at 8.0 and lasting 1.5 ends at 9.5 and gives -1. One starting at 10.1 gives 0.
            return@handler if (phrase.startTime >= currentPositionFlow.value + 0.3) {
                1
            } else if (phrase.durationSeconds + phrase.startTime < currentPositionFlow.value) {
                -1
            } else {
                0
            }
        }
        4 -> {
            songErrorFlow.value = it as String
        }
        5 -> {
            songHighlightsFlow.value = it as List<MelodyPhrase>
        }
        6 -> {
            val melodyMomentList = it as List<MelodyMoment>
            melodyMoments.value = melodyMomentList
            // Moments without a note rank as 0 when finding the highest and as Int.MAX_VALUE when
            // finding the lowest, so the lowest search picks one only when no moment has a note.
            val highestMoment = melodyMomentList.maxByOrNull { moment ->
                if (!moment.note.isNullOrEmpty()) NoteParser.parse(moment.note!!).semitone else 0
            }
            val lowestMoment = melodyMomentList.minByOrNull { moment ->
                if (!moment.note.isNullOrEmpty()) NoteParser.parse(moment.note!!).semitone else Int.MAX_VALUE
            }
            // Frequencies of the lowest and highest notes in the melody
            val lowestNote = NoteParser.parse(lowestMoment?.note ?: "C0")
            val highestNote = NoteParser.parse(highestMoment?.note ?: "C0")
            minNoteFrequency.value = lowestNote.frequency()
            maxNoteFrequency.value = highestNote.frequency()
        }
        7 -> {
            var position = (it as Number).toFloat()
            // A -1 value gets a small random offset of -0.01, 0 or 0.01
            if (position == -1.0f) {
                // (-1..1).random() yields -1, 0 or 1, so -1 becomes -1.01, -1.0 or -0.99. Any
                // other value passes through unchanged.
                position += (-1..1).random().toFloat() / 100
            }
            scrollRequest.value = position
        }
        8 -> {
            val position = (it as Number).toFloat()
            // The scroll fraction, the hints, the current position and the window position all
            // take this same value.
            scrollFraction = position
            updateHints(position)
            currentPositionFlow.value = position
            windowPositionFlow.value = position
        }
        9 -> {
            currentPitch.value = it as Float?
        }
        10 -> {
            val index = (it as Number).toInt()
            currentMomentIndex.value = index
            // Missed indices above the new current index are dropped, and those at or below it are
            // kept.
            val iterator = missedMomentIndices.value.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() > index) {
                    iterator.remove()
                }
            }
        }
        else -> {
            // Any type below 0 or above 10 sets the highlighted index.
            highlightedIndex.value = (it as Number).toInt()
        }
    }
    Unit
}
