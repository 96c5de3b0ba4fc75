/*
 * Creates converters for each requested type. Method a builds a RequestBodyConverter and method b
 * builds a ResponseBodyConverter. Both use the value fb.k_2.O returns for the holder's format and
 * that type, and both keep the same JsonFormatHolder.
 */
package app.net.converter

import java.lang.reflect.Type
import jp.c_2
import mp.c0_2
import mp.n0_2
import mq.j_2
import mq.k_2
import mq.s0_2

class ConverterFactory(
    val contentType: c0_2,
    val serializer: JsonFormatHolder,
) : j_2() {

    override fun a(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: s0_2,
    ): k_2<*, n0_2> {
        // The format is cast to c_2 here, so a holder whose format is not a c_2 throws
        // ClassCastException before any converter is built.
        val saver = fb.k_2.O((serializer.format as c_2).b, type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: s0_2,
    ): k_2<mp.s0_2, *> {
        val loader = fb.k_2.O((serializer.format as c_2).b, type)
        return ResponseBodyConverter(loader, serializer)
    }
}
