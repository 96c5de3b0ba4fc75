// The library cases of R8's merged Function3 v.l_2 (animation, lazy layout, text cursor, snackbar and tooltip code),
// library copies that stay out of the build; its app case (h 5), the speech check's record panel, is built in
// src/main/java/v/l_2.kt.
package v

import com.google.android.gms.internal.measurement.d6_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.q0
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import app.ui.actions2.g2_2
import app.compose2.p5_2
import app.compose2.s2_2
import app.compose2.s5_2
import app.compose2.u5_2
import app.compose2.v5_2
import speechactions.SpeechModelCallback
import speechactions.SpeechModelListener
import speechscreen.SpeechDetectionScreen
import speechstate.SpeechDetectionStatus
import app.ui2.v2_2
import app.ui2.x2_2
import app.ui2.y2_2
import app.ui2.z2_2
import tooltip.ArrowDirection
import v0.i3_2

/**
 * Holds four untyped captures, i, j, k and l, plus the selector h. Each branch casts the captures
 * it reads to its own types, so a capture that does not fit the branch chosen by h fails with
 * ClassCastException only when invoke runs.
 */
class l_2(
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Any?,
    @JvmField val h: Int,
) : kotlin.jvm.internal.q_2<Any?>(3), fm.l_2<Any?, Any?, Any?, Any?> {

    // h selects which of the grouped bodies this instance runs.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every stored-value check in this method compares against this marker. A value read back
        // that is identical to it means nothing was stored yet, so the branch builds one and hands
        // it to l0.
        val empty = za.g_2.i
        // h 0 and 5 go to the l0_2 overload, and h 3 and 4 go to the Function2 overload; each of
        // these returns Unit. h 1 and 2 return their own result. Every other value, negative ones
        // included, draws the arrow shape.
        when (h) {
            0 -> {
                // The third argument arrives boxed, so it is cast to Number and unboxed with toInt
                // before the typed overload runs.
                invoke(p1 as l0_2, p2 as v0.l_2, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                val scope = p1 as e1.b_2
                val state = l as i3_2<*>
                val composer = p2 as v0.p_2
                // Each Z call in this branch is closed by the s(false) that follows it. Keep each
                // pair together and in this order when adding or moving steps.
                composer.Z(-492369756)
                var factoryHolder = composer.O()
                if (factoryHolder === empty) {
                    // The factory is built only when nothing is stored, so later passes reuse the
                    // first factory even if scope or state are then different objects.
                    factoryHolder = e0.v_2(scope, c0.o_2(state, 2))
                    composer.l0(factoryHolder)
                }
                composer.s(false)
                val factory = factoryHolder as e0.v_2
                composer.Z(-492369756)
                var layoutStateHolder = composer.O()
                if (layoutStateHolder === empty) {
                    // This wraps the stored factory in a d1_2 once. It is never rebuilt, because
                    // its check looks only at the empty marker.
                    layoutStateHolder = a2.d1_2(e0.x_2(factory))
                    composer.l0(layoutStateHolder)
                }
                composer.s(false)
                val layoutState = layoutStateHolder as a2.d1_2
                val prefetch = i as e0.h0_2?
                composer.Z(-1523807258)
                // With no prefetch captured in i, the p_2.g call is skipped, but the Z and
                // s(false) around it still run, so both cases go through the same pair.
                if (prefetch != null) {
                    kotlin.jvm.internal.p_2.g(prefetch, factory, layoutState, composer, 576)
                }
                composer.s(false)
                val modifier = j as h1.m_2
                val content = k as Function2<*, *, *>
                composer.Z(511388516)
                // This uses or rather than ||, so both g checks run on every pass. The policy is
                // rebuilt when either factory or content reports a change, or when nothing is
                // stored.
                val changed = composer.g(factory) or composer.g(content)
                var policyHolder = composer.O()
                if (changed || policyHolder === empty) {
                    policyHolder = y.p0(factory, 4, content)
                    composer.l0(policyHolder)
                }
                composer.s(false)
                com.google.android.gms.internal.measurement.m0_2.l(
                    layoutState, modifier, policyHolder as Function2<*, *, *>, composer, 8, 0
                )
                return Unit
            }
            2 -> {
                val modifier = p1 as h1.m_2
                val composer = p2 as v0.p_2
                // p9.g_2.f takes the composer and two keys and returns the value that is compared
                // with empty, the way O() is used elsewhere.
                var cursorHolder = p9.g_2.f(composer, 1634330012, -492369756)
                if (cursorHolder === empty) {
                    cursorHolder = fb.m0_2.a(1.0f)
                    composer.l0(cursorHolder)
                }
                composer.s(false)
                val cursorAlpha = cursorHolder as w.d_2<*, *>
                val brush = i as n1.n_2
                var enabled = true
                // enabled turns false only for an s0_2 brush whose a equals n1.r_2.l; any other
                // brush, of any type, keeps it true.
                if (brush is n1.s0_2 && brush.a == n1.r_2.l) {
                    enabled = false
                }
                val state = j as g2_2
                val result: h1.m_2
                // && evaluates left to right, so k is cast to p2.y_2 only after state.b() returns
                // true, and enabled is tested last.
                if (state.b() && j2.d0_2.b((k as p2.y_2).b) && enabled) {
                    val value = k as p2.y_2
                    val selection = j2.d0_2(value.b)
                    val blink = k0.s1_2(cursorAlpha, null)
                    q0.f(value.a, selection, blink, composer)
                    result = androidx.compose.ui.draw.a_2.f(
                        modifier, d.d_2(cursorAlpha, l as p2.r_2, value, state, brush, 1)
                    )
                } else {
                    result = h1.j_2.b
                }
                // s(false) runs after both branches, so either path makes the same closing call
                // before returning.
                composer.s(false)
                return result
            }
            3 -> {
                invoke(p1 as Function2<*, *, *>, p2 as v0.l_2, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                invoke(p1 as Function2<*, *, *>, p2 as v0.l_2, (p3 as Number).toInt())
                return Unit
            }
            5 -> {
                invoke(p1 as l0_2, p2 as v0.l_2, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Rounded rectangle with an arrow on the top or the bottom edge.
                val path = p1 as n1.k0_2
                val size = (p2 as m1.f_2).a
                val direction = i as ArrowDirection
                // Ordinal 0 starts the rectangle at arrowHeight, so the arrow fits above it.
                // Ordinal 1 starts it at 0 and leaves the space below. Any other ordinal throws
                // sl.m_2() here, before anything is added to the path.
                val top: Float = when (direction.ordinal) {
                    0 -> (j as kotlin.jvm.internal.e0_2).b
                    1 -> 0.0f
                    else -> throw sl.m_2()
                }
                val width = m1.f_2.e(size)
                val divisor = 2f
                val arrowWidth = k as kotlin.jvm.internal.e0_2
                // This centres the arrow. With width 200 and arrowWidth 20, arrowStart is 100 - 10
                // = 90, so the arrow spans 90 to 110.
                val arrowStart = width / divisor - arrowWidth.b / divisor
                val topLeft = ya.c_2.c(0.0f, top)
                val fullWidth = m1.f_2.e(size)
                val height = m1.f_2.c(size)
                val arrowHeight = j as kotlin.jvm.internal.e0_2
                // The height given to the bounds is the full height less arrowHeight. With height
                // 100 and arrowHeight 10 it is 90, starting at 10 for ordinal 0 and at 0 for
                // ordinal 1.
                val bounds = f8.f_2.b(topLeft, ya.c_2.d(fullWidth, height - arrowHeight.b))
                // One radius from l serves for both axes and for all four corners, so every corner
                // rounds the same.
                val radius = (l as kotlin.jvm.internal.e0_2).b
                val radiusPair = ya.c_2.b(radius, radius)
                val radiusX = m1.a_2.b(radiusPair)
                val radiusY = m1.a_2.c(radiusPair)
                val left = bounds.a
                val boundsTop = bounds.b
                val right = bounds.c
                val bottom = bounds.d
                val corner = ya.c_2.b(radiusX, radiusY)
                val roundRect = m1.e_2(left, boundsTop, right, bottom, corner, corner, corner, corner)
                val shapePath = path as n1.h_2
                // The rounded rectangle is added first, then the three arrow points: g for the
                // first point and f for the next two.
                shapePath.d(roundRect)
                // This when has no else, because ordinals other than 0 and 1 already threw in the
                // first when.
                when (direction.ordinal) {
                    0 -> {
                        // With the numbers above, ordinal 0 gives the points (90, 10), (100, 0)
                        // and (110, 10), so the tip sits at y 0.
                        shapePath.g(arrowStart, arrowHeight.b)
                        shapePath.f(arrowWidth.b / divisor + arrowStart, 0.0f)
                        shapePath.f(arrowStart + arrowWidth.b, arrowHeight.b)
                    }
                    1 -> {
                        // Ordinal 1 mirrors this. With height 100 the points are (90, 90), (100,
                        // 100) and (110, 90), so the tip sits at the bottom edge.
                        shapePath.g(arrowStart, m1.f_2.c(size) - arrowHeight.b)
                        shapePath.f(arrowWidth.b / divisor + arrowStart, m1.f_2.c(size))
                        shapePath.f(arrowStart + arrowWidth.b, m1.f_2.c(size) - arrowHeight.b)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * This runs the body for h 3 and, through its else, for h 4. Both branches follow the same
     * flow; they differ in the capture types and in which values they store.
     */
    fun invoke(content: Function2<*, *, *>, composer: v0.l_2, changed: Int) {
        val alignment = cb.a_2.j
        val empty = za.g_2.i
        val zero = 0
        val emptyModifier = h1.j_2.b
        var dirty = changed
        when (h) {
            3 -> {
                val impl = composer as v0.p_2
                // When the low bits of changed say nothing about content, the composer is asked:
                // impl.i(content) returning true adds 4, false adds 2.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (impl.i(content)) 4 else 2)
                }
                // The body is skipped only when the masked bits equal exactly 18 and impl.F()
                // returns true. In that case impl.T() is called and nothing below runs.
                if ((dirty and 0x5b) == 18) {
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val item = i as p5_2
                // j may be null, in which case no item is selected and every item takes the
                // unselected timing.
                val selected = item == (j as p5_2?)
                // Worked timing: selected with a three-entry list gives 150 and a delay of 75.
                // Selected with a one-entry list gives 150 and 0. Unselected always gives 75 and
                // 0.
                val duration = if (selected) 150 else 75
                val delay = if (selected && d6_2.s(k as List<*>).size != 1) 75 else 0
                val easing = w.b0_2.d
                val alphaSpec = w.u1_2<Float>(duration, delay, easing)
                // In this branch the callback is built anew on every pass, unlike the h 4 branch,
                // which stores its callback and rebuilds it only on change.
                val onHidden = n0.b0_2(item, 4, l as s2_2)
                var alphaHolder = p9.g_2.f(impl, 1016418159, -492369756)
                if (alphaHolder === empty) {
                    // A selected item starts alpha at 0.0f and scale at 0.8f; an unselected one
                    // starts both at 1.0f. These are set once, and later passes reuse the stored
                    // objects.
                    alphaHolder = fb.m0_2.a(if (!selected) 1.0f else 0.0f)
                    impl.l0(alphaHolder)
                }
                impl.s(false)
                val alpha = alphaHolder as w.d_2<*, *>
                // selected goes to q0.g together with a fresh u5_2 that carries alpha, selected,
                // alphaSpec and onHidden.
                q0.g(selected, u5_2(alpha, selected, alphaSpec, onHidden, null), impl)
                val alphaState = alpha.c
                impl.s(false)
                val linear = w.b0_2.a
                val scaleSpec = w.u1_2<Float>(duration, delay, linear)
                impl.Z(2003504988)
                impl.Z(-492369756)
                var scaleHolder = impl.O()
                if (scaleHolder === empty) {
                    scaleHolder = fb.m0_2.a(if (!selected) 1.0f else 0.8f)
                    impl.l0(scaleHolder)
                }
                impl.s(false)
                val scale = scaleHolder as w.d_2<*, *>
                q0.g(selected, v5_2(scale, selected, scaleSpec, null), impl)
                val scaleState = scale.c
                impl.s(false)
                // The scale value goes in as both the second and the third argument, and alpha as
                // the fourth. The wrapped modifier then gets an s5_2 built from item.
                val modifier = h2.l_2.a(
                    androidx.compose.ui.graphics.a_2.s(
                        emptyModifier, (scaleState.value as Number).toFloat(),
                        (scaleState.value as Number).toFloat(), (alphaState.value as Number).toFloat(), 0.0f, 0.0f,
                        null, false, 0, 131064
                    ), false, s5_2(item, 0)
                )
                impl.Z(733328855)
                val measurePolicy = b0.s_2.c(alignment, false, impl)
                impl.Z(-1323940314)
                val compoundKeyHash = impl.P
                val localMap = impl.o()
                val nodeFactory = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
                // Anything other than a v0.d_2 in impl.a makes this code call m0_2.k0() and then
                // throw NullPointerException.
                if (impl.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                impl.c0()
                // The impl.O property chooses between n(nodeFactory) and o0(). It is a different
                // member from the O() method used for stored values.
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                m4_2.s1(impl, measurePolicy, c2.g_2.e)
                m4_2.s1(impl, localMap, c2.g_2.d)
                val setKeyHash = c2.g_2.f
                // compoundKeyHash is passed to t when impl.O is true or when the value O() returns
                // differs from it.
                if (impl.O || impl.O() != compoundKeyHash) {
                    p9.g_2.t(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                // Only the bits of dirty under 0xe go along with content.
                p9.g_2.s(dirty and 0xe, content, impl, false, true, false)
                impl.s(false)
                return
            }
            else -> {
                val impl = composer as v0.p_2
                // This branch tests the bits under 6 and skips when the mask 0x13 gives 18, where
                // the h 3 branch uses 0xe and 0x5b.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (!impl.i(content)) 2 else 4)
                }
                if ((dirty and 0x13) == 18) {
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val item = i as z2_2
                val selected = item == (j as z2_2?)
                val duration = if (selected) 150 else 75
                val delay = if (selected && d6_2.s(k as List<*>).size != 1) 75 else 0
                val easing = w.b0_2.d
                val alphaSpec = w.u1_2<Float>(duration, delay, easing)
                impl.Z(870026295)
                val itemChanged = impl.g(item)
                val controller = l as t0.k0_2
                // This uses or, not ||, so impl.i(controller) runs even when the item already
                // changed. The x0_2 callback is rebuilt when either reports a change or when
                // nothing is stored.
                val callbackChanged = itemChanged or impl.i(controller)
                var callbackHolder = impl.O()
                if (callbackChanged || callbackHolder === empty) {
                    callbackHolder = x.x0_2(item, 8, controller)
                    impl.l0(callbackHolder)
                }
                val onHidden = callbackHolder as Function0<*>
                impl.s(false)
                impl.Z(1431889134)
                impl.Z(1730440772)
                var alphaHolder = impl.O()
                if (alphaHolder === empty) {
                    alphaHolder = fb.m0_2.a(if (!selected) 1.0f else 0.0f)
                    impl.l0(alphaHolder)
                }
                val alpha = alphaHolder as w.d_2<*, *>
                impl.s(false)
                impl.Z(1730440850)
                // All four checks run on each pass. The x2_2 effect is rebuilt when alpha,
                // selected, alphaSpec or onHidden reports a change.
                val alphaChanged = impl.i(alpha) or impl.h(selected) or impl.i(alphaSpec) or impl.g(onHidden)
                var alphaEffectHolder = impl.O()
                if (alphaChanged || alphaEffectHolder === empty) {
                    alphaEffectHolder = x2_2(alpha, selected, alphaSpec, onHidden, null)
                    impl.l0(alphaEffectHolder)
                }
                val alphaEffect = alphaEffectHolder as Function2<*, *, *>
                impl.s(false)
                q0.g(selected, alphaEffect, impl)
                val alphaState = alpha.c
                impl.s(false)
                val linear = w.b0_2.a
                val scaleSpec = w.u1_2<Float>(duration, delay, linear)
                impl.Z(1966809761)
                impl.Z(-92311588)
                var scaleHolder = impl.O()
                if (scaleHolder === empty) {
                    scaleHolder = fb.m0_2.a(if (!selected) 1.0f else 0.8f)
                    impl.l0(scaleHolder)
                }
                val scale = scaleHolder as w.d_2<*, *>
                impl.s(false)
                impl.Z(-92311508)
                // The y2_2 effect is rebuilt when scale, selected or scaleSpec reports a change.
                // Unlike in the h 3 branch, it is not created fresh on each pass.
                val scaleChanged = impl.i(scale) or impl.h(selected) or impl.i(scaleSpec)
                var scaleEffectHolder = impl.O()
                if (scaleChanged || scaleEffectHolder === empty) {
                    scaleEffectHolder = y2_2(scale, selected, scaleSpec, null)
                    impl.l0(scaleEffectHolder)
                }
                val scaleEffect = scaleEffectHolder as Function2<*, *, *>
                impl.s(false)
                q0.g(selected, scaleEffect, impl)
                val scaleState = scale.c
                impl.s(false)
                val layer = androidx.compose.ui.graphics.a_2.s(
                    emptyModifier, (scaleState.value as Number).toFloat(),
                    (scaleState.value as Number).toFloat(), (alphaState.value as Number).toFloat(), 0.0f, 0.0f,
                    null, false, 0, 131064
                )
                impl.Z(870027225)
                val semanticsChanged = impl.g(item)
                var semanticsHolder = impl.O()
                // The v2_2 lambda depends on item only, so it is rebuilt just when item reports a
                // change.
                if (semanticsChanged || semanticsHolder === empty) {
                    semanticsHolder = v2_2(item, 0)
                    impl.l0(semanticsHolder)
                }
                val semantics = semanticsHolder as Function1<*, *>
                impl.s(false)
                val modifier = h2.l_2.a(layer, false, semantics)
                impl.Z(733328855)
                val measurePolicy = b0.s_2.c(alignment, false, impl)
                impl.Z(-1323940314)
                val compoundKeyHash = impl.P
                val localMap = impl.o()
                val nodeFactory = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(modifier)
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
                if (impl.O || impl.O() != compoundKeyHash) {
                    p9.g_2.t(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                p9.g_2.v(impl, skippableUpdate, impl, zero, 2058660585)
                p9.g_2.s(dirty and 0xe, content, impl, false, true, false)
                impl.s(false)
                return
            }
        }
    }

    /**
     * Only h 0 has a branch here; any other h, 5 included, matches nothing and returns without a
     * call.
     */
    fun invoke(scope: l0_2, composer: v0.l_2, changed: Int) {
        val empty = za.g_2.i
        when (h) {
            0 -> {
                // This is the same bit test as in the Function2 overload: with no bits for scope
                // under 0xe, g(scope) decides between 4 and 2.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as v0.p_2).g(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as v0.p_2
                    if (impl.F()) {
                        impl.T()
                        return
                    }
                }
                val transitionState = i as z_2
                // transitionState, k and j go to d.g_2, and q0.d receives its result together with
                // scope.
                q0.d(scope, d.g_2(k as f1.t_2, j, transitionState, 1), composer)
                // The map is keyed by j, so a later pass with the same j replaces the earlier
                // entry. scope must be an m0_2, or the cast on the next line throws.
                val contentMap = transitionState.e as MutableMap<Any?, Any?>
                contentMap.put(j, (scope as m0_2).a)
                val impl = composer as v0.p_2
                impl.Z(-492369756)
                var holder = impl.O()
                // The s_2 is created on the first pass only, and the same object is handed to the
                // function in l on every pass, along with j and 0.
                if (holder === empty) {
                    holder = s_2()
                    impl.l0(holder)
                }
                impl.s(false)
                (l as fm.m_2<Any?, Any?, Any?, Any?, Any?>).invoke(holder as s_2, j, impl, 0)
                return
            }
            // else (h 5): the speech check's record panel, the app case, is built in v/l_2.kt.
        }
    }
}
