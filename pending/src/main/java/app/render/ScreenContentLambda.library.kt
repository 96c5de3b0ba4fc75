// The first-commit text of ScreenContentLambda.kt that stays out: its library cases, R8 copies of what the built
// libraries hold: modes 0 and 1 foundation's LazyVerticalGrid and LazyVerticalStaggeredGrid slot sizes ("... width should
// be bound by parent."), and the raw R8 Compose bodies of modes 2 to 5 (a column of optional header and footer slots over
// its content, a CompositionLocalProvider, a box aligned in its scope, an AndroidView-style node call), with the mode-3
// constructor and their imports. Each block gives its first-commit line numbers.
// lines 20-22
import b0.e1_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
// lines 31-32
import d2.f1_2
import d2.p1_2
// lines 34-42
import app.compose2.x0_2
import app.ui2.n4_2
import app.ui2.o3_2
import tl.w0_2
import app.ui.compose2.s0_2
import v0.d1_2
import v0.i2_2
import v0.i3_2
import v0.o1_2
// lines 58-65
    constructor(state: d1_2, padding: e1_2, content: fm.l_2) : super(2) {
        // Sets up mode 3: arg1 holds the padding and arg3 the content that case 3 hands to n0.q0,
        // and arg2 holds the state whose value case 3 reads.
        mode = 3
        arg2 = state
        arg1 = padding
        arg3 = content
    }
// lines 118-118
        val ltr = v2.l_2.Ltr
// lines 120-181
            0 -> {
                // Mode 0 splits the available width into equal columns. That width is
                // v2.a_2.h(constraints) minus both horizontal paddings, read for left-to-right
                // layout and put through density.W.
                val density = p1 as v2.b_2
                val constraints = (p2 as v2.a_2).a
                // An unbounded width (Int.MAX_VALUE) fails the require with an
                // IllegalArgumentException carrying this message, since no finite column width
                // follows from it.
                require(v2.a_2.h(constraints) != Int.MAX_VALUE) { "LazyVerticalGrid's width should be bound by parent." }
                val padding = arg1 as e1_2
                val startPadding = androidx.compose.foundation.layout.a_2.i(padding, ltr)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.h(padding, ltr) + startPadding
                val availableWidth = v2.a_2.h(constraints) - density.W(horizontalPadding)
                val cells = arg2 as d0.b_2
                val arrangement = arg3 as b0.i_2
                val spacing = density.W(arrangement.a())
                // count must be above zero, because zero makes the division and remainder below
                // throw ArithmeticException.
                val count = (cells as d0.a_2).a
                // the remainder goes one pixel each to the first columns
                val usableWidth = availableWidth - (count - 1) * spacing
                // With availableWidth 1000, count 3 and spacing 10, usable width is 980, cellWidth
                // is 326 and the remainder is 2. The widths are then 327, 327 and 326, which sum
                // back to 980.
                val cellWidth = usableWidth / count
                val remainder = usableWidth % count
                val widths = ArrayList<Int>(count)
                for (index in 0 until count) {
                    widths.add((if (index < remainder) 1 else 0) + cellWidth)
                }
                val sizes = tl.k0_2.p0(widths)
                // positions has one slot per column and is filled in place by arrangement.b, which
                // gets the full available width rather than the usable one.
                val positions = IntArray(sizes.size)
                arrangement.b(density, availableWidth, sizes, ltr, positions)
                return d0.d0_2(sizes, positions)
            }

            /**
             * Mode 1 measures the same available width as mode 0. Here cells is only checked to be
             * an f0.g0_2, and the lane count is fixed at three, so two gaps of spacing are
             * removed.
             */
            1 -> {
                val density = p1 as v2.b_2
                val constraints = (p2 as v2.a_2).a
                require(v2.a_2.h(constraints) != Int.MAX_VALUE) { "LazyVerticalStaggeredGrid's width should be bound by parent." }
                val padding = arg1 as e1_2
                val startPadding = androidx.compose.foundation.layout.a_2.i(padding, ltr)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.h(padding, ltr) + startPadding
                val availableWidth = v2.a_2.h(constraints) - density.W(horizontalPadding)
                val cells = arg2 as f0.h0_2
                val arrangement = arg3 as b0.i_2
                val spacing = density.W(arrangement.a())
                cells as f0.g0_2
                // three fixed lanes, the remainder goes one pixel each to the first lanes
                val usableWidth = availableWidth - spacing * 2
                // With availableWidth 1000 and spacing 10, usable width is 980, cellWidth 326 and
                // the remainder 2, giving lanes of 327, 327 and 326.
                val cellWidth = usableWidth / 3
                val remainder = usableWidth % 3
                val sizes = IntArray(3)
                for (index in 0 until 3) {
                    sizes[index] = (if (index < remainder) 1 else 0) + cellWidth
                }
                val positions = IntArray(3)
                arrangement.b(density, availableWidth, sizes, ltr, positions)
                // Unlike mode 0, positions are passed first and sizes second.
                return f0.a0_2(positions, sizes)
            }

// lines 222-357
            2 -> {
                // When the changed bits under mask 0xb equal 2 and impl.F() is true, impl.T() is
                // called and the body is left, so nothing below runs on that pass.
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val header = arg1 as Function2<Any?, Any?, Any?>?
                val footer = arg2 as Function2<Any?, Any?, Any?>?
                val content = arg3 as Function2<Any?, Any?, Any?>
                val impl = composer as v0.p_2
                impl.Z(-483455358)
                val measurePolicy = b0.y_2.a(b0.n_2.c, columnAlignment, impl)
                impl.Z(-1323940314)
                val keyHash = impl.P
                val localMap: o1_2 = impl.o()
                val nodeFactory: o3_2 = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(emptyModifier)
                // impl.a must be a v0.d_2. Otherwise m0_2.k0() runs and a NullPointerException is
                // thrown, so the node steps below never run with another type.
                if (impl.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                // impl.O chooses the path: when it is true, the node is made with impl.n and
                // nodeFactory, and otherwise impl.o0 is called. The same flag also forces the
                // key-hash write below.
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, measurePolicy, c2.g_2.e)
                m4_2.s1(impl, localMap, c2.g_2.d)
                val setKeyHash = c2.g_2.f
                // keyHash is written through setKeyHash only when impl.O is true or impl.O()
                // differs from it.
                if (impl.O || impl.O() != keyHash) {
                    p9.g_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                // A header or footer is wrapped in a q0.v lambda with its own key only when
                // present. An absent one is passed as null.
                n0.f_2.a(
                    b0.a0_2.a,
                    if (header != null) q0.v(impl, 620104160, n0.a_2(header, 1)) else null,
                    if (footer != null) q0.v(impl, 1965858367, n0.a_2(footer, 3)) else null,
                    impl,
                    6
                )
                // content is invoked after the header and footer call, inside the same node.
                content.invoke(impl, zero)
                // These four impl.s calls close what the calls above opened, in reverse order.
                // Their order and count must change together with those openings.
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                // The first argument is arg2's value read as n1.r_2, with its a field put through
                // n1.r_2.d and then x0_2.a.b. The content is arg1 and arg3 wrapped by n0.q0 under
                // key -1699085201.
                m4_2.j(
                    x0_2.a.b(n1.r_2.d(((arg2 as i3_2).value as n1.r_2).a)),
                    q0.v(composer, -1699085201, n0.q0(arg1 as e1_2, arg3 as fm.l_2, 1)),
                    composer,
                    48
                )
                return
            }

            4 -> {
                // Mode 4 tests the changed bits with mask 3 rather than 0xb before the same skip.
                if ((changed and 3) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val scope = arg1 as b0.z_2
                val modifier = androidx.compose.foundation.layout.a_2.r(emptyModifier, t0.e_2.e)
                // A null arg2 selects columnAlignment, and any other value selects
                // altColumnAlignment. The chosen alignment is applied through the scope's b on top
                // of the modifier from a_2.r.
                val alignment = if (arg2 == null) columnAlignment else altColumnAlignment
                val alignedModifier = (scope as b0.a0_2).b(modifier, alignment)
                val content = arg3 as Function2<Any?, Any?, Any?>
                val impl = composer as v0.p_2
                // From here the node steps match mode 2, using the box measure policy and
                // alignedModifier. content is invoked directly, with no header or footer.
                val measurePolicy = s0_2.f(impl, 733328855, boxAlignment, false, impl, -1323940314)
                val keyHash = impl.P
                val localMap: o1_2 = impl.o()
                val nodeFactory: o3_2 = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(alignedModifier)
                if (impl.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, measurePolicy, c2.g_2.e)
                m4_2.s1(impl, localMap, c2.g_2.d)
                val setKeyHash = c2.g_2.f
                if (impl.O || impl.O() != keyHash) {
                    p9.g_2.t(keyHash, impl, keyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                content.invoke(impl, zero)
                impl.s(false)
                impl.s(true)
                impl.s(false)
                impl.s(false)
                return
            }

            5 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                // Mode 5 only forwards its three slots to p1_2.a, with 72 as the last flags
                // argument.
                p1_2.a(arg1 as d2.x_2, arg2 as f1_2, arg3 as Function2<Any?, Any?, Any?>, composer, 72)
                return
            }

