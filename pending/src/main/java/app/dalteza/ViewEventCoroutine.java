package app.dalteza;

import app.melody.ui.SwitchFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewEventCoroutine extends yl.i_2 implements Function2 {
    public final SingingExerciseViewModel owner;

    public ViewEventCoroutine(SingingExerciseViewModel owner, wl.a_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new ViewEventCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance, so one object can be started more than once.
        return ((ViewEventCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        // Plays the completion sound once and finishes without suspending.
        this.owner.shortSoundPlayer.play(SwitchFactory.completionSound);
        return Unit.INSTANCE;
    }
}
