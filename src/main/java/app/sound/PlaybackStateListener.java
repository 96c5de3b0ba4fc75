/*
 * A single Player.Listener class serves several screens, and kind chooses which target and
 * callback it casts to and how it reacts. For kinds 0, 3, 4 and any other value, reaching the
 * ended state releases the target's player and then runs the Function0 passed as extra; kind 0
 * also clears the stored player. Kind 1 starts a background-music ExoPlayer once it is ready and,
 * when it ends, logs an analytics event and stops note detection. Kind 2 plays a list of
 * instruction clips one after another and runs the callback after the last one.
 */
package app.sound;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel;
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

import app.compose3.RunActionLambda;
import app.dalteza.SingingExerciseViewModel;

import analytics.AnalyticsEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

public final class PlaybackStateListener implements Player.Listener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Which types target and extra must have depends on kind, and they are cast on every callback.
     * A pair that does not match the kind throws ClassCastException on the first state change.
     */
    public PlaybackStateListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        // State 4 is reached when playback has ended.
        switch (this.kind) {
            // Plays a success sound; target is the SuccessSoundPlayer and extra the completion
            // callback.
            case 0:
                SuccessSoundPlayer successSoundPlayer = (SuccessSoundPlayer) this.target;
                Function0 onSoundComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player soundPlayer = successSoundPlayer.player;
                    if (soundPlayer != null) {
                        soundPlayer.release();
                    }
                    // Clearing the field leaves successSoundPlayer with no reference to the
                    // released player.
                    successSoundPlayer.player = null;
                    // The callback runs only after the player has been released.
                    onSoundComplete.invoke();
                    return;
                }
                return;
            // target is the ExoPlayer itself and extra the view model that owns it.
            case 1:
                ExoPlayer bgmPlayer = (ExoPlayer) this.target;
                StaticLevelViewModel staticLevelViewModel = (StaticLevelViewModel) this.extra;
                // State 3 starts the prepared background track, state 4 logs bgm_ended and stops
                // the note detector, and all other states are ignored.
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        staticLevelViewModel.getAnalyticsLogger().log(new AnalyticsEvent("bgm_ended", MapsKt.emptyMap()));
                        staticLevelViewModel.stopNoteDetector();
                        return;
                    }
                    return;
                }
                // Called on each change into the ready state, so if the player returns to ready
                // later, for example after buffering, play is called again.
                bgmPlayer.play();
                return;
            // Chains instruction clips; target is the view model and extra the callback to run
            // after the last clip.
            case 2:
                SingingExerciseViewModel singingExerciseViewModel = (SingingExerciseViewModel) this.target;
                Function0 onInstructionsComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player exercisePlayer = singingExerciseViewModel.getExoPlayer();
                    if (exercisePlayer != null) {
                        // The finished clip's player is released before the next clip starts.
                        exercisePlayer.release();
                    }
                    // Advances while the index is below the last position: with 3 instructions and
                    // index 1, 1 < 2, so the index becomes 2 and that clip plays; with index 2 the
                    // callback runs instead.
                    if (singingExerciseViewModel.getInstructionPlayingIndex() < singingExerciseViewModel.getInstructions().size() - 1) {
                        singingExerciseViewModel.setInstructionPlayingIndex(singingExerciseViewModel.getInstructionPlayingIndex() + 1);
                        // Each instruction is a Pair whose first part is the text to show and
                        // whose second part is a file path.
                        singingExerciseViewModel.getCurrentInstructionText().setValue(((Pair) ((List) singingExerciseViewModel.instructions.getValue()).get(singingExerciseViewModel.getInstructionPlayingIndex())).getFirst());
                        // Only the base file name is passed on, so a path 'a/intro.mp3' becomes
                        // 'intro'. The callback is handed on, wrapped in a RunActionLambda, with
                        // the next playback.
                        singingExerciseViewModel.playRawResource(FilesKt.getNameWithoutExtension(new File((String) ((Pair) ((List) singingExerciseViewModel.instructions.getValue()).get(singingExerciseViewModel.getInstructionPlayingIndex())).getSecond())),
                                new RunActionLambda(onInstructionsComplete, 11));
                    } else {
                        // Reached after the last clip, and at once when the list has zero or one
                        // entry.
                        onInstructionsComplete.invoke();
                    }
                    return;
                }
                // Every state other than ended comes here, including idle, buffering and ready.
                // Each one is printed and recorded in Crashlytics as a non-fatal exception.
                System.out.println("%%%%%%%%%% Playback state is: " + playbackState);
                FirebaseCrashlytics.getInstance().recordException(new Exception("DalteZaPitchBaseViewModel.startPlayer: Playback state is: " + playbackState));
                return;
            // Same ended handling as kind 0, but the view model's player reference is left in
            // place after release.
            case 3:
                RangeSelectionViewModel rangeSelectionViewModel = (RangeSelectionViewModel) this.target;
                Function0 onRangeComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player rangePlayer = rangeSelectionViewModel.getPlayer();
                    if (rangePlayer != null) {
                        rangePlayer.release();
                    }
                    onRangeComplete.invoke();
                    return;
                }
                return;
            // Same handling as kind 3, for the speech detection view model.
            case 4:
                SpeechDetectionViewModel speechDetectionViewModel = (SpeechDetectionViewModel) this.target;
                Function0 onDetectionComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player detectionPlayer = speechDetectionViewModel.getPlayer();
                    if (detectionPlayer != null) {
                        detectionPlayer.release();
                    }
                    onDetectionComplete.invoke();
                    return;
                }
                return;
            // Any kind other than 0 to 4 falls through to here and is treated as a speech-result
            // listener.
            default:
                SpeechResultViewModel speechResultViewModel = (SpeechResultViewModel) this.target;
                Function0 onResultComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player resultPlayer = speechResultViewModel.getPlayer();
                    if (resultPlayer != null) {
                        resultPlayer.release();
                    }
                    onResultComplete.invoke();
                    return;
                }
                return;
        }
    }
}
