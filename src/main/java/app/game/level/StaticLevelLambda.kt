/*
 * Routes view-model callbacks by kind and keeps the level's note lines in step with the melody and
 * the singer. Kind 1 turns melody moments into note lines and timing values, and kind 3 marks the
 * lines up to a selected index as passed. Kind 0 stores an error, kind 2 stores a pitch offset,
 * and any other kind scores a sung frequency against the current line. Every rewrite of noteLines
 * happens under viewModel.lock. A sung match fills the current line in small timed steps, and
 * completing a line records progress and selects the next one.
 */
package app.game.level

import app.ui.theme.NoteLineColor
import app.ui.theme.PassedNoteLineColor
import audio.pitch.Note
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.runBlocking
import notes.NoteParser

/** Callback bound to a [StaticLevelViewModel]; [kind] selects what it does with its argument. */
class StaticLevelLambda(
    val viewModel: StaticLevelViewModel,
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            // error: (String) -> Unit
            0 -> viewModel.error.value = value as String

            // pitch offset: (Float) -> Unit
            2 -> handlePitch((value as Number).toFloat())

            // selected line index: (Int) -> Unit
            3 -> {
                val index = (value as Number).toInt()
                viewModel.selectedIndex.value = index
                viewModel.highlightedIndex.value = index
                synchronized(viewModel.lock) {
                    val iterator = viewModel.noteLines.listIterator()
                    while (iterator.hasNext()) {
                        val line = iterator.next()
                        // Recolors every line whose absoluteIndex is at most the selected index;
                        // with index 4, every line with an absoluteIndex up to 4 becomes
                        // PassedNoteLineColor.
                        if (line.absoluteIndex < viewModel.selectedIndex.value + 1) {
                            iterator.set(line.copy(color = PassedNoteLineColor))
                        }
                    }
                }
            }

            // melody moments: (List<MelodyMoment>) -> Unit
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val moments = value as List<MelodyMoment>
                // Sums the blank-text moments before the first one with text. For example, silent
                // moments of 0.5 s and 1.0 s give a width of 1.5, which is later passed to each
                // line as startQuietDuration.
                var leadingDuration = 0f
                for (moment in moments.takeWhile { it.text.isNullOrBlank() }) {
                    leadingDuration += moment.durationSeconds
                }
                viewModel.width = leadingDuration
                // moments from the first to the last one with text
                val drop = moments.dropWhile { it.text.isNullOrBlank() }
                    .dropLastWhile { it.text.isNullOrBlank() }
                viewModel.mutableLines.addAll(drop)
                // Sums the trimmed moments, including blank ones inside the list. An all-blank
                // list leaves xOffset at 0 and adds no lines.
                var totalDuration = 0f
                for (moment in drop) {
                    totalDuration += moment.durationSeconds
                }
                viewModel.xOffset = totalDuration
                // Only moments with text become lines, and such moments need a note, since !!
                // throws otherwise. y scales the frequency between minPitch and maxPitch, so a
                // frequency of 300 with bounds 100 and 500 gives 0.5.
                drop.filter { !it.text.isNullOrBlank() }.forEach { moment ->
                    viewModel.noteLines.add(
                        StaticPitchNoteLine(
                            note = NoteParser.parse(moment.note!!),
                            absoluteIndex = moment.absoluteIndex,
                            momentStartTime = moment.startTime,
                            momentDuration = moment.durationSeconds,
                            totalDuration = viewModel.xOffset,
                            startQuietDuration = viewModel.width,
                            y = (NoteParser.parse(moment.note!!).frequency() - viewModel.minPitch)
                                .div(viewModel.maxPitch - viewModel.minPitch),
                            text = moment.text!!,
                            color = NoteLineColor,
                            syllabic = moment.syllabic,
                        ),
                    )
                }
            }

            // sung frequency: (Float) -> Unit
            else -> handlePitch((value as Number).toFloat())
        }
    }

    /** Sets the pitch offset for kind 2, otherwise fills the current line while the sung note matches it. */
    fun handlePitch(frequency: Float) {
        // Kind 2 shares this method with the sung-frequency kind, so it returns here before any
        // scoring.
        if (kind == 2) { viewModel.pitchOffset = frequency; return }

        if (!viewModel.inProgress.value) return
        val semitone = (NoteParser.fromFrequency(frequency) ?: return).semitone - viewModel.transposition
        val note = Note(semitone)

        // An InterruptedException from the sleeps ends the update silently, keeping whatever fill
        // was last written.
        try {
            val line = viewModel.currentLine ?: return
            // Truncated to whole steps, at least one. For example, a 0.35 s moment gives 3 steps,
            // and a moment under 0.2 s gives one.
            val steps = (line.momentDuration * 10).toInt().coerceAtLeast(1)
            // A pitch within one semitone counts as a match, so target 60 accepts 59 to 61. The
            // else-if below is the exact complement, so every other pitch moves the hint instead.
            if (abs(line.note.semitone - semitone) <= 1) {
                viewModel.message.value = null
                val targetLineId = line.absoluteIndex
                // Each match adds 0.2, so five matches take a line from empty to full.
                // incrementToComplete is true only for the match that crosses 1: it is true from a
                // fill of 0.8, but not from 1.0.
                val targetCumulativePercent = line.fillPercent + 0.2f
                val incrementToComplete = line.fillPercent < 1f && targetCumulativePercent >= 1f
                // The lock is held through every step and its 20 ms sleep, so kind 3 recoloring
                // waits; three steps hold the lock for about 60 ms.
                synchronized(viewModel.lock) {
                    val iterator = viewModel.noteLines.listIterator()
                    var updated = line
                    while (iterator.hasNext()) {
                        // Returning here leaves the line partly filled and skips the progress
                        // update below.
                        if (!viewModel.inProgress.value) return
                        val item = iterator.next()
                        if (item.absoluteIndex == targetLineId) {
                            for (counter in 0 until steps) {
                                if (!viewModel.inProgress.value) return
                                // Reads line rather than the last copy, so every step interpolates
                                // from the same starting fill.
                                val fillPercent = line.fillPercent
                                // For a fill of 0.4, 3 steps and counter 2, this gives
                                // 0.4 + 0.2 × 3 / 3 = 0.6, capped at 1.
                                updated = item.copy(
                                    fillPercent = min((targetCumulativePercent - line.fillPercent) * (counter + 1) / steps + fillPercent, 1f),
                                    isLast = incrementToComplete && counter == steps - 1,
                                )
                                iterator.set(updated)
                                Thread.sleep(20L)
                            }
                            viewModel.currentLine = updated
                        } else {
                            // Clears isLast on every other line, so only the target line can carry
                            // it.
                            iterator.set(item.copy(isLast = false))
                        }
                    }
                }
                if (incrementToComplete) {
                    viewModel.progress.value = targetLineId
                    // runBlocking blocks the calling thread until the emit of true to events
                    // returns, and only then is the next line selected.
                    runBlocking(block = EmitStartSignal(viewModel))
                    viewModel.selectCurrentLine()
                }
            } else if (abs(semitone - line.note.semitone) > 1) {
                // Places the hint at the sung note's frequency plus a random offset from -2 to 2,
                // scaled the same way as the lines' y values.
                val position = note.frequency() + (-2..2).random()
                val minPitch = viewModel.minPitch
                viewModel.message.value = line.copy(
                    y = (position - minPitch) / (viewModel.maxPitch - minPitch),
                )
            }
        } catch (e: InterruptedException) {
        }
    }
}
