/*
 * Runs as a two-argument suspend block that expands a sheet only when it can. If the owner's
 * anchors have no entry for SheetValue.Expanded, it finishes at once with Unit. Otherwise it calls
 * SheetState.animateTo and either passes COROUTINE_SUSPENDED back or finishes. The label field is
 * 0 before the first run and 1 once the animation call has started, so a resume lands in the
 * branch that only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine block that animates the sheet to [SheetValue.Expanded] when its
 * anchors include that value.
 */
class AutoExpandLambda(
    val owner: SheetState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AutoExpandLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each invoke builds a fresh copy through create, so the label is never shared between
        // runs.
        return (create(scope, continuation) as AutoExpandLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            this.label = 1
            val owner = this.owner
            val anchors = owner.anchoredState.anchors
            val target = SheetValue.Expanded
            val outcome: Any? = if (!anchors.hasAnchorFor(target)) {
                Unit
            } else {
                val animated = SheetState.animateTo(owner, target, this)
                if (animated !== suspended) Unit else animated
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
