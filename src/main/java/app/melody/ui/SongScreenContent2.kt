/*
 * Chooses what the song screen shows. When the microphone permission has expired, it shows a
 * prompt whose restart runs the full reset; otherwise it shows the portrait or landscape song
 * composable. Both layouts get the same song data and scroll values plus callbacks built from the
 * view model by type number, so the numbers passed decide what each slot does. The current music
 * position is read from the startX state during composition.
 */
package app.melody.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import components.PermissionApproval
import androidx.compose.runtime.snapshots.SnapshotStateMap as w_2
import app.screens.SongScreenComposables.SongDetails as LandscapeSongScreen
import app.screens.SongScreenComposables.songScreenContent as PortraitSongScreen

/**
 * Song screen content: a restart message when the microphone permission expired,
 * otherwise the portrait or landscape session screen for the current orientation.
 */
@Composable
fun SongScreenContent2(
    layoutState: Modifier,
    songData: SongData?,
    isReady: Boolean,
    songTitle: String,
    canPlaySong: Boolean,
    melodyPointsX: List<Float>,
    scrollOffset: Float,
    visibleWidth: Float,
    verticalScrollOffset: Int,
    melodyPoints: List<*>,
    lyricsPoints: Map<*, *>,
    lineHeight: Float,
    startX: State<Float>,
    endX: w_2<Any?, Any?>,
    songMoments: Float,
    melodyStart: Float,
    songTimeToRealTimeRatio: Float,
    tracks: List<*>,
    currentTrackIndex: Int,
    shouldShowMidiNotesImprovement: Boolean,
    isMicExpired: Boolean,
    showSingerControl: Boolean,
    viewModel: SongViewModel,
    onFinish: (String, Int, Float) -> Unit,
    onFullReset: () -> Unit,
    onExit: () -> Unit,
    onShowMusicControls: () -> Unit,
    configuration: Configuration,
    songId: String,
    pitchShift: Float?,
    highlightedLineIndex: Int,
    trackCount: Int,
    lyricsStartIndex: Int,
) {
    // The layout modifier is passed unchanged to whichever screen is shown.
    val modifier = layoutState

    if (isMicExpired) {
        // No session content is composed in this branch, so the restart button is the only way
        // forward.
        PermissionApproval(
            imageResId = null,
            title = "Microphone permissions expired. Please restart song.",
            onRestart = { onFullReset() }
        )
    } else {


        val orientation = configuration.orientation
        // Any orientation other than portrait, including an undefined one, goes to the landscape
        // layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Reading startX.value during composition ties this composable's recomposition to that
            // state, so a new position redraws the screen.
            val currentMusicPositionSeconds = startX.value
            // Arguments are positional, so their order must match the portrait composable's
            // parameters; swapping two of the same type would still compile. The session start
            // action takes scrollOffset as its start position, not the current music position.
            // PlaybackCallback(1) stores scroll fractions, SongEventHandler(2) seeks, and
            // SongEventHandler(0) handles phrase clicks, which only this layout receives.
            PortraitSongScreen(
                modifier,
                songData,
                onFullReset,
                currentMusicPositionSeconds,
                pitchShift,
                songTitle,
                isReady,
                melodyPointsX,
                scrollOffset,
                visibleWidth,
                verticalScrollOffset,
                melodyPoints,
                highlightedLineIndex,
                lineHeight,
                canPlaySong,
                currentTrackIndex,
                trackCount,
                endX,
                shouldShowMidiNotesImprovement,
                viewModel.SessionStartAction(
                    onFinish,
                    songData,
                    currentTrackIndex,
                    scrollOffset,
                    1
                ),
                app.melody.ui.ViewModelActionRunner(
                    viewModel,
                    "singing_session",
                    onFullReset,
                    2
                ),
                app.melody.ui.ViewModelAction(viewModel, 8),
                viewModel.PlaybackCallback(1),
                app.melody.ui.ViewModelAction(viewModel, 9),
                viewModel.SongEventHandler(2),
                app.melody.ui.ViewModelAction(viewModel, 10),
                app.melody.ui.ViewModelAction(viewModel, 11),
                app.melody.ui.ViewModelAction(viewModel, 0),
                app.melody.ui.ViewModelAction(viewModel, 1),
                viewModel.SingerToggleAction("singing_session", songId),
                showSingerControl,
                viewModel.SongEventHandler(0),
                onShowMusicControls,
                onExit, currentComposer, 0, 0, 0, 0, 0, 0
            )
        }
        else {
            val currentMusicPositionSeconds = startX.value
            // The landscape layout also receives the tracks, lyrics points, song moments, lyrics
            // start index, melody start and song-to-real-time ratio. Its seek and scroll handlers,
            // SongEventHandler(1) and PlaybackCallback(0), run the same code as the portrait ones.
            // It gets no phrase-click handler and no MIDI-notes flag.
            LandscapeSongScreen(
                modifier,
                songData,
                onFullReset,
                currentMusicPositionSeconds,
                pitchShift,
                songTitle,
                isReady,
                melodyPointsX,
                tracks,
                scrollOffset,
                visibleWidth,
                verticalScrollOffset,
                melodyPoints,
                lyricsPoints,
                songMoments,
                lyricsStartIndex,
                melodyStart,
                songTimeToRealTimeRatio,
                highlightedLineIndex,
                lineHeight,
                canPlaySong,
                currentTrackIndex,
                trackCount,
                endX,
                viewModel.SessionStartAction(
                    onFinish,
                    songData,
                    currentTrackIndex,
                    scrollOffset,
                    0
                ),
                viewModel.SongEventHandler(1),
                app.melody.ui.ViewModelAction(viewModel, 2),
                app.melody.ui.ViewModelAction(viewModel, 3),
                app.melody.ui.ViewModelAction(viewModel, 4),
                app.melody.ui.ViewModelAction(viewModel, 5),
                viewModel.PlaybackCallback(0),
                app.melody.ui.ViewModelAction(viewModel, 6),
                app.melody.ui.ViewModelActionRunner(
                    viewModel,
                    "singing_session",
                    onFullReset,
                    1
                ),
                app.melody.ui.ViewModelAction(viewModel, 7),
                viewModel.SingerToggleAction("singing_session", songId),
                showSingerControl,
                onShowMusicControls,
                onExit, currentComposer, 0, 0, 0, 0, 0, 0
            )
        }
    }

}
