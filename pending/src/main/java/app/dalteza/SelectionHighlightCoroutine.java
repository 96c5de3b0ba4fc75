package app.dalteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHighlightCoroutine extends yl.i_2 implements Function2 {
    public final v0.i3_2 state;

    public final f1.t_2 items;

    public SelectionHighlightCoroutine(v0.i3_2 state, f1.t_2 items, wl.a_2 completion) {
        super(2, completion);
        this.state = state;
        this.items = items;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new SelectionHighlightCoroutine(this.state, this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionHighlightCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        // -1 leaves items untouched. Any other value is used as an index and set to 1.0F, so it
        // must be valid for items.
        if (((Number) this.state.getValue()).intValue() != -1) {
            this.items.set(((Number) this.state.getValue()).intValue(), new Float(1.0F));
        }

        return Unit.INSTANCE;
    }
}
