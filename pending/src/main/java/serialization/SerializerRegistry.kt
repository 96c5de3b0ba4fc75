/*
 * Holds four serializer instances created once when the companion initialises, each built with a
 * variant picked from the ip.m_2.a flag at that moment.
 */
package serialization

import ip.m_2
import ip.q_2
import ip.r_2

abstract class SerializerRegistry {
    companion object {
        // Each serializer uses variant 0 when ip.m_2.a is set, otherwise variant 1.
        @JvmField
        val firstSerializer: q_2 = if (m_2.a) q_2(om.b_2.w, 0) else q_2(om.b_2.w, 1)

        @JvmField
        val secondSerializer: q_2 = if (m_2.a) q_2(om.b_2.x, 0) else q_2(om.b_2.x, 1)

        @JvmField
        val firstRefSerializer: r_2 = if (m_2.a) r_2(e4.q_2.y, 0) else r_2(e4.q_2.y, 1)

        @JvmField
        val secondRefSerializer: r_2 = if (m_2.a) r_2(e4.q_2.z, 0) else r_2(e4.q_2.z, 1)
    }
}
