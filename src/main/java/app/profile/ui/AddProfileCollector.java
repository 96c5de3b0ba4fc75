/*
 * Coroutine block that hands a pending navigation destination from a Compose State to onLoaded and
 * then clears the view model's avatar-name state. create copies the State, callback and view model
 * onto a new continuation, and invoke casts its scope, builds that copy and runs invokeSuspend
 * with Unit, which returns without suspending.
 */
package app.profile.ui;

import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation.NavigationDestination;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AddProfileCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State argument;
    public final Function1 onLoaded;
    public final AddProfileViewModel viewModel;

    public AddProfileCollector(State argument, Function1<? super NavigationDestination, Unit> onLoaded, AddProfileViewModel addProfileViewModel, Continuation continuation) {
        super(2, continuation);
        this.argument = argument;
        this.onLoaded = onLoaded;
        this.viewModel = addProfileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddProfileCollector(this.argument, this.onLoaded, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddProfileCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the State is read.
        ResultKt.throwOnFailure(obj);
        NavigationDestination navigationDestination = (NavigationDestination) this.argument.getValue();
        // On null the block ends with no callback and no reset.
        if (navigationDestination != null) {
            this.onLoaded.invoke(navigationDestination);
            // The reset comes after onLoaded, so if the callback throws, the avatar-name state
            // keeps its value.
            this.viewModel.getAvatarNameState().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
