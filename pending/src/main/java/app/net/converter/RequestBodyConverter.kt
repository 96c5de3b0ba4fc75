/*
 * Turns an outgoing value into a body. Method g encodes the value with the saver through m4_2.s0
 * into a q_2 writer, takes the writer's text, and wraps it with contentType through n0_2.create.
 */
package app.net.converter

import com.google.android.gms.internal.measurement.m4_2
import serialization.b_2
import serialization.j_2
import jp.c_2
import kp.q_2
import mp.c0_2
import mp.n0_2
import mq.k_2

class RequestBodyConverter(
    val contentType: c0_2,
    saver: b_2<*>,
    val serializer: JsonFormatHolder,
) : k_2<Any?, n0_2> {
    @Suppress("UNCHECKED_CAST")
    val saver: j_2<Any?> = saver as j_2<Any?>

    override fun g(value: Any?): n0_2 {
        val format = serializer.format as c_2
        val writer = q_2()
        val string: String
        // the writer is released once the encoded string has been taken
        try {
            m4_2.s0(format, writer, saver, value)
            string = writer.toString()
        } finally {
            writer.b()
        }
        val body: n0_2 = n0_2.create(contentType, string)
        return body
    }
}
