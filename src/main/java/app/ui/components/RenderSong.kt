package app.ui.components

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import app.game.level.NoteCanvasDrawer
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.render
import app.compose3.MelodyLyricsDrawer
import app.init.LifecycleDisposable
import app.init.screenViewModel
import app.melody.ui.PauseObserver
import app.melody.ui.SessionStartAction
import app.melody.ui.SingerToggleAction
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import notes.NoteParser

private const val SCREEN_NAME = "singing_session"

/**
 * The singing game of `song/{songId}/{isJourney}/{transposition}?initialPosition`: the song's name,
 * play/pause, restart, the current lyric line, the sung pitch against the melody's note on a note
 * lane, and the score. When the melody has been sung to its end, [onFinished] gets the score and the
 * fractions of notes sung and held (the route's caller goes on to `song_result`). Its controls: play/pause,
 * restart, 15 s back and forward, the vocals' volume (50, 100, 0 %). [onExit] leaves the
 * song, [onChangeKey] opens the key selection with (songId, transposition, position). In the playlist
 * player ([inPlaylist]) [onNextSong] and [onPreviousSong] move through the playlist. Bits 4 and 8 to
 * 11 of [defaults] mark the modifier, inPlaylist, the two playlist callbacks and the view model as
 * left to their defaults.
 */
fun renderSong(
    songId: String,
    isJourney: Boolean,
    transposition: Int,
    initialPosition: Float,
    modifier: Modifier?,
    onExit: () -> Unit,
    onFinished: (Int, Float, Float) -> Any?,
    onChangeKey: (String, Int, Float) -> Any?,
    inPlaylist: Boolean,
    onNextSong: (() -> Unit)?,
    onPreviousSong: (() -> Unit)?,
    viewModel: SongViewModel?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(1537201744)
    restartComposer.render {
        val model = viewModel.takeIf { defaults and 0x800 == 0 } ?: screenViewModel<SongViewModel>()
        val songData by model.songDataState.collectAsState()
        val loading by model.loadingState.collectAsState()
        val error by model.songErrorState.collectAsState()
        val playing by model.isPlayingState.collectAsState()
        val position by model.currentPositionState.collectAsState()
        val phrases by model.songHighlightsState.collectAsState()
        val moments by model.melodyMoments.collectAsState()
        val sungPitch by model.scrollRequest.collectAsState()
        val minFrequency by model.minNoteFrequency.collectAsState()
        val maxFrequency by model.maxNoteFrequency.collectAsState()
        val scores by model.momentScores.collectAsState()
        // The moments sung on their note: PlaybackCallback 3 lists those whose offset is 0, a hit in MultiLambda 3.
        val onNote by model.missedMomentIndices.collectAsState()
        val rangeButtonVisible by model.rangeButtonVisibleState.collectAsState()
        val keyState by model.transpositionState.collectAsState()
        val micDenied by model.micPermissionDenied.collectAsState()
        val completed by model.songCompleted.collectAsState()
        val vocalVolume by model.vocalVolumeState.collectAsState()
        val hits = onNote.size
        val score = if (scores.isEmpty()) 0 else hits * 100 / scores.size
        LaunchedEffect(Unit) { model.trackScreen(SCREEN_NAME); SongViewModel.markStarted(model) }
        LaunchedEffect(completed) {
            if (completed) {
                model.songCompleted.value = false
                // An empty note map gives NaN fractions; the results get 0 then.
                onFinished(score, model.getDetectedNoteFraction().takeUnless { it.isNaN() } ?: 0f,
                    model.getLockedNoteFraction().takeUnless { it.isNaN() } ?: 0f)
            }
        }
        val exit = { model.onSongExited(SCREEN_NAME, false); onExit() }
        BackHandler { exit() }
        // The first commit's PauseObserver: when the app goes to the background (not a rotation) the
        // song pauses; LifecycleDisposable removes the observer with the screen.
        val view = LocalView.current
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, model) {
            val observer = LifecycleEventObserver(PauseObserver(view, context, model, 0)::invoke)
            lifecycleOwner.lifecycle.addObserver(observer)
            LifecycleDisposable(lifecycleOwner, observer, 0)
        }
        val playlist = defaults and 0x100 == 0 && inPlaylist
        val melodyNote = moments.firstOrNull { position >= it.startTime && position < it.startTime + it.durationSeconds }?.note
        val sungNote = NoteParser.fromFrequency(sungPitch)
        Column(
            (modifier.takeIf { defaults and 0x10 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(songData?.name ?: songId, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
            Text("Key ${if (keyState > 0) "+" else ""}$keyState", color = ColorPalette.backgroundSecondaryFont)
            when {
                error != null -> Text(error!!, color = ColorPalette.redSecondary)
                loading -> CircularProgressIndicator(color = ColorPalette.lightSecondary)
                else -> {
                    if (micDenied) Text("Microphone permission denied", color = ColorPalette.redSecondary)
                    Lyrics(phrases, position, onNote)
                    Text("Melody: ${melodyNote ?: "-"}   You: ${sungNote?.name() ?: "-"}", color = ColorPalette.backgroundPrimaryFont)
                    Text("Score: $score% ($hits of ${scores.size} notes)", color = ColorPalette.backgroundPrimaryFont)
                    NoteLane(moments, onNote, position, sungPitch, minFrequency, maxFrequency)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!loading && error == null) {
                    Button(onClick = { model.togglePlayback() }) { Text(if (playing) "Pause" else "Play") }
                    Button(onClick = { model.restartSong() }) { Text("Restart") }
                }
                Button(onClick = exit) { Text("Exit") }
            }
            if (!loading && error == null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { model.jumpBack() }) { Text("-15 s") }
                Button(onClick = { model.jumpForward() }) { Text("+15 s") }
                Button(onClick = model.SingerToggleAction(SCREEN_NAME, songId)) { Text("Vocals $vocalVolume%") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // SessionStartAction tracks the key button (pausing the song) and hands on the song, its key and position.
                if (rangeButtonVisible && songData != null && !loading) Button(onClick = model.SessionStartAction(
                    { id, key, at -> onChangeKey(id, key, at) }, songData, keyState, model.scrollFraction, 1
                )) { Text("Change key") }
                val previous = onPreviousSong.takeIf { defaults and 0x400 == 0 }
                val next = onNextSong.takeIf { defaults and 0x200 == 0 }
                if (playlist && previous != null) Button(onClick = previous) { Text("Previous") }
                if (playlist && next != null) Button(onClick = next) { Text("Next") }
            }
        }
    }
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        renderSong(
            songId, isJourney, transposition, initialPosition, modifier, onExit, onFinished, onChangeKey,
            inPlaylist, onNextSong, onPreviousSong, viewModel, c, changed or 1, changed1, defaults
        )
    }
}

/**
 * The phrase being sung at [position] (or the next one), drawn by the first commit's MelodyLyricsDrawer:
 * its moments sung on their note ([hits]) in the highlight colour, those passed without a hit in the
 * secondary colour, those to come in the primary one, long notes underlined as they are sung. The
 * drawing carries the phrase's text for accessibility.
 */
@androidx.compose.runtime.Composable
private fun Lyrics(phrases: List<MelodyPhrase>, position: Float, hits: List<Int>) {
    val measurer = rememberTextMeasurer()
    val phrase = phrases.firstOrNull { position < it.startTime + it.durationSeconds }
    val line = lyricLine(phrases, position)
    val current = phrase?.moments?.lastOrNull { it.startTime <= position }?.absoluteIndex ?: -1
    val style = MaterialTheme.typography.headlineSmall
    val sung = style.copy(color = ColorPalette.highlight)
    val passed = style.copy(color = ColorPalette.backgroundSecondaryFont)
    val coming = style.copy(color = ColorPalette.backgroundPrimaryFont)
    Canvas(Modifier.fillMaxWidth().height(80.dp).semantics { text = AnnotatedString(line) }) {
        if (phrase != null) MelodyLyricsDrawer(phrase, hits, sung, passed, current, coming, measurer, position).invoke(this)
    }
}

/** The lyric of the phrase being sung at [position], or of the next one. */
private fun lyricLine(phrases: List<MelodyPhrase>, position: Float): String {
    val phrase = phrases.firstOrNull { position < it.startTime + it.durationSeconds } ?: return ""
    return phrase.moments.joinToString("") { (it.text ?: "") + if (it.syllabic) "" else " " }.trim()
}

/**
 * The song lane, drawn by the first commit's NoteCanvasDrawer: the melody's notes from two seconds back to
 * four ahead of [position] (a second a quarter of the width, now at a third), pitch upwards around the
 * melody's range, with their lyrics; the moments sung on their note ([hits]) in the accent, those passed
 * grey, those to come light; the sung pitch as a dot with its trail at the current time.
 */
@androidx.compose.runtime.Composable
private fun NoteLane(moments: List<MelodyMoment>, hits: List<Int>, position: Float, sungPitch: Float, minFrequency: Float, maxFrequency: Float) {
    val low = (NoteParser.fromFrequency(minFrequency)?.semitone ?: 36) - 3
    val high = maxOf((NoteParser.fromFrequency(maxFrequency)?.semitone ?: 72) + 3, low + 6)
    val textMeasurer = rememberTextMeasurer()
    val arrowUp = remember(textMeasurer) { textMeasurer.measure("\u25B2", TextStyle(color = ColorPalette.arrowColor)) }
    val arrowDown = remember(textMeasurer) { textMeasurer.measure("\u25BC", TextStyle(color = ColorPalette.arrowColor)) }
    val currentPitch = remember { mutableFloatStateOf(0f) }.apply { floatValue = sungPitch }
    val lastPitch = remember { mutableFloatStateOf(0f) }
    val current = moments.indexOfFirst { it.startTime + it.durationSeconds > position }.let { if (it < 0) moments.size else it }
    Canvas(
        Modifier.fillMaxWidth().height(160.dp).background(ColorPalette.darkSecondary),
        NoteCanvasDrawer(
            high, low, position, ColorPalette.lightSecondary, 0, currentPitch, (low + high) / 2f, 0, listOf(sungPitch),
            lastPitch, moments, hits, current, ColorPalette.neutralGrey, ColorPalette.backgroundSecondaryFont, emptyMap(),
            arrowUp, arrowDown, textMeasurer, 12.sp,
        ),
    )
}
