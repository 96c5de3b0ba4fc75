/*
 * A suspend lambda, run with a ScrollScope receiver, that moves the list state to a new position
 * in one step without suspending. It does the same steps as LazyMeasureProvider.snapToItem: it
 * passes firstIndex and lastIndex to requestPosition, clears the remembered first-item key,
 * empties the measurer's key-to-item map and resets its previous key map, then requests a
 * remeasure when a Remeasurement is attached. create copies the captured values into a fresh
 * instance for each run, and invoke chains create with invokeSuspend.
 */
package app.lazy;

import a2.Remeasurement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ra.KeyMaps;

import sl.ResultKt;

import wl.Continuation;

import xl.CoroutineSingletons;

import app.dispatch3.ScrollScope;

import yl.SuspendLambda;

public final class MeasureContinuation extends SuspendLambda implements Function2 {
    public final ItemTypeHolder owner;
    public final int firstIndex;
    public final int lastIndex;

    public MeasureContinuation(ItemTypeHolder lazyListState, int firstIndex, int lastIndex, Continuation continuation) {
        super(2, continuation);
        this.owner = lazyListState;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.firstIndex;
        int i2 = this.lastIndex;
        ItemTypeHolder lazyListState = this.owner;
        return new MeasureContinuation(lazyListState, i, i2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The ScrollScope argument is only cast here; the body never reads it.
        return ((MeasureContinuation) create((ScrollScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        ItemTypeHolder lazyListState = this.owner;
        ScrollPosition lazyLayoutScrollDeltaBetweenPasses = lazyListState.scrollPosition;
        int i = this.firstIndex;
        int i2 = this.lastIndex;
        lazyLayoutScrollDeltaBetweenPasses.requestPosition(i, i2);
        lazyLayoutScrollDeltaBetweenPasses.lastKnownFirstItemKey = null;
        LazyListMeasurer lazyListMeasurer = lazyListState.measurer;
        // Both key maps are reset together, so nothing from before the jump is matched by key in
        // the next pass.
        lazyListMeasurer.keyToItem.clear();
        lazyListMeasurer.previousKeyMap = KeyMaps.EMPTY;
        lazyListMeasurer.getClass();
        Remeasurement remeasurement = lazyListState.remeasurement;
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).j();
        }
        // Returning Unit completes the lambda in a single call.
        return Unit.INSTANCE;
    }
}
