/*
 * Releases the view model's ExoPlayer when a Compose DisposableEffect is disposed, then clears the
 * view model's reference to it. Both branches of the kind switch do the same work, so kind does
 * not change the outcome.
 */
package app.dalteza;

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

public final class SpeechDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final SpeechResultViewModel viewModel;

    public SpeechDisposable(SpeechResultViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {

        switch (kind) {
            case 0:
                androidx.media3.exoplayer.ExoPlayer currentPlayer = this.viewModel.getPlayer();
                // With no player yet, release is skipped but the reference is still set to null.
                if (currentPlayer != null) {
                    currentPlayer.release();
                }

                this.viewModel.setPlayer(null);
                break;
            default:
                currentPlayer = this.viewModel.getPlayer();
                if (currentPlayer != null) {
                    currentPlayer.release();
                }

                this.viewModel.setPlayer(null);
        }
    }
}
