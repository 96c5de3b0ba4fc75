/*
 * Flow collector that ignores each emitted value and refreshes the view model's mockLevelsState
 * from whether the MockLevels cheat is enabled.
 */
package app.journey.nav;

import com.melnora.simplysingdroid.services.cheats.Cheat;
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MockLevelsEmitter implements FlowCollector<Object> {
    public final JourneyViewModel viewModel;

    public MockLevelsEmitter(final JourneyViewModel journeyViewModel) {
        this.viewModel = journeyViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation<? super Unit> continuation) {
        final JourneyViewModel viewModel = this.viewModel;
        // Re-queried on every emission, so the state follows the cheat's current setting rather
        // than the emitted value.
        viewModel.mockLevelsState.setValue(viewModel.cheatsManager.isEnabled(Cheat.MockLevels));
        return Unit.INSTANCE;
    }
}
