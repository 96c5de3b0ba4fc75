package app.serialization

import serialization.b_2
import ip.c1_2
import ip.d_2
import ip.g0_2
import ip.r1_2
import kotlin.jvm.internal.m0_2

object SerializerBuilders {
  @JvmStatic
  fun <T : Any> createListSerializer(elementSerializer: b_2<T>) =
    d_2(elementSerializer, 0)

  @JvmStatic
  fun <K : Any, V : Any> createMapSerializer(keySerializer: b_2<K>, valueSerializer: b_2<V>) =
    g0_2(keySerializer, valueSerializer, 1)

  // Wraps the serializer only when its descriptor flag is not set
  @JvmStatic
  fun <T : Any> b_2<T>.createNullableSerializer(): b_2<*> =
    if (!this.descriptor.h()) c1_2(this) else this

  // Only touches the shared serializer instance
  @JvmStatic
  fun m0_2.ensureUnitSerializer() {
    // The value is read and discarded, and the receiver is never used.
    r1_2.a
  }
}
