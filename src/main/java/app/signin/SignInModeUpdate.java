/*
 * Coroutine step that applies the sign-up or sign-in choice to a SignInViewModel. invoke clones it
 * via create and runs invokeSuspend. That rethrows a failed resume result and records the choice
 * in signUp only if none is stored yet. It then always sets the auth mode.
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

public final class SignInModeUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final boolean $isSignUp;
    public final SignInViewModel $viewModel;

    public SignInModeUpdate(SignInViewModel $viewModel, boolean $isSignUp, Continuation $completion) {
        super(2, $completion);
        this.$viewModel = $viewModel;
        this.$isSignUp = $isSignUp;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SignInModeUpdate(this.$viewModel, this.$isSignUp, $completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((SignInModeUpdate)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);

        SignInViewModel viewModel = this.$viewModel;
        boolean defaultValue = this.$isSignUp;
        // Only the first choice sticks in signUp: if it already holds false and $isSignUp is true,
        // it stays false while the mode below still becomes SIGN_UP.
        if (viewModel.signUp == null) {
            viewModel.signUp = defaultValue;
        }

        // true maps to SIGN_UP and false to SIGN_IN; VERIFY_CODE is never set here.
        SignInMode mode = this.$isSignUp?SignInMode.SIGN_UP:SignInMode.SIGN_IN;
        this.$viewModel.getAuthMode().setValue(mode);

        return Unit.INSTANCE;
    }
}
