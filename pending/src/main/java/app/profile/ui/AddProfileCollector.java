package app.profile.ui;

import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.navigation.NavigationDestination;
import sl.q_2;
import to.h0_2;
import v0.i3_2;
import yl.i_2;

/**
 * Each run reads the current value of argument once. If it holds a destination, that destination
 * goes to onLoaded and then avatarNameState.j(null) is called. If it is null, the run does
 * nothing.
 */
public final class AddProfileCollector extends i_2 implements Function2 {

    public final i3_2 argument;
    public final Function1 onLoaded;
    public final AddProfileViewModel viewModel;

    public AddProfileCollector(i3_2 argument, Function1<? super NavigationDestination, Unit> onLoaded, AddProfileViewModel addProfileViewModel, wl.a_2 continuation) {
        super(2, continuation);
        this.argument = argument;
        this.onLoaded = onLoaded;
        this.viewModel = addProfileViewModel;
    }

    @Override
    public final wl.a_2 create(Object obj, wl.a_2 continuation) {
        return new AddProfileCollector(this.argument, this.onLoaded, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be an h0_2 or the cast throws. Each call gets a fresh instance,
        // so runs never share state.
        return ((AddProfileCollector) create((h0_2) obj, (wl.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xl.a_2 suspended = xl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        NavigationDestination navigationDestination = (NavigationDestination) this.argument.getValue();
        if (navigationDestination != null) {
            this.onLoaded.invoke(navigationDestination);
            // This runs only after onLoaded has returned normally. If onLoaded throws, it is
            // skipped.
            this.viewModel.avatarNameState.j(null);
        }
        return Unit.INSTANCE;
    }
}
