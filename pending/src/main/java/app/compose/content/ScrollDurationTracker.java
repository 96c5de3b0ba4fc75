package app.compose.content;

import app.lazy.f0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import v0.d1_2;

/**
 * Coroutine body that pairs one scroll start with one scroll end by comparing the list state's c()
 * flag with isScrolling, then reports the duration to onScrollEnded.
 */
public final class ScrollDurationTracker extends SuspendLambda implements Function2 {
    public final f0_2 listState;
    public final d1_2 isScrolling;
    public final d1_2 scrollStartTime;
    public final Function2 onScrollEnded;

    public ScrollDurationTracker(f0_2 listState, d1_2 isScrolling, d1_2 scrollStartTime, Function2 onScrollEnded, Continuation continuation) {
        this.listState = listState;
        this.isScrolling = isScrolling;
        this.scrollStartTime = scrollStartTime;
        this.onScrollEnded = onScrollEnded;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollDurationTracker(this.listState, this.isScrolling, this.scrollStartTime, this.onScrollEnded, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollDurationTracker)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        f0_2 state = this.listState;
        // Only a run that sees c() true while isScrolling is false records a start time. Later
        // runs during the same scroll keep the first start time.
        if(state.c() && !((Boolean)this.isScrolling.getValue()).booleanValue()) {
            this.isScrolling.setValue(true);
            long startTime = System.currentTimeMillis();
            this.scrollStartTime.setValue(new Long(startTime));
        }
        // This branch and the one above test c() in opposite senses, so at most one fires per run.
        if(!state.c() && ((Boolean)this.isScrolling.getValue()).booleanValue()) {
            double startMillis = ((Number)this.scrollStartTime.getValue()).longValue();
            // Elapsed scrolling time in seconds
            double seconds = (((double)System.currentTimeMillis()) - startMillis) / 1000.0;
            Object elapsed = new Double(seconds);
            Integer firstVisibleIndex = new Integer(state.i());
            this.onScrollEnded.invoke(elapsed, firstVisibleIndex);
            // The reset comes after the callback, so the next start records a fresh time.
            this.isScrolling.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
