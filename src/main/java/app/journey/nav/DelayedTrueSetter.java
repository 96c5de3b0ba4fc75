/*
 * Two-step suspend lambda that waits 800 ms and then sets the captured MutableState to true. The
 * label field records progress: 0 means the body has not started, 1 means the delay was entered.
 * If the delay ends in failure, such as cancellation, the resumed result is rethrown and the state
 * is never set.
 */
package app.journey.nav;

import bg.uw.ecvtv;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedTrueSetter extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Only 0 and 1 are valid; the label is set to 1 before delay so that a resume skips the first
     * step.
     */
    public int label;
    public final MutableState state;
    
    public DelayedTrueSetter(final MutableState state, final Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new DelayedTrueSetter(this.state, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DelayedTrueSetter)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any other label is rejected with ecvtv.KlB as the message.
                throw new IllegalStateException(ecvtv.KlB);
            }
            // Resumed after the delay: a failed result is rethrown here, so the state stays
            // unchanged.
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            // Set before calling delay, because a resume re-enters this method and must take the
            // label-1 branch.
            this.label = 1;
            // waits 800 ms before setting the state
            if (DelayKt.delay(800L, this) == c) {
                // The coroutine is parked, and the state is set only when this method is resumed.
                return c;
            }
        }
        // Reached either directly, if delay returned without suspending, or after a successful
        // resume.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
