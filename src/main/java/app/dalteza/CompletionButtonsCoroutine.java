/*
 * Marks a singing exercise as finished and announces it. When run, it sets the owner's error flag
 * and starts a separate coroutine in the view model's scope that plays the completion sound. It
 * then logs a completion_buttons_appear analytics event tagged with the screen name and session
 * id, and finally sets the correct flag. create and invoke rebuild an instance around the same
 * owner before running the body.
 */
package app.dalteza;

import analytics.AnalyticsEvent;
import analytics.StringParam;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletionButtonsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SingingExerciseViewModel owner;

    public CompletionButtonsCoroutine(SingingExerciseViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new CompletionButtonsCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompletionButtonsCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is changed.
        kotlin.ResultKt.throwOnFailure(value);
        this.owner.isError().setValue(true);
        // launch returns without waiting, so the sound runs concurrently with the logging below.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewEventCoroutine(this.owner, null));
        String viewName = this.owner.getScreenName();
        Pair viewNamePair = new Pair( "view_name", new StringParam(viewName));
        String sessionId = PitchViewModel.Companion.getSessionId();

        HashMap params = kotlin.collections.MapsKt.hashMapOf(viewNamePair, new Pair<>("session_id", new StringParam(sessionId)));
        this.owner.getAnalyticsLogger().logEvent(new AnalyticsEvent("completion_buttons_appear", params));
        this.owner.isCorrect().setValue(true);
        return Unit.INSTANCE;
    }
}
