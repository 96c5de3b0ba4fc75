package serialization

import ip.b_2
import ko.v_2

/**
 * Polymorphic serializer for [baseClass]; its descriptor is created lazily on first use.
 */
public class PolymorphicSerializer<T : Any>(public val baseClass: lm.d_2<T>) :
    b_2<T>() {

    public val b: List<Any> = emptyList()

    /**
     * PUBLICATION mode lets concurrent first calls each build the descriptor; only the first
     * finished value is kept and returned.
     */
    public val lazyDescriptor = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        v_2(1, this)
    )

    override fun c(): lm.d_2<T> = baseClass

    override fun getDescriptor(): gp.g_2 = lazyDescriptor.value as gp.g_2

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
