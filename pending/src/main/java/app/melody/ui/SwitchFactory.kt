/*
 * A zero-argument function whose result is fixed by the id given at construction: invoke switches
 * on id and returns Unit, true, the current time in milliseconds, a new empty map or list, a
 * channel object, a reflectively found Method or null, the Object class, or whatever getSerializer
 * picks. The companion holds shared instances for most ids, and ids 9 and 16 have none but can
 * still be constructed. Ids outside 0 to 20 fall through to getSerializer, which gives them its
 * default value.
 */
package app.melody.ui

import com.google.android.gms.internal.measurement.m4_2
import java.lang.reflect.Method

class SwitchFactory(val id: Int) : Function0<Any?> {
    companion object {
        val FACTORY_0 = SwitchFactory(0)
        val FACTORY_1 = SwitchFactory(1)
        val FACTORY_2 = SwitchFactory(2)
        val FACTORY_3 = SwitchFactory(3)
        val FACTORY_4 = SwitchFactory(4)
        val FACTORY_5 = SwitchFactory(5)
        val FACTORY_6 = SwitchFactory(6)
        val FACTORY_7 = SwitchFactory(7)
        val FACTORY_8 = SwitchFactory(8)
        val FACTORY_10 = SwitchFactory(10)
        val FACTORY_11 = SwitchFactory(11)
        val FACTORY_12 = SwitchFactory(12)
        val FACTORY_13 = SwitchFactory(13)
        val FACTORY_14 = SwitchFactory(14)
        val FACTORY_15 = SwitchFactory(15)
        val FACTORY_17 = SwitchFactory(17)
        val FACTORY_18 = SwitchFactory(18)
        val FACTORY_19 = SwitchFactory(19)
        val FACTORY_20 = SwitchFactory(20)
        val FACTORY_21 = SwitchFactory(21)
    }

    /**
     * Only ids 17 to 20 get their own value here; every other id, including 21 and negative ids
     * reaching it through invoke, gets the default branch.
     */
    fun getSerializer(): gp.g_2 {
        return when (id) {
            17 -> jp.d0_2.b
            18 -> jp.w_2.b
            19 -> jp.s_2.b
            20 -> jp.a0_2.b
            else -> jp.g_2.b
        }
    }

    override fun invoke(): Any? {
        return when (id) {
            0 -> Unit
            1 -> when (id) {
                1 -> true
                else -> true
            }
            2 -> Unit
            3 -> Unit
            4 -> when (id) {
                1 -> true
                else -> true
            }
            5 -> Unit
            6 -> Unit
            7 -> System.currentTimeMillis()
            8 -> wa.l_2.c()
            9 -> mp.h0_2(mp.g0_2())
            // The value read from el.n_2.a is discarded; the result is a new map on every call.
            10 -> {
                el.n_2.a
                LinkedHashMap<Any?, Any?>()
            }
            11 -> when (id) {
                11 -> ArrayList<Any?>()
                else -> ArrayList<Any?>()
            }
            12 -> when (id) {
                11 -> ArrayList<Any?>()
                else -> ArrayList<Any?>()
            }
            13 -> {
                val channel = io.ktor.utils.io.o_2(false)
                m4_2.b0(channel)
                channel
            }
            // Catching Throwable, not only NoSuchMethodException, makes any lookup error yield
            // null instead of propagating.
            14 -> {
                // null when the lookup fails
                var method: Method? = null
                try {
                    method = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                } catch (e: Throwable) {
                }
                method
            }
            15 -> Any::class.java
            16 -> ip.d1_2()
            17 -> getSerializer()
            18 -> getSerializer()
            19 -> getSerializer()
            20 -> getSerializer()
            else -> getSerializer()
        }
    }
}
