/*
 * Runs one of several one-argument bodies, chosen by type. Type 0 passes the argument, target and
 * packedValue to a2.u0_2.f. Type 3 and every other type cast the argument to p1.g_2 and pass
 * packedValue, fixed zeros, 118 and a float read from target to p1.g_2.k.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda
import v0.i3_2

/**
 * Several one-argument lambdas merged into one class; [type] selects which body runs.
 */
class SingleArgLambda(
    @JvmField val packedValue: Long,
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a type 0 instance with the arguments swapped into place: position becomes packedValue
     * and placeable becomes target.
     */
    constructor(
        placeable: a2.v0_2,
        position: Long,
    ) : this(position, placeable, 0)

    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                a2.u0_2.f(arg as a2.u0_2, target as a2.v0_2, packedValue)
                return Unit
            }

            3 -> {
                invoke(arg as p1.g_2)
                return Unit
            }

            else -> {
                invoke(arg as p1.g_2)
                return Unit
            }
        }
    }

    fun invoke(scope: p1.g_2) {
        when (type) {
            3 -> {
                // Type 3 calls the target function on every invoke, so it uses the latest number.
                // Other types read value from the i3_2 target instead.
                p1.g_2.k(scope, packedValue, 0L, 0L, ((target as Function0<*>).invoke() as Number).toFloat(), 118)
                return
            }

            else -> {
                val alpha = target as i3_2<*>
                p1.g_2.k(scope, packedValue, 0L, 0L, (alpha.value as Number).toFloat(), 118)
                return
            }
        }
    }
}
