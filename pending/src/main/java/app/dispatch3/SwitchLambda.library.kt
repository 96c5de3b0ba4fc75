// The first-commit text of SwitchLambda.kt that the built file no longer holds: the library-copy sites of the merged
// lambda class (Compose pointer input, lazy layouts, popups, NavHost and dialog content, Paging hints, kotlin-reflect
// equality), kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its
// first-commit line numbers.

// lines 5-5
import com.google.android.gms.internal.measurement.m4_2

// lines 14-17
import app.ui2.n4_2
import app.ui2.p4_2
import app.dispatch2.k1_2
import x6.f4_2

// lines 35-74
        0 -> {
            // Site 0 passes the change in p1 to y1.e_2.a together with x and calls a() on it; only
            // after both steps is the position from p2's field a written to y's field b.
            val change: x1.s_2 = p1 as x1.s_2
            val position = (p2 as m1.c_2).a
            y1.e_2.a(x as y1.d_2, change)
            change.a()
            (y as kotlin.jvm.internal.g0_2).b = position
            Unit
        }
        /**
         * Sites 1 to 14 only unpack arguments: composable sites pass p2's Int to invoke(composer,
         * changed) as the changed mask, while sites 2 and 4 unwrap the Long in v2.a_2 and pass it
         * to measure as constraints.
         */
        1 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        2 -> measure(p1 as a2.e1_2, (p2 as v2.a_2).a)
        3 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        4 -> measure(p1 as a2.e1_2, (p2 as v2.a_2).a)
        5 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        6 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        7 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        8 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        9 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        10 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        11 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        12 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        13 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        14 -> invoke(p1 as v0.l_2, (p2 as kotlin.Number).toInt())
        /**
         * x picks which holder is written, with PREPEND selecting p1 and any other value p2; the
         * other holder is left untouched.
         */
        15 -> run {
            val prependHint: x6.h0_2 = p1 as x6.h0_2
            val appendHint: x6.h0_2 = p2 as x6.h0_2
            if ((x as x6.p0) == x6.p0.PREPEND) {
                // A null y still clears the chosen holder's a field, but b.h is called only for a
                // non-null hint.
                val hint = y as f4_2?
                prependHint.a = hint
                if (hint != null) { prependHint.b.h(hint) }
            } else {
                val hint = y as f4_2?
                appendHint.a = hint
                if (hint != null) { appendHint.b.h(hint) }
            }
            Unit
        }

// lines 245-249
        else -> {
            // The default site compares (p1, p2) with the captured (x, y) using equals; both must
            // match, and two nulls count as equal, so (null, null) against null captures gives
            // true.
            val first = p1 as um.m_2?
            val second = p2 as um.m_2?
            first == (x as um.b_2?) && second == (y as um.b_2?)
        }

// lines 251-557

    fun measure(scope: a2.e1_2, constraints: Long): a2.i0_2 = when (site) {
        // Site 2 subcomposes a new SwitchLambda at site 1 that captures y and the wrapped scope,
        // so the content runs through invoke site 1 below; the measurables it returns go with the
        // same constraints to x's b, whose result is returned.
        2 -> {
            val boxScope = androidx.compose.foundation.layout.d_2(scope, constraints)
            val measurables = scope.v(Unit, d1.c_2(SwitchLambda(y as fm.l_2, 1, boxScope), true, -1945019079))
            (x as a2.h0_2).b(scope, measurables, constraints)
        }
        else -> {
            // Other sites call y with a scope built from x and the incoming scope, and with the
            // constraints rewrapped in v2.a_2; y must return an a2.i0_2 or the cast throws
            // ClassCastException.
            val itemScope = e0.b0_2(x as e0.v_2, scope)
            (y as Function2<Any?, Any?, Any?>).invoke(itemScope, v2.a_2(constraints)) as a2.i0_2
        }
    }

    fun invoke(composer: v0.l_2, changed: Int) {
        when (site) {
            1 -> {
                // Skip when nothing changed and the composer may skip
                if ((changed and 0xb) == 2) {
                    // (changed and 0xb) == 2 needs bit 1 set and bits 0 and 3 clear, so changed 2
                    // passes the test while 3 and 10 do not.
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                (x as fm.l_2).invoke(y as androidx.compose.foundation.layout.d_2, composer, 0)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // The index cached on the item is trusted only while it is in range and still maps
                // to the item's key.
                val itemProvider = x as e0.v_2
                val items = itemProvider.b.invoke() as e0.w_2
                val item = y as e0.u
                var index = item.c
                val itemCount = items.a()
                val key = item.a
                // Look the key up again when the cached index is stale
                if (index >= itemCount || items.c(index) != key) {
                    // When d returns -1 the key is gone: item.c keeps its stale value, present
                    // becomes false, and the item is not composed. For example, a cached index of
                    // 5 with 5 items is out of range and forces this lookup.
                    index = items.d(key)
                    if (index != -1) {
                        item.c = index
                    }
                }
                val present = index != -1
                val c = composer as v0.p_2
                // c.x() runs after either branch, and the absent path calls p with h's result
                // instead of composing.
                c.b0(present)
                val groupChanged = c.h(present)
                if (present) {
                    xc.a_2.C(items, itemProvider.a, index, item.a, c, 0)
                } else {
                    c.p(groupChanged)
                }
                c.x()
                com.google.android.gms.internal.measurement.q0.d(key, t.y_2(13, item), c)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // Site 5 writes the value that s0 reads from the composer into scope.b before
                // calling y, so y sees it in this composition, and passes 8 as y's changed mask.
                val scope = x as e0.r0_2
                val density = com.google.android.gms.internal.measurement.m0_2.s0(composer)
                scope.b.value = density
                (y as fm.l_2).invoke(scope, composer, 8)
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val state = x as r0.g_2
                // The float is 1.0 only while state.j holds true; the rest of the modifier chain
                // is the same in both cases.
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(h2.l_2.a(h1.j_2.b, false, n0.p0.p), r0.b_2(state, 1)),
                    if (state.j.value as Boolean) 1.0f else 0.0f
                )
                val content = com.google.android.gms.internal.measurement.q0.v(composer, 1347607057, r0.d_2(y as v0.i3_2, 0))
                val c = composer as v0.p_2
                app.binder.Z(-1085885553)
                val measurePolicy = k1_2.h
                app.binder.Z(-1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                // If c.a is not a v0.d_2, k0 is called and a NullPointerException is thrown, so
                // the node steps below run only with that type.
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                // app.binder.O picks between c.n with the constructor and c.o0, and the same flag
                // also forces the composite key hash write below.
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                // Content gets changed mask 6. The false, true, false, false run of c.s after it
                // matches site 12 and the p9.g_2.x call at site 7, so the three should change
                // together.
                content.invoke(c, 6)
                c.s(false)
                c.s(true)
                c.s(false)
                c.s(false)
            }
            7 -> {
                // Sites 7 to 9 mask with 3, so bit 3 is ignored: changed 10 gives 2 here and may
                // skip, while under 0xb it gives 10 and never does.
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // Site 7 takes its measure policy from v.s0_2.e with a fixed arrangement and
                // alignment, runs the same node steps as site 6, and then calls y with b0.n1_2.a
                // as receiver.
                val modifier = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.f_2.a(h1.j_2.b, t0.p_2.c, t0.p_2.d),
                    x as b0.e1_2
                )
                val arrangement = b0.n_2.e
                val alignment = cb.a_2.t
                val content = y as fm.l_2
                val c = composer as v0.p_2
                val measurePolicy = v.s0_2.e(c, 693286680, arrangement, alignment, c, -1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                content.invoke(b0.n1_2.a, c, 6)
                p9.g_2.x(c, false, true, false, false)
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                n4_2.a((x as p4_2).j, y as Function2<Any?, Any?, Any?>, composer, 0)
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val content = x as fm.l_2
                // A null y throws NullPointerException here, before x is invoked.
                val data = (y as t0.z2_2?)!!
                content.invoke(data, composer, 0)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                ac.a_2.v(x)
                throw NullPointerException()
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // x's f.value is read on each composition, so y is composed only while it is true,
                // using the same group steps as site 3.
                val visible = (x as a2.v_2).f.value as Boolean
                val content = y as Function2<Any?, Any?, Any?>
                val c = composer as v0.p_2
                c.b0(visible)
                val groupChanged = c.h(visible)
                if (visible) {
                    content.invoke(c, 0)
                } else {
                    c.p(groupChanged)
                }
                c.x()
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                val popup = x as y2.m_2
                // Site 12 repeats site 6, with popup.canCalculatePosition choosing the float and
                // with its own group keys and measure policy k1_2.j.
                val modifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.k(h2.l_2.a(h1.j_2.b, false, x2.g_2.m), y2.d_2(popup, 1)),
                    if (popup.canCalculatePosition) 1.0f else 0.0f
                )
                val content = com.google.android.gms.internal.measurement.q0.v(composer, 606497925, r0.d_2(y as v0.i3_2, 3))
                val c = composer as v0.p_2
                app.binder.Z(1406149896)
                val measurePolicy = k1_2.j
                app.binder.Z(-1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val constructor = c2.g_2.b
                val skippable = androidx.compose.ui.layout.a_2.i(modifier)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(constructor)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippable, c, 0, 2058660585)
                content.invoke(c, 6)
                c.s(false)
                c.s(true)
                c.s(false)
                c.s(false)
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                (x as w6.l_2).l.invoke(y as v6.k_2, composer, 8)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val c = composer as v0.p_2
                    if (app.binder.F()) {
                        app.binder.T()
                        return
                    }
                }
                // x is the entry and its c the destination; a c of another type throws
                // ClassCastException before anything is composed, and 72 is passed as the changed
                // mask.
                val entry = x as v6.k_2
                val destination = entry.c as w6.g_2
                val scope = y as v.r_2
                destination.k.invoke(scope, entry, composer, 72)
            }
        }
    }
