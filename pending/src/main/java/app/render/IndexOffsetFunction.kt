/*
 * Subtracts offset from the argument's a field for kinds 2 and 0, calls p(offset) on the argument
 * and returns null for kind 3, and for any other kind returns v2.i_2 built from xc.a_2.v(offset,
 * offset).
 */
package app.render

import kotlin.jvm.internal.Lambda

class IndexOffsetFunction(@JvmField val offset: Int, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    fun offsetOf(item: f0.e_2): Int = (item as f0.v_2).a - offset

    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> offsetOf(p1 as f0.e_2)
        3 -> {
            val db = p1 as j7.b_2
            db.p(offset)
            null
        }

        0 -> (p1 as d0.e0_2).a - offset
        else -> v2.i_2(xc.a_2.v(offset, offset))
    }
}
