package app.dalteza;

import analytics.AnalyticsEvent;
import analytics.StringParam;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletionButtonsCoroutine extends yl.i_2 implements Function2 {
    public final SingingExerciseViewModel owner;

    public CompletionButtonsCoroutine(SingingExerciseViewModel owner, wl.a_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final wl.a_2 create(Object value, wl.a_2 completion) {
        return new CompletionButtonsCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompletionButtonsCoroutine) this.create(scope, (wl.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        xl.a_2 result = xl.a_2.COROUTINE_SUSPENDED;
        sl.q_2.b(value);
        // isError is set before the sound coroutine is launched, and isCorrect only after the
        // event is logged.
        this.owner.isError.j(true);
        qa.o_2.J1(qa.h_2.D(this.owner), null, null, new ViewEventCoroutine(this.owner, null), 3);
        String viewName = this.owner.getViewName();
        Pair viewNamePair = new Pair( "view_name", new StringParam(viewName));
        // Read from a static field, so every view model logs the same session id.
        String sessionId = PitchViewModel.sessionId;

        HashMap params = tl.w0_2.g(viewNamePair, new Pair<>("session_id", new StringParam(sessionId)));
        // Event name and parameter keys reach the logged data exactly as written.
        this.owner.analyticsLogger.logEvent(new AnalyticsEvent("completion_buttons_appear", params));
        this.owner.isCorrect.j(true);
        return Unit.INSTANCE;
    }
}
