/*
 * Coroutine step that delivers a pending navigation result from sign-in. invoke clones it via
 * create and runs invokeSuspend. That rethrows a failed resume result and reads the destination
 * State. When a destination is present, it passes it with the remember flag to the callback, then
 * clears the view model's navigation event. With no destination it does nothing.
 */
package app.signin;

import com.melnora.simplysingdroid.ui.login.SignInViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.compose.runtime.State;

import app.navigation.NavigationDestination;

public final class SignInStateUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final SignInViewModel $viewModel;
    public final State $stateFlow;
    public final State $rememberFlow;
    public final Function2<? super NavigationDestination, ? super Boolean, Unit> $resultCallback;

    public SignInStateUpdate(State $stateFlow, Function2<? super NavigationDestination, ? super Boolean, Unit> $resultCallback, SignInViewModel $viewModel, State $rememberFlow, Continuation $completion) {
        super(2, $completion);
        this.$stateFlow = $stateFlow;
        this.$resultCallback = $resultCallback;
        this.$viewModel = $viewModel;
        this.$rememberFlow = $rememberFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SignInStateUpdate(this.$stateFlow, this.$resultCallback, this.$viewModel, this.$rememberFlow, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((SignInStateUpdate)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);

        NavigationDestination destination = (NavigationDestination)this.$stateFlow.getValue();
        if (destination != null) {
            // The remember State must hold a non-null Boolean here, since it is cast and unboxed.
            boolean remember = ((Boolean)this.$rememberFlow.getValue()).booleanValue();
            this.$resultCallback.invoke(destination, remember);
            // Set to null only once the callback has run, so the event is cleared after it has
            // been delivered.
            this.$viewModel.getNavigationEvent().setValue(null);
        }

        return Unit.INSTANCE;
    }
}
