package app.sound;

import app.playback.LayoutPass;
import app.playback.Player;

import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel;
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel;
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

import app.compose3.RunActionLambda;
import app.crashlytics.CrashReporter;
import app.session.RememberHelpers;
import app.dalteza.SingingExerciseViewModel;

import app.files.FileHasher;

import app.analytics.AnalyticsEvent;

import app.media.Cancellable;
import app.media.PlayerEventListener;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * One listener class serves six player owners and switches on kind. Target and extra must have the
 * types that case casts to, or the first state change throws ClassCastException.
 */
public final class PlaybackStateListener implements PlayerEventListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public PlaybackStateListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // app.media.PlayerEventListener
    public final void onPlaybackStateChanged(int playbackState) {
        // State 4 is reached when playback has ended.
        switch (this.kind) {
            case 0:
                SuccessSoundPlayer successSoundPlayer = (SuccessSoundPlayer) this.target;
                Function0 onSoundComplete = (Function0) this.extra;
                // Only the ended state triggers cleanup and the callback. Every other state is
                // ignored in this case.
                if (playbackState == 4) {
                    Player soundPlayer = successSoundPlayer.player;
                    if (soundPlayer != null) {
                        soundPlayer.release();
                    }
                    // Clearing the field after release means a later check on this holder finds no
                    // player. onSoundComplete runs only after that.
                    successSoundPlayer.player = null;
                    onSoundComplete.invoke();
                    return;
                }
                return;
            case 1:
                LayoutPass pendingCallbacks = (LayoutPass) this.target;
                StaticLevelViewModel staticLevelViewModel = (StaticLevelViewModel) this.extra;
                // State 3 cancels the pending callbacks, state 4 logs bgm_ended and stops the note
                // detector, and all other states are ignored.
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        staticLevelViewModel.analyticsLogger.log(new AnalyticsEvent("bgm_ended"));
                        staticLevelViewModel.stopNoteDetector();
                        return;
                    }
                    return;
                }
                ((Cancellable) pendingCallbacks).cancel();
                return;
            case 2:
                SingingExerciseViewModel singingExerciseViewModel = (SingingExerciseViewModel) this.target;
                Function0 onInstructionsComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player exercisePlayer = singingExerciseViewModel.exoPlayer;
                    if (exercisePlayer != null) {
                        exercisePlayer.release();
                    }
                    // Advances only while a later instruction exists. With 3 instructions, index 1
                    // moves to 2, and index 2 runs onInstructionsComplete. An empty list gives -1
                    // here, so it completes at once.
                    if (singingExerciseViewModel.currentIndex < singingExerciseViewModel.getInstructions().size() - 1) {
                        singingExerciseViewModel.currentIndex++;
                        singingExerciseViewModel.currentInstructionText.setValue(((Pair) ((List) singingExerciseViewModel.instructions.getValue()).get(singingExerciseViewModel.currentIndex)).getFirst());
                        // The next player is given a wrapper around the same
                        // onInstructionsComplete, so the chain continues through the whole list.
                        singingExerciseViewModel.startPlayer(FileHasher.hash(new File((String) ((Pair) ((List) singingExerciseViewModel.instructions.getValue()).get(singingExerciseViewModel.currentIndex)).getSecond())),
                                new RunActionLambda(onInstructionsComplete, 11));
                    } else {
                        onInstructionsComplete.invoke();
                    }
                    return;
                }
                // Every state other than 4 reaches this point. Each such transition is printed and
                // recorded as a non-fatal exception.
                System.out.println(RememberHelpers.format("%%%%%%%%%% Playback state is: ", playbackState));
                CrashReporter.getInstance().recordException(new Exception(RememberHelpers.format("DalteZaPitchBaseViewModel.startPlayer: Playback state is: ", playbackState)));
                return;
            case 3:
                RangeSelectionViewModel rangeSelectionViewModel = (RangeSelectionViewModel) this.target;
                Function0 onRangeComplete = (Function0) this.extra;
                // The player is released before onRangeComplete runs, and the field keeps its
                // reference.
                if (playbackState == 4) {
                    Player rangePlayer = rangeSelectionViewModel.player;
                    if (rangePlayer != null) {
                        rangePlayer.release();
                    }
                    onRangeComplete.invoke();
                    return;
                }
                return;
            case 4:
                SpeechDetectionViewModel speechDetectionViewModel = (SpeechDetectionViewModel) this.target;
                Function0 onDetectionComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player detectionPlayer = speechDetectionViewModel.player;
                    if (detectionPlayer != null) {
                        detectionPlayer.release();
                    }
                    onDetectionComplete.invoke();
                    return;
                }
                return;
            // Any kind other than 0 to 4 lands here and is cast as a SpeechResultViewModel.
            default:
                SpeechResultViewModel speechResultViewModel = (SpeechResultViewModel) this.target;
                Function0 onResultComplete = (Function0) this.extra;
                if (playbackState == 4) {
                    Player resultPlayer = speechResultViewModel.player;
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
