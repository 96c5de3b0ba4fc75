package app.feedback.compose;

import com.melnora.simplysingdroid.ui.feedback.NonOptinersPollViewModel;

import app.navigation.NavigationDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sl.q_2;

import v0.i3_2;

/**
 * Coroutine body that, each time it runs, reads the current destination from state and, if one is
 * set, hands it to callback and then clears uiState.
 */
public final class NonOptinersPollCollector extends yl.i_2 implements Function2 {
    public final Function1 callback;
    public final i3_2 state;
    public final NonOptinersPollViewModel viewModel;

    public NonOptinersPollCollector(i3_2 mutableState, Function1 function1, NonOptinersPollViewModel nonOptinersPollViewModel, wl.a_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.callback = function1;
        this.viewModel = nonOptinersPollViewModel;
    }

    /**
     * Each run gets a new instance bound to the same state, callback and view model.
     */
    @Override
    public final wl.a_2 create(Object obj, wl.a_2 continuation) {
        return new NonOptinersPollCollector(this.state, this.callback, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NonOptinersPollCollector) create(coroutineScope, (wl.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xl.a_2 coroutineSingletons = xl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        NavigationDestination navigationDestination = (NavigationDestination) this.state.getValue();
        // Null means nothing to navigate to, so neither the callback nor the clear runs.
        if (navigationDestination != null) {
            this.callback.invoke(navigationDestination);
            NonOptinersPollViewModel nonOptinersPollViewModel = this.viewModel;
            // Clear the pending destination once it has been handled
            nonOptinersPollViewModel.uiState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
