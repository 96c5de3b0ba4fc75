/*
 * Turns a response body into a value, with kind choosing between two paths. On the serialization
 * path, the whole body text is decoded by the holder's format. On the Gson path, an adapter reads
 * from the body's character stream, checks that nothing is left over, and closes the body whether
 * reading succeeds or fails.
 */
package app.net.converter

import app.io.j_2
import com.google.gson.h0_2
import com.google.gson.n_2
import com.google.gson.s_2
import serialization.a_2
import serialization.b_2
import java.nio.charset.Charset
import jp.c_2
import mp.q0
import mp.s0_2
import mq.k_2

class ResponseBodyConverter private constructor(
    private val kind: Int,
    private val source: Any?,
    private val reader: Any?,
) : k_2<s0_2, Any?> {
    // 0 = serialization (serializer + JsonFormatHolder)
    // 1 = gson (Gson + TypeAdapter)
    constructor(loader: b_2<*>, serializer: JsonFormatHolder) : this(0, loader, serializer)
    constructor(source: n_2?, reader: h0_2<*>?) : this(1, source, reader)

    fun convert(value: s0_2): Any? {
        // Only the constructors set kind, to 0 or 1, so any value other than 0 goes down the Gson
        // path below.
        if (kind == 0) {
            val serializer = reader as JsonFormatHolder
            @Suppress("UNCHECKED_CAST")
            val loader = source as a_2<Any?>
            val string: String = value.i()
            // This path reads the whole body as text with value.i() and decodes it in one call to
            // the format's a.
            return (serializer.format as c_2).a(loader, string)
        }
        val gson = source as n_2
        // the body's character stream is created once and cached on the body
        var charStream = value.b
        if (charStream == null) {
            val bodySource: j_2 = value.g()
            // The charset comes from value.c() with UTF-8 passed to its a; if value.c() is null,
            // UTF-8 is used.
            val charset: Charset = value.c()?.a(Charsets.UTF_8) ?: Charsets.UTF_8
            charStream = q0(bodySource, charset)
            value.b = charStream
        }
        val jsonReader = pg.a_2(charStream)
        // The reader takes gson.j before any token is read.
        jsonReader.c = gson.j
        try {
            val result = (reader as h0_2<*>).read(jsonReader)
            // If the next token after the adapter's read is not 10, s_2 is thrown and the result
            // is never returned.
            if (jsonReader.I0() != 10) {
                throw s_2("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // This runs on success and on failure, so the body is closed even when read or the
            // check above throws.
            value.close()
        }
    }

    override fun g(value: s0_2): Any? = convert(value)
}
