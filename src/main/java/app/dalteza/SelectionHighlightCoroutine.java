/*
 * Sets the list entry at the index held by a Compose State to 1.0f, unless that index is -1. The
 * State and the list are captured at construction and reused by create, and invoke runs the body
 * once without suspending.
 */
package app.dalteza;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHighlightCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State state;

    public final androidx.compose.runtime.snapshots.SnapshotStateList items;

    public SelectionHighlightCoroutine(androidx.compose.runtime.State state, androidx.compose.runtime.snapshots.SnapshotStateList items, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.items = items;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SelectionHighlightCoroutine(this.state, this.items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionHighlightCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // An index of -1 leaves the list unchanged. Any other index, such as 3, replaces items[3]
        // with 1.0f, and an index outside the list's bounds makes set throw
        // IndexOutOfBoundsException.
        if (((Number) this.state.getValue()).intValue() != -1) {
            this.items.set(((Number) this.state.getValue()).intValue(), new Float(1.0F));
        }

        return Unit.INSTANCE;
    }
}
