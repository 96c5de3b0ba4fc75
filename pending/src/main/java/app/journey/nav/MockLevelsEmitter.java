package app.journey.nav;

import com.melnora.simplysingdroid.services.cheats.Cheat;
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.Unit;

public final class MockLevelsEmitter implements wo.h_2 {
    public final JourneyViewModel viewModel;

    public MockLevelsEmitter(final JourneyViewModel journeyViewModel) {
        this.viewModel = journeyViewModel;
    }

    @Override
    public final Object emit(final Object o, final wl.a_2 continuation) {
        // Each emitted value is ignored; the mock-levels flag is re-read from the cheats manager
        // on every emission.
        final JourneyViewModel viewModel = this.viewModel;
        viewModel.mockLevelsState.j(viewModel.cheatsManager.isEnabled(Cheat.MockLevels.INSTANCE));
        return Unit.a;
    }
}
