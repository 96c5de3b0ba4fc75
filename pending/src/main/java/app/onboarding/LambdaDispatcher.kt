/*
 * Packs many one-argument callbacks into a single Function1, and the fixed index picks the branch
 * that invoke runs. Most branches only cast the argument to an expected type and return Unit or
 * null. A few do real work: installing interceptors (12), formatting a header line (15), setting
 * config or builder flags (18, 20, 21), rebuilding map entries and keys (23 to 26), and turning a
 * Class into a type (29 and any other index). The companion holds shared instances for the named
 * indices, so callers pass those around instead of building new ones. An argument of the wrong
 * type makes the cast throw ClassCastException.
 */
package app.onboarding

import bl.w_2
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.Pair
import mp.g0_2
import mp.h0_2
import app.dispatch3.t0_2

public class LambdaDispatcher(
    public val index: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? {
        // Indices 0 to 28 each have their own branch. Every other value, negatives included, falls
        // through to else.
        return when (index) {
            0 -> {
                null
            }

            1 -> {
                null
            }

            2 -> {
                null
            }

            3 -> {
                null
            }

            4 -> {
                null
            }

            5 -> {
                null
            }

            6 -> {
                null
            }

            7 -> {
                null
            }

            8 -> {
                null
            }

            9 -> {
                // Type-check-only branches like this one throw ClassCastException for the wrong
                // type and otherwise return Unit. Branch 11 also accepts null, and branch 14
                // throws NullPointerException only on null.
                p0 as List<*>
                Unit
            }

            10 -> {
                (p0 as Number).toFloat()
                Unit
            }

            11 -> {
                val f = p0 as Float?

                Unit
            }

            12 -> {
                // Registers on install.f first. It then adds two interceptors to install.g under
                // the same phase: t0_2, bound to install, before x6.o_2(4, null). Keep this order
                // when editing.
                val install = p0 as nk.b_2

                install.f.g(yk.e_2.j, x6.o_2(3, null))
                val phase = zk.e_2.i
                val interceptor = t0_2(install, null)
                val pipeline = install.g
                pipeline.g(phase, interceptor)
                pipeline.g(phase, x6.o_2(4, null))

                Unit
            }

            13 -> {
                p0 as qk.i_2
                Unit
            }

            14 -> {
                p0!!
                Unit
            }

            15 -> {
                // Key and value are both cast to String?, so a null renders as the text null. For
                // example, Pair("Accept", "text/html") yields "Accept: text/html\n", and a
                // non-String part throws.
                val (key, value) = p0 as Pair<*, *>

                "${key as String?}: ${value as String?}\n"
            }

            16 -> {
                p0 as HttpURLConnection
                Unit
            }

            17 -> {
                p0 as HttpsURLConnection
                Unit
            }

            18 -> {
                val config = p0 as g0_2

                config.h = false
                config.i = false
                config.f = true
                Unit
            }

            19 -> {
                p0 as h0_2
                Unit
            }

            20 -> {
                // The cast makes overload resolution pick invoke(jp.h_2) below rather than recurse
                // into this method.
                invoke(p0 as jp.h_2)
                Unit
            }

            21 -> {
                invoke(p0 as jp.h_2)
                Unit
            }

            22 -> {
                p0 as w_2
                Unit
            }

            23 -> {
                resolveKeysAndValues(p0 as Map.Entry<*, *>)
            }

            24 -> {
                resolveKeysAndValues(p0 as Map.Entry<*, *>)
            }

            25 -> {
                val key = p0 as el.i_2
                val a = key.a
                a
            }

            26 -> {
                val s = p0 as String

                val a = wa.l_2.m(s)
                a
            }

            27 -> {
                p0 as Throwable
                null
            }

            28 -> {
                p0 as Throwable
                null
            }

            else -> {
                // Index 29 and any unlisted index reach here, and the argument must be a Class.
                // Its om.c_2.a result is passed to mm.b_2.a along with false and tl.m0_2.b twice.
                val kClass = om.c_2.a(p0 as Class<*>)
                val type = mm.b_2.a(kClass, tl.m0_2.b, false, tl.m0_2.b)
                type
            }
        }
    }

    /**
     * Sets four flags on the builder; indices 20 and 21 share this exact setup.
     */
    public fun invoke(builder: jp.h_2) {
        builder.d = false
        builder.c = false
        builder.l = true
        builder.i = false
    }

    /**
     * Keeps the entry's value and rebuilds only its key. Index 23 reads field a of an el.i_2 key.
     * Every other index passes a String key through wa.l_2.m, the same calls that branches 25 and
     * 26 make on bare keys.
     */
    public fun resolveKeysAndValues(entry: Map.Entry<*, *>) =
        when (index) {
            23 -> el.m_2((entry.key as el.i_2).a, entry.value)
            else -> el.m_2(wa.l_2.m(entry.key as String), entry.value)
        }

    public companion object {
        /**
         * Behaviour comes from the index alone, so a name may say more than its branch does; for
         * example, IGNORE_MELODY_MOMENTS only checks that the argument is a List.
         */
        public val JSON_SETUP: LambdaDispatcher = LambdaDispatcher(20)
        public val JSON_SETUP_SECONDARY: LambdaDispatcher = LambdaDispatcher(21)
        public val RECEIVER_NO_OP: LambdaDispatcher = LambdaDispatcher(22)
        public val ENTRY_FROM_KEY_OBJECT: LambdaDispatcher = LambdaDispatcher(23)
        public val ENTRY_FROM_STRING_KEY: LambdaDispatcher = LambdaDispatcher(24)
        public val KEY_TO_STRING: LambdaDispatcher = LambdaDispatcher(25)
        public val STRING_TO_KEY: LambdaDispatcher = LambdaDispatcher(26)
        public val IGNORE_ERROR: LambdaDispatcher = LambdaDispatcher(27)
        public val IGNORE_ERROR_SECONDARY: LambdaDispatcher = LambdaDispatcher(28)
        public val CLASS_TO_TYPE: LambdaDispatcher = LambdaDispatcher(29)
        public val NULL_RESULT_0: LambdaDispatcher = LambdaDispatcher(0)
        public val NULL_RESULT_1: LambdaDispatcher = LambdaDispatcher(1)
        public val NULL_RESULT_2: LambdaDispatcher = LambdaDispatcher(2)
        public val NULL_RESULT_3: LambdaDispatcher = LambdaDispatcher(3)
        public val NULL_RESULT_4: LambdaDispatcher = LambdaDispatcher(4)
        public val NULL_RESULT_5: LambdaDispatcher = LambdaDispatcher(5)
        public val NULL_RESULT_6: LambdaDispatcher = LambdaDispatcher(6)
        public val NULL_RESULT_7: LambdaDispatcher = LambdaDispatcher(7)
        public val NULL_RESULT_8: LambdaDispatcher = LambdaDispatcher(8)
        public val IGNORE_MELODY_MOMENTS: LambdaDispatcher = LambdaDispatcher(9)
        public val IGNORE_NUMBER: LambdaDispatcher = LambdaDispatcher(10)
        public val IGNORE_FLOAT: LambdaDispatcher = LambdaDispatcher(11)
        public val INSTALL_INTERCEPTORS: LambdaDispatcher = LambdaDispatcher(12)
        public val SHARED_NO_OP: LambdaDispatcher = LambdaDispatcher(13)
        public val NO_OP: LambdaDispatcher = LambdaDispatcher(14)
        public val FORMAT_HEADER_LINE: LambdaDispatcher = LambdaDispatcher(15)
        public val HTTP_CONNECTION_NO_OP: LambdaDispatcher = LambdaDispatcher(16)
        public val HTTPS_CONNECTION_NO_OP: LambdaDispatcher = LambdaDispatcher(17)
    }
}
