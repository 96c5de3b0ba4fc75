/*
 * Detects the start and end of a scroll on a LazyListState from one run to the next. At the end it
 * passes the elapsed seconds and the first visible item index to a callback. The start flag and
 * start time are kept in caller-supplied Compose state, so they survive between runs. Unlike
 * ScrollAnalyticsTracker, this class stores the start time as a boxed Long in plain MutableState
 * and passes the duration unrounded.
 */
package app.compose.content;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ScrollDurationTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public final MutableState isScrolling;
    /**
     * Holds the start time as a Long of epoch milliseconds, written only when a scroll begins.
     */
    public final MutableState scrollStartTime;
    public final Function2 onScrollEnded;

    public ScrollDurationTracker(LazyListState listState, MutableState isScrolling, MutableState scrollStartTime, Function2 onScrollEnded, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.isScrolling = isScrolling;
        this.scrollStartTime = scrollStartTime;
        this.onScrollEnded = onScrollEnded;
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
        LazyListState state = this.listState;
        // The flag check keeps the first start time while the same gesture continues.
        if(state.isScrollInProgress() && !((Boolean)this.isScrolling.getValue()).booleanValue()) {
            this.isScrolling.setValue(true);
            long startTime = System.currentTimeMillis();
            this.scrollStartTime.setValue(new Long(startTime));
        }
        if(!state.isScrollInProgress() && ((Boolean)this.isScrolling.getValue()).booleanValue()) {
            // The long is widened to double so the subtraction below is done in floating point.
            double startMillis = ((Number)this.scrollStartTime.getValue()).longValue();
            // Elapsed scrolling time in seconds
            double seconds = (((double)System.currentTimeMillis()) - startMillis) / 1000.0;
            Object elapsed = new Double(seconds);
            Integer firstVisibleIndex = new Integer(state.getFirstVisibleItemIndex());
            // The callback receives the seconds as a Double and then the index as an Integer, in
            // that order.
            this.onScrollEnded.invoke(elapsed, firstVisibleIndex);
            this.isScrolling.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
