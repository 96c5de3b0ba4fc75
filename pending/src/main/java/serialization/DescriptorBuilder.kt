/*
 * Builds descriptor elements for a serializer's subclasses; any kind other than 0 nests a kind 0
 * instance inside the "value" element, so the subclass list sits one level down, and also copies
 * serializer.b onto the outer descriptor.
 */
package serialization

import serialization.b_2
import serialization.g_2
import ip.r1_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.m0_2

/**
 * Fills a descriptor builder for [serializer]: kind 0 adds one element per subclass serializer,
 * any other kind adds the "type" and "value" elements.
 */
class DescriptorBuilder(
    val serializer: g_2<*>, val kind: Int
) : Lambda<Unit>(1), (gp.a_2) -> Unit {
    fun build(classSerialDescriptor: gp.a_2) {
        // Each entry's key becomes the element name and its value's descriptor becomes the element
        // descriptor; elements are added in the map's iteration order.
        for ((key, value) in serializer.e) {
            gp.a_2.a(
                classSerialDescriptor,
                key as String,
                (value as b_2).descriptor
            )
        }
    }

    fun buildTypeAndValue(classSerialDescriptor: gp.a_2) {
        fp.a_2.d(m0_2.a)
        gp.a_2.a(
            classSerialDescriptor,
            "type",
            r1_2.b
        )
        gp.a_2.a(
            classSerialDescriptor,
            "value",
            fb.k_2.k(
                "kotlinx.serialization.Sealed<" + serializer.a.o() + ">",
                gp.k_2.a,
                arrayOf<gp.g_2>(),
                DescriptorBuilder(serializer, 0)
            )
        )
        classSerialDescriptor.b = serializer.b
    }

    override fun invoke(classSerialDescriptor: gp.a_2) {
        when (kind) {
            0 -> build(classSerialDescriptor)
            else -> buildTypeAndValue(classSerialDescriptor)
        }
    }
}
