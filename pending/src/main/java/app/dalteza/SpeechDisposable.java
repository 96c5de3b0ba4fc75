package app.dalteza;

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

public final class SpeechDisposable implements v0.k0_2 {
    public final int kind;
    public final SpeechResultViewModel viewModel;

    public SpeechDisposable(SpeechResultViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {

        // Every kind does the same. The player, if any, gets P called and the field is cleared, so
        // a second dispose does nothing.
        switch (kind) {
            case 0:
                b5.i0_2 currentPlayer = this.viewModel.player;
                if (currentPlayer != null) {
                    currentPlayer.P();
                }

                this.viewModel.player = null;
                break;
            default:
                currentPlayer = this.viewModel.player;
                if (currentPlayer != null) {
                    currentPlayer.P();
                }

                this.viewModel.player = null;
        }
    }
}
