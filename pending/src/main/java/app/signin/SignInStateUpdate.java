package app.signin;

import com.melnora.simplysingdroid.ui.login.SignInViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambda.SuspendLambda;

import result.ResultKt;

import state.MutableState2;

import app.navigation.NavigationDestination;

/**
 * Delivers a pending navigation result with the remember flag to the callback, then resets the
 * view model's navigation event.
 */
public final class SignInStateUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final SignInViewModel $viewModel;
    public final MutableState2 $stateFlow;
    public final MutableState2 $rememberFlow;
    public final Function2<? super NavigationDestination, ? super Boolean, Unit> $resultCallback;

    public SignInStateUpdate(MutableState2 $stateFlow, Function2<? super NavigationDestination, ? super Boolean, Unit> $resultCallback, SignInViewModel $viewModel, MutableState2 $rememberFlow, Continuation $completion) {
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
        // Null means nothing is pending. In that case the callback is not called and the event is
        // left as it is.
        if (destination != null) {
            // Unboxing assumes the remember state always holds a Boolean; a null value throws
            // NullPointerException.
            boolean remember = ((Boolean)this.$rememberFlow.getValue()).booleanValue();
            this.$resultCallback.invoke(destination, remember);
            // Reset only after the callback returns. If the callback throws, the event stays set.
            this.$viewModel.navigationEvent.setValue(null);
        }

        return Unit.INSTANCE;
    }
}
