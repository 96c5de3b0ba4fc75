/*
 * Keeps every argument of one call to xc.a_2.y so the call can be replayed later as a two-argument
 * function. invoke takes the composer from its first argument and repeats the call with the
 * captured values.
 */
package app.lazy

import b0.e1_2

import app.lazy.f0_2

import com.google.android.gms.internal.measurement.o4_2

import app.dispatch3.z0_2

class ComposableContentLambda(
    val modifier: h1.m_2,
    val state: f0_2,
    val contentPadding: e1_2,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val flingBehavior: z0_2,
    val userScrollEnabled: Boolean,
    val extraItemCount: Int,
    val horizontalAlignment: h1.a_2,
    val verticalArrangement: b0.l_2,
    val verticalAlignment: h1.b_2,
    val horizontalArrangement: b0.i_2,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : (Any?, Any?) -> Any? {

    // 以新的 changed 标志重新调用可组合函数
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.l_2
        (p2 as Number).toInt()
        // changedFlags gets its lowest bit forced on before o4_2.s, so 6 becomes 7 and 7 stays 7.
        // changedFlags1 goes through o4_2.s unchanged, and defaultFlags is passed as captured.
        xc.a_2.y(
            modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
            extraItemCount, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
            content, composer, o4_2.s(changedFlags or 1), o4_2.s(changedFlags1), defaultFlags
        )
        // The result of the replayed call is not returned; the caller always gets Unit.
        return Unit
    }

}
