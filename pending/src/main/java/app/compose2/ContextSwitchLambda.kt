/*
 * Runs one of three suspend steps chosen by kind, each driven by label, with scope holding what
 * the step needs. Kind 0 calls a captured block with a sheet's dragTarget. Kind 1 passes the
 * intercepted call's context to a ContextHook block and never suspends. The remaining kind gives
 * the request call a new child job, lets the pipeline proceed, and completes that job normally or
 * with the thrown error. invoke never runs the instance it is called on: it builds a fresh one and
 * runs its first step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import calls.RequestCall
import common.CapturedLambda
import hooks.ContextHook
import hooks.JobHandlerLambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import pipeline.InterceptContext
import server.ServerEnvironment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Merged three-argument suspend lambdas: kind 0 runs a drag block on a sheet's
 * drag target, kind 1 hands the call context to a hook, and the other kind runs
 * the rest of the pipeline under a job of the call's own.
 */
class ContextSwitchLambda(
    catchType: Int,
    val arg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {
    val kind: Int = catchType
    var label: Int = 0
    /**
     * Holds the sheet for kind 0. For the other kinds it holds the InterceptContext on the first
     * step and the new CompletableJob after proceed, so the resumed step can find the job.
     */
    var scope: Any? = null

    constructor(
        sheet: DraggableSheet,
        block: Function2<Any?, Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?
    ) : this(0, block, completion) {
        scope = sheet
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, subject: Any?, continuation: Continuation<Any?>): Any? {
        return when (kind) {
            // Kind 0 ignores receiver and subject and works only from the captured sheet and
            // block.
            0 -> ContextSwitchLambda(
                scope as DraggableSheet,
                arg as Function2<Any?, Continuation<Any?>, Any?>,
                continuation
            ).invokeSuspend(Result.success(Unit))

            // Both remaining cases go through start, which maps kind 1 to kind 1 and any other
            // value to kind 2.
            1 -> start(receiver as InterceptContext, subject, continuation)
            else -> start(receiver as InterceptContext, subject, continuation)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = this.kind
        val arg = this.arg
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = (scope as DraggableSheet).dragTarget
                    val block = arg as Function2<Any?, Continuation<Any?>, Any?>
                    // label becomes 1 before the block runs, so if the block suspends, the resume
                    // only rethrows a failure and returns Unit.
                    this.label = 1
                    if (block.invoke(target, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                // This kind never suspends, so any label but 0 means a resume it cannot handle.
                if (this.label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.throwOnFailure()
                val callContext = (scope as InterceptContext).context
                (arg as ContextHook).block.invoke(callContext)
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                val job: CompletableJob
                if (label == 0) {
                    result.throwOnFailure()
                    val pipeline = scope as InterceptContext
                    val callJob = (pipeline.context as RequestCall).job
                    // The new job is a child of the call's current job. It then replaces that job
                    // on the call, so anything reading call.job while the pipeline proceeds sees
                    // this one.
                    job = Job(callJob)
                    // the call's job is linked to the environment's job in both directions
                    val parentJob = (arg as ServerEnvironment).coroutineContext[Job]!!
                    val handle = parentJob.invokeOnCompletion(JobHandlerLambda(job, 1))
                    job.invokeOnCompletion(CapturedLambda(24, handle))
                    val outcome = try {
                        val call = pipeline.context as RequestCall
                        call.job = job
                        this.scope = job
                        this.label = 1
                        // If proceed suspends, the job stays open until the resume reaches the
                        // label-1 branch, which completes it.
                        pipeline.proceed(this)
                    } catch (e: Throwable) {
                        try {
                            job.completeExceptionally(e)
                            throw e
                        } finally {
                            // complete in the finally returns false once completeExceptionally has
                            // run, so the job keeps the error, and the original throwable is still
                            // rethrown.
                            job.complete()
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = this.scope as CompletableJob
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        try {
                            job.completeExceptionally(e)
                            throw e
                        } finally {
                            job.complete()
                        }
                    }
                }
                // Reached after proceed returns without suspending or after a successful resume;
                // the job ends normally here.
                job.complete()
                return Unit
            }
        }
    }

    fun start(pipeline: InterceptContext, subject: Any?, continuation: Continuation<Any?>): Any? {
        return when (kind) {
            1 -> {
                val lambda = ContextSwitchLambda(1, arg, continuation)
                lambda.scope = pipeline
                lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val lambda = ContextSwitchLambda(2, arg, continuation)
                lambda.scope = pipeline
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }
}
