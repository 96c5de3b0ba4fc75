/*
 * Coroutine block that forwards a navigation destination held in the flow State to onLoaded and
 * then clears the manage view model's error state. create copies flow, callback and view model
 * onto a new continuation, and invoke casts its first argument to CoroutineScope, builds that copy
 * and runs invokeSuspend with Unit; the body has no suspension point.
 */
package app.profile.ui;

import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel;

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

public final class ManageProfilesCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State flow;
    public final Function1 onLoaded;
    public final ManageProfilesViewModel viewModel;

    public ManageProfilesCollector(State flow, Function1<? super NavigationDestination, Unit> onLoaded, ManageProfilesViewModel manageProfilesViewModel, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.onLoaded = onLoaded;
        this.viewModel = manageProfilesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ManageProfilesCollector(this.flow, this.onLoaded, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ManageProfilesCollector) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before flow is read.
        ResultKt.throwOnFailure(obj);
        NavigationDestination navigationDestination = (NavigationDestination) this.flow.getValue();
        // A null destination skips both the callback and the reset.
        if (navigationDestination != null) {
            this.onLoaded.invoke(navigationDestination);
            // Done after onLoaded, so an exception there leaves the error state untouched.
            this.viewModel.getErrorState().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
