/*
 * Plays the completion sound effect through the owner's short sound player. invoke builds a fresh
 * instance with create and runs its body once. The body starts playback and returns Unit at once
 * without suspending, and CompletionButtonsCoroutine launches it so the sound plays alongside its
 * other work.
 */
package app.dalteza;

import melody.SFX;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewEventCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SingingExerciseViewModel owner;

    public ViewEventCoroutine(SingingExerciseViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ViewEventCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewEventCoroutine) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The callback passed to play does nothing but return Unit.
        this.owner.getShortSoundPlayer().play(SFX.COMPLETE, () -> Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
