/*
 * Loads a song's melody into one flat list of moments, marks spans of blank-text moments as
 * highlight ranges, then polls an ExoPlayer to drive highlight progress and score syncing. Call
 * loadMelody before runPlayback, because runPlayback reads moments[0] and highlightRanges.
 * runPlayback loops every 10 ms until isRunning is set to false. Each pass updates the shared
 * position, highlightIndex, currentRange and nextRange. When shouldSyncScore() is true, it
 * replaces updateJob with a new ScoreSyncTask on Dispatchers.IO.
 */
package app.melody.ui

import analytics.AnalyticsLogger
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.files.CachedFileStore
import app.ui.compose2.MultiLambda
import assets.AssetEntry
import assets.AssetManager
import audio.pitch.PitchNoteTracker
import com.melnora.simplysingdroid.model.song.BaseSongData
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.painter.DispatchLambda
import java.io.File

class KaraokeController(
    private val context: Context,
    private val fileLocator: CachedFileStore,
    val assetManager: AssetManager
) {
    /**
     * Every phrase of every section, flattened in order; loadMelody replaces the whole list and
     * stamps each moment's absoluteIndex with its position.
     */
    var moments = mutableListOf<MelodyMoment>()
        private set
    var lastIndex = 0

    /**
     * End time in seconds of the last moment; last() throws NoSuchElementException when moments is
     * empty.
     */
    val totalDuration get() = moments.last().let { it.startTime + it.durationSeconds }

    var melodyDuration: Float? = null

    var activeIndex = -1
        private set
    /**
     * (start, end) pairs in seconds; loadMelody only appends to this list, so a second load adds
     * to the old ranges.
     */
    val highlightRanges = mutableListOf<Pair<Float, Float>>()

    /**
     * While a run of blank moments is open, phraseStart is the run's start and phraseDuration is
     * its end time, not its length.
     */
    var phraseStart: Float? = null
    var phraseDuration: Float = 0f

    var updateJob: Job? = null
        private set

    val errorMessage = "Error downloading required files"

    var position = 0f
    var isRunning = false
    var highlightIndex = 0
    var currentRange = Pair(0f, 0f)
    /**
     * Starts at Float.MAX_VALUE so the first tick cannot pass it and advance the index.
     */
    var nextRange = Pair(Float.MAX_VALUE, Float.MAX_VALUE)

    suspend fun loadMelody(
        melodyData: BaseSongData,
        assetEntry: AssetEntry,
        analyticsLogger: AnalyticsLogger,
        onError: (String) -> Unit,
        onPhrasesLoaded: (List<MelodyPhrase>) -> Unit,
        onMomentsLoaded: (List<MelodyMoment>) -> Unit
    ) {
        // On null the callback gets errorMessage and moments stays as it was.
        val melody = melodyData.getMelody(context, assetEntry, assetManager, fileLocator, analyticsLogger)
        if (melody == null) {
            onError(errorMessage)
            return
        }

        val phrases = melody.sections.flatMap { it.phrases }
        onPhrasesLoaded(phrases)

        // apply mutates and returns the same moment objects, so the phrases already passed to
        // onPhrasesLoaded see the new absoluteIndex too.
        moments = melody.sections.flatMap { it.phrases }.flatMap { it.moments }.mapIndexed { absI, m ->
            m.apply { absoluteIndex = absI }
        }.toMutableList()

        onMomentsLoaded(moments)
        melodyDuration = totalDuration

        var i = 0
        while (i < moments.size) {
            val moment = moments[i]

            // Get timestamps for highlight bar
            if (moment.text?.isBlank() == true) {
                if (phraseStart == null) {
                    phraseStart = moment.startTime
                    phraseDuration = moment.startTime
                }
                phraseDuration += moment.durationSeconds
            } else {
                // A run closes at the first moment whose text is not blank, null text included.
                // Example: blanks at 10.0 (1.5 s) and 11.5 (2.0 s) give an end of 13.5; 13.5 − 10
                // > 2, so (10.0, 13.0) is added. A run still open at the end of the list adds
                // nothing.
                phraseStart?.takeIf { phraseDuration - it > 2.0f }?.let {
                    highlightRanges.add(Pair(it, phraseDuration - 0.5f))
                }
                phraseStart = null
                phraseDuration = 0f
            }

            // Join the syllables of a word and store the whole word on its first moment
            if (moment.syllabic) {
                var word = moment.text
                // Example: "mel" and "o" (syllabic) then "dy" (not) store "melody" on "mel". i
                // stops on "dy", so continue sends that closing moment through the highlight step;
                // the middle syllables skip it. Each syllabic run needs a non-syllabic moment
                // after it.
                while (moments[i].syllabic) {
                    i++
                    word = word + moments[i].text
                }
                moment.fullWord = word
                continue
            }
            i++
        }
    }

    /** A player with the local audio file at [path], prepared but not started. */
    fun preparePlayer(path: String): ExoPlayer {
        val player = ExoPlayer.Builder(context).build()
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
        player.prepare()
        // Playback waits for an explicit play(); runPlayback spins until isPlaying becomes true.
        player.playWhenReady = false
        player.repeatMode = Player.REPEAT_MODE_OFF
        return player
    }

    suspend fun runPlayback(
        player: ExoPlayer?,
        pitchCollector: PitchNoteTracker?,
        shouldSyncScore: () -> Boolean,
        onPositionUpdate: (Float) -> Unit,
        onHighlightProgress: (Float?) -> Unit,
        onScoreSync: (Int) -> Unit,
        onScoreSynced: (Int) -> Unit,
        onLyricUpdate: (Float, Float) -> Unit,
        onMomentScored: (Int, Int?) -> Unit
    ) {
        isRunning = true
        if (pitchCollector != null) {
            moments.size
            // The listener is attached before the null-player check, so it is added even when the
            // method returns at once.
            pitchCollector.pitchDetector.addListener(DispatchLambda(23, pitchCollector))
        }
        if (player == null) {
            return
        }

        while (!player.isPlaying) {
            delay(10)
        }

        // Seeds the collector with the first moment's note, which needs a non-empty moments list.
        pitchCollector?.putNote(0, moments[0].note)

        while (isRunning) {
            if (!player.isPlaying) {
                // dirty is false while paused and true while playing.
                pitchCollector?.dirty = false
                delay(10)
                continue
            }
            pitchCollector?.dirty = true

            // Current position in the song, in seconds
            position = player.currentPosition.toFloat() / 1000

            // Move on to the next highlight range once its start has been passed
            if (highlightRanges.isNotEmpty()) {
                // Advances at most one range per 10 ms tick. On the last range nextRange is (0,
                // 0), but the size check stops any further step.
                if (position > nextRange.first && highlightIndex < highlightRanges.size - 1) {
                    highlightIndex++
                }
                currentRange = highlightRanges[highlightIndex]
                nextRange = if (highlightIndex < highlightRanges.size - 1) {
                    highlightRanges[highlightIndex + 1]
                } else Pair(0f, 0f)
            }

            if (position > currentRange.first &&
                position < currentRange.second)
                // Example: range (10, 13) at position 11.5 gives 1.5 / 3 = 0.5; outside the range,
                // or before any ranges exist, it reports null.
                onHighlightProgress(((position - currentRange.first) / (currentRange.second - currentRange.first)))
            else
                onHighlightProgress(null)

            if (shouldSyncScore()) {
                onPositionUpdate(position)
                val scoreCallback = MultiLambda(onScoreSync, pitchCollector, onMomentScored, this, 3)

                // Cancels the previous tick's job before launching another. GlobalScope makes the
                // new job independent of the caller's scope, so cancelling runPlayback does not
                // cancel it.
                updateJob?.cancel()
                updateJob = GlobalScope.launch(
                    Dispatchers.IO,
                    block = ScoreSyncTask(this, scoreCallback, onScoreSynced, onLyricUpdate)
                )
            }

            // Wait to update the position again
            delay(10)
        }
    }
}
