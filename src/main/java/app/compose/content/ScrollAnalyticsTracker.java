/*
 * Compares the list's scroll activity with a remembered flag on each run to find the start and end
 * of a scroll gesture. When a gesture ends, it logs a scrolling_ended analytics event through the
 * library view model. The flag and start time live in caller-supplied Compose state, so they
 * persist between runs. A gesture is measured only if one run sees it in progress and a later run
 * sees it stopped.
 */
package app.compose.content;

import com.melnora.simplysingdroid.ui.library.LibraryViewModel;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsEvent;
import analytics.DoubleParam;
import analytics.IntParam;
import analytics.StringParam;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class ScrollAnalyticsTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    /**
     * True from the run that sees scrolling begin until the run that reports its end.
     */
    public final MutableState isScrolling;
    public final MutableLongState scrollStartTime;
    public final LibraryViewModel viewModel;

    public ScrollAnalyticsTracker(LazyListState listState, MutableState isScrolling, MutableLongState scrollStartTime, LibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.listState = listState;
        this.isScrolling = isScrolling;
        this.scrollStartTime = scrollStartTime;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollAnalyticsTracker(this.listState, this.isScrolling, this.scrollStartTime, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollAnalyticsTracker)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LazyListState state = this.listState;
        // Records the start only on the first run that sees scrolling, so repeated runs during one
        // gesture keep the original time.
        if(state.isScrollInProgress() && !((Boolean)this.isScrolling.getValue()).booleanValue()) {
            this.isScrolling.setValue(true);
            long startTime = System.currentTimeMillis();
            this.scrollStartTime.setLongValue(startTime);
        }
        if(!state.isScrollInProgress() && ((Boolean)this.isScrolling.getValue()).booleanValue()) {
            double startMillis = this.scrollStartTime.getLongValue();
            // Example: a start of 10000 ms and a current time of 12345 ms give 2.345 seconds.
            double seconds = (((double)System.currentTimeMillis()) - startMillis) / 1000.0;
            int firstVisibleIndex = state.getFirstVisibleItemIndex();
            // Duration is reported in seconds, rounded down to two decimals
            AnalyticsEvent event = new AnalyticsEvent("scrolling_ended", MapsKt.hashMapOf(new Pair[]{new Pair("view_name", new StringParam(this.viewModel.screenName)), new Pair("duration", new DoubleParam(Math.floor(seconds * 100.0) / 100.0)), new Pair("first_visible_item_index", new IntParam(firstVisibleIndex))}));
            this.viewModel.getAnalyticsLogger().log(event);
            // Clearing the flag lets the next gesture record a new start time.
            this.isScrolling.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
