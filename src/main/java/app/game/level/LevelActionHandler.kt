package app.game.level

import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import app.theme.ColorPalette
import theme.defaultNoteColor

class LevelActionHandler(
    private val viewModel: StaticLevelViewModel,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes: 0 pause, 1 restart, 2 listen; any other value restarts via playRestart.
        when (action) {
            0 -> pauseResume()
            1 -> restartLevel()
            2 -> listenToLevel()
            else -> playRestart()
        }
    }

    private fun pauseResume() {
        val lvl = viewModel
        lvl.pause()
    }

    private fun restartLevel() {
        val lvl = viewModel
        lvl.screenName.let { lvl.trackButton("play", it) }
        lvl.isPaused.value = false
        if (lvl.retryEnabled.value) {
            lvl.reset()
        } else {
            lvl.resume()
        }
    }

    private fun listenToLevel() {
        val lvl = viewModel
        lvl.screenName.let { lvl.trackButton("listen", it) }
        // Saved before progress becomes -1; reversing these lines would save -1.
        lvl.savedIndex = lvl.progress.value.toInt()
        lvl.progress.value = -1
        lvl.isPaused.value = false
        lvl.songPlayer?.seekTo(0L)
        lvl.resume()
        // After resume, which gives back the state from before a pause: listening sings nothing.
        lvl.inProgress.value = false
    }

    private fun playRestart() {
        val lvl = viewModel
        lvl.screenName.let { lvl.trackButton("restart", it) }
        // Lines are replaced under the view model's lock; color and fill are reset, so no line stays
        // completed.
        synchronized(lvl) {
            val iter: MutableListIterator<StaticPitchNoteLine> = lvl.noteLines.listIterator()
            while (iter.hasNext()) {
                val old = iter.next()
                val new = old.copy(color = defaultNoteColor, fillPercent = 0f)
                iter.set(new)
            }
        }
        lvl.progress.value = -1
        // With every line unfinished, singing starts again at the first line, as playback does.
        lvl.currentLine = lvl.noteLines.firstOrNull { !it.completed }
        lvl.currentLine?.note
        lvl.isPaused.value = false
        lvl.songPlayer?.seekTo(0L)
        lvl.resume()
    }
}
