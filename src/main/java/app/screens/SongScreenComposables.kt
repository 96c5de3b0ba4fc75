package app.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import app.cheats.DropdownMenuLambda
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.game.level.NoteCanvasDrawer
import com.melnora.simplysingdroid.model.melody.MelodyMoment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.compose.render
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import app.melody.ui.FrameContentLambda
import app.melody.ui.FadeTransitionSpec
import app.binder.ButtonState
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.math.log2
import app.compose3.MelodyLyricsDrawer
import app.compose3.MelodyPhraseLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Spacer
import app.init.screenViewModel
import app.melody.ui.SongDetailsContentLambda
import app.melody.ui.SongScreenContent
import app.theme.ColorPalette
import com.melnora.simplysingdroid.model.melody.MelodyPhrase
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import notes.NoteParser

/**
 * The song screen's two layouts, as the first commit's SongScreenContent2 calls them: the portrait
 * one ([songScreenContent], restarted by SongScreenContent) and the landscape one ([SongDetails],
 * restarted by SongDetailsContentLambda). SessionComponents.SongScreen fills their arguments: the song,
 * its title, whether it has loaded, the music's position, the sung pitch, the lowest and highest note
 * frequencies, the vocals' volume, the melody's phrases, the moments hit, the key, the scored moments
 * and the key button's visibility; the callbacks are SongViewModel's own (SessionStartAction for the
 * key, ViewModelActionRunner to close, ViewModelAction for restart and playback, SingerToggleAction
 * for the vocals). Both show the same singing session.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object SongScreenComposables {
    private const val SCREEN_NAME = "singing_session"

    @JvmStatic
    fun songScreenContent(
        modifier: Modifier, songData: SongData?, onBack: () -> Unit, position: Float, pitch: Float?, songTitle: String?,
        isReady: Boolean, noteRange: List<Any?>, scrollOffset: Float, sungPitch: Float, vocalVolume: Int, phrases: List<Any?>,
        hits: Int, lineHeight: Float, keyButtonVisible: Boolean, transposition: Int, noteCount: Int, scores: Map<Any?, Any?>,
        midiNotesImprovement: Boolean, onChangeKey: () -> Unit, onClose: () -> Unit, onDismissError: () -> Any?,
        onScrolled: Function2<*, *, *>, onLandscape: () -> Any?, onSeek: Function1<*, *>, onSeekResume: () -> Any?,
        onRestart: () -> Any?, onPause: () -> Any?, onResume: () -> Any?, onVocals: () -> Unit, showSingerControl: Boolean,
        onPhraseClicked: Function1<*, *>, onShowMusicControls: () -> Unit, onExit: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, defaults: Int, defaults1: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1760285371)
        restartComposer.render {
            val header: @Composable () -> Unit = { SongHeader(songTitle, transposition, keyButtonVisible, onChangeKey) }
            features.SessionScreens.SongLayout(position, sungPitch, isReady, vocalVolume, noteRange, hits, lineHeight, phrases,
                transposition, noteCount, scores, onChangeKey, onClose, onRestart as () -> Unit, onVocals, onSeek,
                onSeekResume as () -> Unit, onPause as () -> Unit, header as Function2<*, *, *>, modifier, showSingerControl, onExit,
                onBack, currentComposer, 0, 0, 0, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(SongScreenContent(
            modifier, songData, onBack, position, pitch, songTitle, isReady, noteRange, scrollOffset, sungPitch, vocalVolume,
            phrases, hits, lineHeight, keyButtonVisible, transposition, noteCount, scores, midiNotesImprovement, onChangeKey,
            onClose, onDismissError as () -> Unit, onScrolled as (SongData, Any) -> Unit, onLandscape as () -> Unit,
            onSeek as (String) -> Unit, onSeekResume as () -> Unit, onRestart as () -> Unit, onPause as () -> Unit,
            onResume as () -> Unit, onVocals, showSingerControl, onPhraseClicked as (Float) -> Unit, onShowMusicControls, onExit,
            changed, changed1, changed2, changed3, defaults, defaults1
        ))
    }

    @JvmStatic
    fun SongDetails(
        modifier: Modifier, songData: SongData?, onBack: () -> Unit, position: Float, pitch: Float?, songTitle: String,
        isReady: Boolean, noteRange: List<*>, tracks: List<*>, scrollOffset: Float, sungPitch: Float, vocalVolume: Int,
        phrases: List<*>, lyricsPoints: Map<*, *>, songMoments: Float, lyricsStartIndex: Int, melodyStart: Float,
        timeRatio: Float, hits: Int, lineHeight: Float, keyButtonVisible: Boolean, transposition: Int, noteCount: Int,
        scores: Map<*, *>, onChangeKey: () -> Unit, onSeek: Function1<*, *>, onSeekResume: () -> Any?, onRestart: () -> Any?,
        onPause: () -> Any?, onResume: () -> Any?, onScrolled: Function2<*, *, *>, onPortrait: () -> Any?,
        onClose: () -> Unit, onDismissError: () -> Any?, onVocals: () -> Unit, showSingerControl: Boolean,
        onShowMusicControls: () -> Unit, onExit: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, defaults: Int, defaults1: Int
    ) {
        val restartComposer = composer.startRestartGroup(1215094370)
        restartComposer.render {
            val header: @Composable () -> Unit = { SongHeader(songTitle, transposition, keyButtonVisible, onChangeKey) }
            features.SessionScreens.SongLayout(position, sungPitch, isReady, vocalVolume, noteRange, hits, lineHeight, phrases,
                transposition, noteCount, scores, onChangeKey, onClose, onRestart as () -> Unit, onVocals, onSeek,
                onSeekResume as () -> Unit, onPause as () -> Unit, header as Function2<*, *, *>, modifier, showSingerControl, onExit,
                onBack, currentComposer, 0, 0, 0, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(SongDetailsContentLambda(
            modifier, songData, onBack, position, pitch, songTitle, isReady, noteRange, tracks, scrollOffset, sungPitch,
            vocalVolume, phrases, lyricsPoints, songMoments, lyricsStartIndex, melodyStart, timeRatio, hits, lineHeight,
            keyButtonVisible, transposition, noteCount, scores, onChangeKey, onSeek, onSeekResume as () -> Unit,
            onRestart as () -> Unit, onPause as () -> Unit, onResume as () -> Unit, onScrolled, onPortrait as () -> Unit,
            onClose, onDismissError as () -> Unit, onVocals, showSingerControl, onShowMusicControls, onExit,
            changed, changed1, changed2, changed3, defaults, defaults1
        ))
    }

    /**
     * The body of features.SessionScreens.SongLayout: its [header] (the song's name, key and key button),
     * then (once loaded) the current lyric line, the melody's note against the sung one, the score ([hits]
     * of [noteCount] moments), the pitch bars, the note lane and the position slider; play/pause, restart
     * and close; 15 s back and forward and the vocals' volume. Playback and the jumps are the screen's
     * SongViewModel's.
     */
    @Composable
    internal fun SongSession(
        modifier: Modifier, header: @Composable () -> Unit, isReady: Boolean, position: Float, sungPitch: Float,
        noteRange: List<*>, phrases: List<*>, hits: Int, noteCount: Int, vocalVolume: Int,
        onClose: () -> Unit, onRestart: () -> Any?, onVocals: () -> Unit, showSingerControl: Boolean,
        onSeek: Function1<*, *>, onSeekResume: () -> Any?, onPause: () -> Unit
    ) {
        val model = screenViewModel<SongViewModel>()
        val playing by model.isPlayingState.collectAsState()
        // The moments sung on their note: PlaybackCallback 3 lists those whose offset is 0, a hit in MultiLambda 3.
        val onNote by model.missedMomentIndices.collectAsState()
        val melodyPhrases = phrases as List<MelodyPhrase>
        val moments = melodyPhrases.flatMap { it.moments }
        val score = if (noteCount == 0) 0 else hits * 100 / noteCount
        val melodyNote = moments.firstOrNull { position >= it.startTime && position < it.startTime + it.durationSeconds }?.note
        val sungNote = NoteParser.fromFrequency(sungPitch)
        Column(
            modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            header()
            if (!isReady) CircularProgressIndicator(color = ColorPalette.lightSecondary) else {
                Lyrics(melodyPhrases, position, onNote)
                Text("Melody: ${melodyNote ?: "-"}   You: ${sungNote?.name() ?: "-"}", color = ColorPalette.backgroundPrimaryFont)
                // The score and the sung pitch within the melody's notes, and how far it is off the melody's note; the song
                // screen's playback (ViewModelAction's toggle, restart and resume, the pause, the close) handed on.
                app.ui2.ScreenComposables.songControlsContent(ButtonState(sungPitch, noteRange[0] as Float..noteRange[1] as Float),
                    playing, false, hits, noteCount, true, true, false, { model.togglePlayback() }, { onRestart() }, onClose,
                    { model.resumePlayback() }, onPause, { onRestart() }, Modifier, currentComposer, 0, 0, 0)
                if (melodyNote != null && sungPitch > 0f) screens.ScreenComposables.offsetBar(12 * log2(sungPitch / NoteParser.parse(melodyNote).frequency()), 6f, currentComposer, 0)
                NoteLane(moments, onNote, position, sungPitch, noteRange[0] as Float, noteRange[1] as Float)
                // The song's position: a drag pauses the song (ViewModelAction 0 or 4) and seeks there (SongEventHandler 2 or 1),
                // letting go plays on from there (ViewModelAction 10 or 2); 15 s back and forward; the vocals' volume.
                val duration = moments.lastOrNull()?.let { it.startTime + it.durationSeconds } ?: 0f
                if (duration > 0f) app.ui2.ScreenComposables.playbackControlsContent(ButtonState(position, 0f..duration), playing,
                    vocalVolume, 15, { onSeekResume() }, onPause, { model.jumpForward() }, { model.jumpBack() }, {}, {},
                    onSeek as Function1<Any?, Unit>, Modifier.fillMaxWidth(), 20f, 10f, showSingerControl, onVocals, onClose,
                    currentComposer, 0, 0, 0)
            }
            // The controls once loaded (FrameContentLambda's ContentBlock): play or pause, restart (ViewModelAction 11
            // or 3) and close (ViewModelActionRunner); before, its FallbackBlock's close; they fade (FadeTransitionSpec).
            AnimatedContent(isReady, transitionSpec = FadeTransitionSpec.Instance as AnimatedContentTransitionScope<Boolean>.() -> ContentTransform, label = "controls", content = FrameContentLambda(
                0, { onRestart() }, 0, { model.togglePlayback() }, onClose, playing, false, true, true, 0, 0, { onRestart() }, onClose
            ) as @Composable AnimatedContentScope.(Boolean) -> Unit)
            // The game's pause menu (DropdownMenuLambda 1 and its other kind): the pause image while it plays, then
            // RESTART (as the controls' restart) and CONTINUE.
            if (isReady) PauseMenu(playing, { model.togglePlayback() }, { onRestart() })
        }
    }

    /** A button labelled [label] that runs [onClick] (the session's key button); restarted by app/lazy/ComposableSlotLambda. */
    @JvmStatic
    fun IconLabelButton(label: String, onClick: Function0<Unit>, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-2040108627)
        restartComposer.render { Button(onClick = onClick) { Text(label) } }
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(label, onClick, changed, defaults))
    }

    /**
     * The song's name and key, and its key button: SessionStartAction tracks the key button (pausing the song)
     * and hands on the song, its key and position.
     */
    @Composable
    internal fun SongHeader(songTitle: String?, transposition: Int, keyButtonVisible: Boolean, onChangeKey: () -> Unit) {
        Text(songTitle ?: "", style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        Text("Key ${if (transposition > 0) "+" else ""}$transposition", color = ColorPalette.backgroundSecondaryFont)
        if (keyButtonVisible) IconLabelButton("Change key", onChangeKey, currentComposer, 0, 0)
    }

    /** The pause image over the game while [playing], else RESTART and CONTINUE ([onToggle] pauses and continues). */
    @Composable
    private fun PauseMenu(playing: Boolean, onToggle: () -> Unit, onRestart: () -> Unit) {
        Box(Modifier.fillMaxWidth()) {
            AnimatedVisibility(playing, content = DropdownMenuLambda(this, onToggle, 0, 1) as @Composable AnimatedVisibilityScope.() -> Unit)
            AnimatedVisibility(!playing, Modifier.align(Alignment.Center),
                content = DropdownMenuLambda(onRestart, onToggle, 0, 2) as @Composable AnimatedVisibilityScope.() -> Unit)
        }
    }

    /**
     * The phrase being sung at [position] (or the next one), as [melodyPhrase] draws it: its moments
     * sung on their note ([hits]) in the highlight colour, those passed without a hit in the
     * secondary colour, those to come in the primary one.
     */
    @Composable
    private fun Lyrics(phrases: List<MelodyPhrase>, position: Float, hits: List<Int>) {
        val phrase = phrases.firstOrNull { position < it.startTime + it.durationSeconds }
        if (phrase == null) {
            Spacer(Modifier.fillMaxWidth().height(80.dp))
            return
        }
        val current = phrase.moments.lastOrNull { it.startTime <= position }?.absoluteIndex ?: -1
        melodyPhrase(
            phrase, current, position, hits, Modifier.fillMaxWidth().height(80.dp),
            ColorPalette.backgroundPrimary.value.toLong(), ColorPalette.lightSecondary.value.toLong(),
            ColorPalette.backgroundPrimaryFont.value.toLong(), ColorPalette.highlight.value.toLong(),
            ColorPalette.highlight.value.toLong(), ColorPalette.backgroundSecondaryFont.value.toLong(),
            true, { _: Any? -> }, currentComposer, 0, 0, 0
        )
    }

    /**
     * One phrase of the melody drawn by the first commit's MelodyLyricsDrawer at [lineSpacing] (the
     * music's position): the moments in [notes] (those sung on their note) in [highlightColor], the
     * others passed before [lineIndex] (the current moment) in [dimColor], those to come in
     * [textColor], long notes underlined as they are sung; the drawing carries the phrase's text for
     * accessibility. Colours come as Compose's packed values; [bgColor], [noteColor],
     * [activeColor] and [onLineClick] are not read. Restarted by app/compose3/MelodyPhraseLambda.
     */
    @JvmStatic
    fun melodyPhrase(
        phrase: MelodyPhrase, lineIndex: Int, lineSpacing: Float, notes: List<*>, listState: Modifier, bgColor: Long,
        noteColor: Long, textColor: Long, highlightColor: Long, activeColor: Long, dimColor: Long, showLyrics: Boolean,
        onLineClick: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, defaultFlags: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1283746610)
        restartComposer.render {
            val measurer = rememberTextMeasurer()
            val line = phrase.moments.joinToString("") { (it.text ?: "") + if (it.syllabic) "" else " " }.trim()
            val style = MaterialTheme.typography.headlineSmall
            val sung = style.copy(color = Color(highlightColor.toULong()))
            val passed = style.copy(color = Color(dimColor.toULong()))
            val coming = style.copy(color = Color(textColor.toULong()))
            Canvas(listState.semantics { text = AnnotatedString(line) }) {
                if (showLyrics) MelodyLyricsDrawer(phrase, notes as List<Any?>, sung, passed, lineIndex, coming, measurer, lineSpacing).invoke(this)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(MelodyPhraseLambda(
            phrase, lineIndex, lineSpacing, notes, listState, bgColor, noteColor, textColor, highlightColor, activeColor,
            dimColor, showLyrics, onLineClick, changed, changed1, defaultFlags
        ))
    }

    /**
     * The song lane, drawn by the first commit's NoteCanvasDrawer: the melody's notes from two seconds back to
     * four ahead of [position] (a second a quarter of the width, now at a third), pitch upwards around the
     * melody's range, with their lyrics; the moments sung on their note ([hits]) in the accent, those passed
     * grey, those to come light; the sung pitch as a dot with its trail at the current time.
     */
    @Composable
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
}
