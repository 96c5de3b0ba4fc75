package app.dalteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateGatedCoroutine extends yl.i_2 implements Function2 {
    public final tb.b_2 source;

    public final SingingExerciseViewModel owner;

    public final v0.i3_2 flag;

    public StateGatedCoroutine(tb.b_2 source, SingingExerciseViewModel owner, v0.i3_2 flag, wl.a_2 completion) {
        super(2, completion);
        this.source = source;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new StateGatedCoroutine(this.source, this.owner, this.flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateGatedCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        // Does nothing unless flag holds true; a null value throws on unboxing.
        if ((Boolean) this.flag.getValue()) {
            // source must be a tb.a_2, or this throws ClassCastException.
            tb.a_2 permissionState = (tb.a_2) this.source;
            if (!com.google.android.gms.internal.measurement.q0.P(permissionState.b())) {
                if (!com.google.android.gms.internal.measurement.q0.J(permissionState.b())) {
                    // Reached only when both q0 checks on b() are false. The owner is told before
                    // c() is called.
                    this.owner.onPermissionRequest();
                    permissionState.c();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
