/*
 * Implements five small suspend lambdas of three arguments in one SuspendLambda subclass, chosen
 * by switchId. invoke never runs the receiver itself: it builds a new instance with the same
 * switchId, takes the continuation from the third argument and calls invokeSuspend on that
 * instance once. Ids 0 and 3 run a stored action, 1 closes state through ValueCallback2, and 2
 * does nothing. The default id looks up a listener in the client call's request attributes, swaps
 * the response content for an observable channel, then forwards the response.
 */
package app.ui2

import app.attributes.ListenerAttributes
import app.callbacks.ValueCallback2
import app.calls.ClientCall
import app.channels.ByteChannels
import app.pipeline.InterceptScope
import app.wrapping.CallWrappers
import io.GayU.OJVDMVt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ListenerSetupCoroutine(
    switchId: Int,
    state: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in both invoke and invokeSuspend; the secondary constructor sets 4, which
     * falls to the else branches.
     */
    val switchId: Int = switchId
    var state: Any? = state
    /**
     * Resume point: 0 before the first run. Only the default branch sets it to 1, right before
     * forward may suspend, so a later resume rethrows any failure and returns Unit.
     */
    var label: Int = 0

    constructor(continuation: Continuation<Any?>?) : this(4, null, continuation)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call starts a fresh coroutine of the same kind
        return when (switchId) {
            0 -> ListenerSetupCoroutine(0, state, p3 as Continuation<Any?>).invokeSuspend(Unit)
            1 -> {
                // Closes this instance's state before starting the new instance, whose state is
                // null; its first run still calls ValueCallback2.close with that null.
                ValueCallback2.close(state)
                ListenerSetupCoroutine(1, null, p3 as Continuation<Any?>).invokeSuspend(Unit)
            }
            2 -> ListenerSetupCoroutine(2, state, p3 as Continuation<Any?>).invokeSuspend(Unit)
            3 -> ListenerSetupCoroutine(3, state, p3 as Continuation<Any?>).invokeSuspend(Unit)
            else -> {
                val coroutine = ListenerSetupCoroutine(p3 as Continuation<Any?>)
                // The default kind takes its state from the first argument, the intercept scope,
                // rather than from the captured state.
                coroutine.state = p1
                coroutine.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (switchId) {
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Rethrows if the resume result carries a failure, so a failed resume ends here as
                // an exception.
                ResultKt.throwOnFailure(result)
                val holder = state as TextFieldState
                holder.finishAction.invoke()
                return Unit
            }
            1 -> {
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    ValueCallback2.close(state)
                    return Unit
                }
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                return Unit
            }
            2 -> {
                if (label == 0) {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                return Unit
            }
            3 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(result)
                // For id 3 the captured state must be a function; it is called once and its result
                // is discarded.
                val unit = state as () -> Unit
                unit.invoke()
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = state as InterceptScope
                    // If the request has no listener under ListenerAttributes.key, the branch
                    // returns Unit without calling forward, leaving the call untouched.
                    val listener = (scope.context as ClientCall).request.attributes
                        .find(ListenerAttributes.key) as Function3<*, *, *, *>?
                        ?: return Unit
                    // Replace the call's content with one that reports progress to the listener
                    val call = scope.context as ClientCall
                    val content = call.response.content
                    val coroutineContext = call.coroutineContext
                    // The header value is parsed with toLong and passed as the length; an absent
                    // header gives null, and a non-numeric one throws NumberFormatException.
                    val contentLength = call.response.headers.get(OJVDMVt.vUSzNsPUOlgehiO)
                    val wrapped = CallWrappers.withContent(
                        call,
                        ByteChannels.observable(content, coroutineContext, contentLength?.toLong(), listener)
                    )
                    (scope.context as ClientCall).response = wrapped.response
                    (scope.context as ClientCall).request = wrapped.request
                    // Read back after both fields are replaced, so forward receives the wrapped
                    // response, not the original.
                    val response = (scope.context as ClientCall).response
                    // Set before forward so that, if forward suspends, the later resume takes the
                    // label 1 path.
                    label = 1
                    if (scope.forward(response, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
