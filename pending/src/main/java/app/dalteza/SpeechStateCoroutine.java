/*
 * Pushes a fixed enabled flag into a SpeechResultViewModel when run. The flag and view model are
 * captured at construction. create copies both into a new instance for the given completion, and
 * invoke runs that copy's invokeSuspend, which calls setEnabled once and returns Unit without
 * suspending.
 */
package app.dalteza;

import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpeechStateCoroutine extends yl.i_2 implements Function2 {
    public final SpeechResultViewModel viewModel;

    public final boolean enabled;

    public SpeechStateCoroutine(SpeechResultViewModel viewModel, boolean enabled, wl.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new SpeechStateCoroutine(this.viewModel, this.enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SpeechStateCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        // The value is the one captured at construction, not one read at run time.
        this.viewModel.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
