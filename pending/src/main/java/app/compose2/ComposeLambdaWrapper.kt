/*
 * Stores every argument of a layout call so that the call can be replayed later as a function of a
 * composer and a flags int. The generic invoke unboxes its arguments and passes them to the typed
 * invoke. The typed invoke picks the target by index: 0 goes to c2_2.a, and every other value goes
 * to j4_2.a. Both calls get the same stored values in the same order.
 */
package app.compose2

import kotlin.jvm.internal.Lambda
import app.compose2.c2_2
import app.compose2.e2_2
import app.compose2.j4_2
import app.compose2.k4_2

/**
 * Re-invokes one of two sheet layouts with the captured arguments; [index] selects which.
 */
class ComposeLambdaWrapper(
    val content: Function3<*, *, *, *>,
    val modifier: h1.m_2,
    val sheetState: Any?,
    val gesturesEnabled: Boolean,
    val shape: n1.q0,
    val elevation: Float,
    val backgroundColor: Long,
    val contentColor: Long,
    val scrimColor: Long,
    val function2: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int,
    val index: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * This is the untyped entry point. p1 must be a v0.l_2 and p2 a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        invoke(p1 as v0.l_2, (p2 as Number).toInt())
    }

    /**
     * Both branches pass the stored changed value with bit 0 set through o4_2.s (for example,
     * changed 4 becomes 5), and pass the stored defaults as they are.
     */
    fun invoke(composer: v0.l_2, changedFlags: Int) {
        when (index) {
            // Index 0 needs sheetState to be an e2_2, so a null or any other type fails at this
            // cast.
            0 -> c2_2.a(
                content, modifier, sheetState as e2_2, gesturesEnabled, shape, elevation,
                backgroundColor, contentColor, scrimColor, function2, composer,
                com.google.android.gms.internal.measurement.o4_2.s(changed or 1), defaults
            )

            else -> {
                // Every index other than 0 ends up here, and sheetState must then be a k4_2.
                j4_2.a(
                    content,
                    modifier,
                    sheetState as k4_2,
                    gesturesEnabled,
                    shape,
                    elevation,
                    backgroundColor,
                    contentColor,
                    scrimColor,
                    function2,
                    composer,
                    com.google.android.gms.internal.measurement.o4_2.s(changed or 1),
                    defaults
                )
            }
        }
    }
}
