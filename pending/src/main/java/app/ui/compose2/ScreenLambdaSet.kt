/*
 * Packs thirty small two-argument functions into one class, with one shared instance per kind in
 * the companion object. invoke switches on kind. Some kinds compare or read values from their
 * arguments. Kinds 4 to 19 ask an a2.n_2 scope for a size through intrinsicSize. Kinds 20, 22, 24,
 * 25 and 26 gather fields into one value through tl.a0_2.i. Kinds outside 0 to 26, including the
 * shared instances 27 to 29, go to the composer overload. Arguments are cast to the types each
 * kind expects, so a mismatched call throws.
 */
package app.ui.compose2

import com.google.android.gms.internal.measurement.d6_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit

class ScreenLambdaSet(val kind: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? = when (kind) {
        0 -> {
            val size = (o1 as v2.k_2).a
            val layoutDirection = (o2 as v2.k_2).a
            val map = w.h2_2.a
            // The result is built only from constants, never from the arguments.
            hf.g_2.K0(0.0f, 400.0f, v2.k_2(d6_2.g(1, 1)), 1)
        }

        1 -> {
            val prevState = o1 as v0_2
            val targetState = o2 as v0_2
            // True only when the two states are equal and both are PostExit; any other pair gives
            // false.
            prevState == targetState && targetState == v0_2.PostExit
        }

        2 -> {
            o1 as e1.m_2
            (o2 as x.t2_2).h()
        }

        3 -> {
            val size = (o1 as Number).toInt()
            // Ltr gives -1 and any other direction gives 1, so the factor below is either 0 or 2.
            val horizontalDirection =
                if ((o2 as v2.l_2) != v2.l_2.Ltr) {
                    -1.0f * -1
                } else {
                    -1.0f
                }

            // Ltr yields 0 and any other direction yields the whole size. For size 300, Ltr gives
            // 0 and the other direction gives 2 * 150 = 300. Odd sizes keep the half, so 301 gives
            // 301.0.
            hm.c_2.c((1 + horizontalDirection) * ((size + 0) / 2.0f))
        }

        // Kinds 4 to 19 all forward here; intrinsicSize decides which measurement each kind uses.
        4 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        5 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        6 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        7 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        8 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        9 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        10 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        11 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        12 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        13 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        14 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        15 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        16 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        17 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        18 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        19 -> intrinsicSize(o1 as a2.n_2, (o2 as Number).toInt())
        20 -> {
            o1 as e1.m_2
            (o2 as c0.f0_2).let { fontLoadResult ->
                tl.a0_2.i(
                    *arrayOf<Int>(
                        fontLoadResult.i(),
                        fontLoadResult.c.b.g(),
                    ),
                )
            }
        }

        21 -> {
            o1 as d0.q_2
            (o2 as Number).toInt()
            d0.c_2(to.j0_2.m(1))
        }

        22 -> {
            o1 as e1.m_2
            (o2 as d0.l0_2).let { shapesResult ->
                tl.a0_2.i(
                    *arrayOf<Int>(
                        shapesResult.a.a.g(),
                        shapesResult.a.b.g(),
                    ),
                )
            }
        }

        // Yields null when b() returns an empty value, and otherwise that value unchanged.
        23 -> {
            o1 as e1.m_2
            (o2 as e0.r0_2).b().takeIf { state ->
                state.isNotEmpty()
            }
        }

        24 -> {
            // Both values are read through getValue() and cast to IntArray, so each held value
            // must be an IntArray or the call throws.
            o1 as e1.m_2
            (o2 as f0.f0_2).let { loadResult ->
                tl.a0_2.i(
                    *arrayOf(
                        loadResult.a.b.getValue() as IntArray,
                        loadResult.a.d.getValue() as IntArray,
                    ),
                )
            }
        }

        25 -> {
            o1 as e1.m_2
            // Three slots, filled from j(), k() and m() in that order, then spread into tl.a0_2.i.
            val values = arrayOfNulls<Any>(3)
            (o2 as g0.i0_2).let { result ->
                values[0] = result.j()
                values[1] = result.k()
                values[2] = result.m()
            }
            tl.a0_2.i(*values)
        }

        // The second value is true only when e holds y.i1_2.Vertical.
        26 -> {
            o1 as e1.m_2
            (o2 as k0.e2_2).let { result ->
                tl.a0_2.i(
                    result.a(),
                    (result.e.getValue() as y.i1_2) == y.i1_2.Vertical,
                )
            }
        }

        else -> {
            // Returns Unit after the composer overload runs.
            invoke(o1 as v0.l_2, (o2 as Number).toInt())
            Unit
        }
    }

    /**
     * Maps kind to one of four scope methods. f is used for 4, 7, 11, 12 and 15, c0 for 5, 6, 9,
     * 13, 14 and 17, d0 for 8 and 16, and S for 10 and 18. f is used again for 19 and any other
     * kind.
     */
    fun intrinsicSize(
        intrinsicMeasureScope: a2.n_2,
        hasFixedWidth: Int,
    ): Int = when (kind) {
        4 -> intrinsicMeasureScope.f(hasFixedWidth)
        5 -> intrinsicMeasureScope.c0(hasFixedWidth)
        6 -> intrinsicMeasureScope.c0(hasFixedWidth)
        7 -> intrinsicMeasureScope.f(hasFixedWidth)
        8 -> intrinsicMeasureScope.d0(hasFixedWidth)
        9 -> intrinsicMeasureScope.c0(hasFixedWidth)
        10 -> intrinsicMeasureScope.S(hasFixedWidth)
        11 -> intrinsicMeasureScope.f(hasFixedWidth)
        12 -> intrinsicMeasureScope.f(hasFixedWidth)
        13 -> intrinsicMeasureScope.c0(hasFixedWidth)
        14 -> intrinsicMeasureScope.c0(hasFixedWidth)
        15 -> intrinsicMeasureScope.f(hasFixedWidth)
        16 -> intrinsicMeasureScope.d0(hasFixedWidth)
        17 -> intrinsicMeasureScope.c0(hasFixedWidth)
        18 -> intrinsicMeasureScope.S(hasFixedWidth)
        else -> intrinsicMeasureScope.f(hasFixedWidth)
    }

    operator fun invoke(
        composer: v0.l_2,
        changed: Int,
    ) {
        // The mask 0xb keeps bits 0, 1 and 3, so the test passes only when bit 1 is set and bits 0
        // and 3 are clear. Example: changed 2 or 6 passes, while 3 or 10 does not.
        if ((changed and 0xb) == 2) {
            // The composer must be a v0.p_2 here, or the cast throws.
            val composerImpl = composer as v0.p_2
            // T() runs only when F() reports true; otherwise the call does nothing.
            if (composerImpl.F()) {
                composerImpl.T()
            }
        }
    }

    /**
     * Thirty shared instances, one for each kind 0 to 29; kinds 27 to 29 behave the same.
     */
    companion object {
        @JvmField
        val Case0 = ScreenLambdaSet(0)

        @JvmField
        val Case1 = ScreenLambdaSet(1)

        @JvmField
        val Case2 = ScreenLambdaSet(2)

        @JvmField
        val Case3 = ScreenLambdaSet(3)

        @JvmField
        val Case4 = ScreenLambdaSet(4)

        @JvmField
        val Case5 = ScreenLambdaSet(5)

        @JvmField
        val Case6 = ScreenLambdaSet(6)

        @JvmField
        val Case7 = ScreenLambdaSet(7)

        @JvmField
        val Case8 = ScreenLambdaSet(8)

        @JvmField
        val Case9 = ScreenLambdaSet(9)

        @JvmField
        val Case10 = ScreenLambdaSet(10)

        @JvmField
        val Case11 = ScreenLambdaSet(11)

        @JvmField
        val Case12 = ScreenLambdaSet(12)

        @JvmField
        val Case13 = ScreenLambdaSet(13)

        @JvmField
        val Case14 = ScreenLambdaSet(14)

        @JvmField
        val Case15 = ScreenLambdaSet(15)

        @JvmField
        val Case16 = ScreenLambdaSet(16)

        @JvmField
        val Case17 = ScreenLambdaSet(17)

        @JvmField
        val Case18 = ScreenLambdaSet(18)

        @JvmField
        val Case19 = ScreenLambdaSet(19)

        @JvmField
        val Case20 = ScreenLambdaSet(20)

        @JvmField
        val Case21 = ScreenLambdaSet(21)

        @JvmField
        val Case22 = ScreenLambdaSet(22)

        @JvmField
        val Case23 = ScreenLambdaSet(23)

        @JvmField
        val Case24 = ScreenLambdaSet(24)

        @JvmField
        val Case25 = ScreenLambdaSet(25)

        @JvmField
        val Case26 = ScreenLambdaSet(26)

        @JvmField
        val Case27 = ScreenLambdaSet(27)

        @JvmField
        val Case28 = ScreenLambdaSet(28)

        @JvmField
        val Case29 = ScreenLambdaSet(29)
    }
}
