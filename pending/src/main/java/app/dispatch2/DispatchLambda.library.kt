// The first-commit text of DispatchLambda.kt (app.dispatch2) that stays out of the build: the library-copy
// cases of this R8-merged Function0 and the app cases whose view-model members the build doesn't hold (see
// README, Files waiting in pending/). The built class holds cases 23 (the in-app review's success event) and 24
// (the poll's other reason sent). Each block gives its first-commit line numbers.

// lines 5-12
import android.content.Context
import android.graphics.ImageDecoder
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.node.LayoutNode

import com.google.android.gms.internal.measurement.d6_2
import com.melnora.simplysingdroid.model.melody.MelodyPhrase

// lines 14-15
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import com.melnora.simplysingdroid.ui.game.song.pitch.StaticLevelViewModel

// lines 17-22
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel

import java.io.File
import java.util.HashMap


// lines 24-26
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics

// lines 28-35
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

import app.ui2.z2_2

import v0.i3_2

// lines 45-48
    constructor(layoutNode: LayoutNode, ref: kotlin.jvm.internal.h0_2) : this(ref, 14, layoutNode)

// lines 56-195
            21 -> {
                // Case 21 decodes an image. decoderRef is created before the try so that the
                // finally block can read its b field after decoding, whether a8.a_2.m returns or
                // throws; the same holder is also passed into s8.x_2.
                val decoderRef = kotlin.jvm.internal.h0_2()
                val request = argument as s8.a0_2
                var source: s8.b0_2 = request.a
                // The source is inspected only when request.c is set. Otherwise it goes to the
                // decoder unchanged.
                if (request.c) {
                    val buffered: bq.j_2 = source.i()
                    // If a fresh view from source.i() matches either s8.r_2.b or s8.r_2.a at
                    // offset 0, source is replaced by an s8.d0_2 wrapper. The close() in the
                    // finally then closes that wrapper, not the first source.
                    if (buffered.k(0L, s8.r_2.b) || buffered.k(0L, s8.r_2.a)) {
                        val wrapped: bq.a0_2 = wa.l_2.i(s8.q_2(source.i()))
                        val context: Context = request.b.a
                        source = s8.d0_2(wrapped, w6.o_2(context, 1), null)
                    }
                }
                // The value returned from a8.a_2.m is computed before the finally runs. Cleanup
                // then happens on both the success path and the exception path.
                try {
                    val imageSource: ImageDecoder.Source = s8.a0_2.b(argument as s8.a0_2, source)
                    return a8.a_2.m(imageSource, s8.x_2(decoderRef, argument as s8.a0_2, receiver as kotlin.jvm.internal.d0_2))
                } finally {
                    // a8.a_2.j may give null for decoderRef.b, so the release call is skipped when
                    // there is no decoder. The source is closed after the decoder is released.
                    val decoder: ImageDecoder? = a8.a_2.j(decoderRef.b)
                    if (decoder != null) a8.a_2.r(decoder)
                    source.close()
                }
            }
            /**
             * Case 19 builds a File from the receiver's name, the ".preferences_pb" string and
             * "datastore/". It resolves against filesDir of applicationContext, so the directory
             * is the same whichever Context is passed in.
             */
            19 -> {
                val context = argument as Context
                val name = (receiver as g4.a_2).a
                val fileName = Intrinsics.j(".preferences_pb", name)
                return File(context.applicationContext.filesDir, Intrinsics.j(fileName, "datastore/"))
            }
            /**
             * Case 4 returns a non-null rect as it is. Only a null rect falls back to the
             * receiver's M0() coordinates, and when those are also null the result is null.
             */
            4 -> {
                val rect = argument as m1.d_2?
                var result: Any? = null

                if (rect == null) {
                    val coordinates = (receiver as h0.g_2).M0()
                    if (coordinates != null) result = ya.c_2.R(d6_2.z(coordinates.K()))
                } else result = rect
                return result
            }
            /**
             * Case 7 computes a packed offset. m1.c_2.d is the fallback on every exit path: no
             * position, missing or empty text, no handle, no layout result, no current text, or a
             * clamp that moves too far.
             */
            7 -> {
                val manager = argument as m0.r0_2
                // The upper 32 bits of this packed size are used as the width limit in the
                // distance test below.
                val size = ((receiver as v0.d1_2).value as v2.k_2).a
                val position = manager.i()
                val offset: Long

                if (position != null) {
                    val text = manager.d?.a?.a
                    if (text == null || text.length == 0) {
                        offset = m1.c_2.d
                    } else {
                        // mapping is -1 when there is no handle. Otherwise it comes from the
                        // switch map, indexed by the handle's ordinal.
                        val handle = manager.n_3.value as k0.u0_2?
                        val mapping = if (handle == null) -1 else m0.u0_2.`$SwitchMap$k0$u0_2`[handle.ordinal]
                        if (mapping != -1) {
                            // Character offset of the dragged handle
                            val charOffset: Int
                            // Mappings 1 and 2 take the upper 32 bits of manager.k().b, mapping 3
                            // uses j2.d0_2.c, and any other value throws sl.m_2.
                            if (mapping != 1 && mapping != 2) {
                                if (mapping != 3) {
                                    throw sl.m_2()
                                }
                                charOffset = j2.d0_2.c(manager.k().b)
                            } else {
                                // For example, if b is (5L shl 32) or 9, then charOffset is 5.
                                charOffset = (manager.k().b shr 32).toInt()
                            }
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val currentText = manager.d?.a?.a
                                if (currentText != null) {
                                    // charOffset is mapped through manager.b.i0 and then clamped
                                    // to 0..currentText.length, so g(index) never sees an index
                                    // past the text.
                                    val index = kotlin.ranges.f_2.c(manager.b.i0(charOffset), 0, currentText.length)
                                    val x = m1.c_2.c(layoutResult.d(position.a)) // Original offset position

                                    val paragraph = layoutResult.a
                                    val line = paragraph.g(index) // The line on which the character exists
                                    val left = paragraph.i(line)
                                    val right = paragraph.j(line)
                                    // min and max are used because left may be greater than right,
                                    // for instance on right-to-left lines.
                                    val clamped = kotlin.ranges.f_2.b(x, min(left, right), max(left, right)) // Target offset position

                                    // For example, if the upper half of size is 40, the limit is
                                    // 20. With x at 100 and clamped at 75 the gap is 25, so the
                                    // fallback is used; with clamped at 90 the gap is 10, so the
                                    // point is kept.
                                    if (abs(x - clamped) > (size shr 32).toInt() / 2) {
                                        offset = m1.c_2.d
                                    } else {
                                        // The y value is the midpoint of the line. If l(line) is
                                        // 10 and e(line) is 30, y is 20.
                                        val top = paragraph.l(line)
                                        offset = ya.c_2.c(clamped, (paragraph.e(line) - top) / 2 + top)
                                    }
                                } else {
                                    offset = m1.c_2.d
                                }
                            } else {
                                offset = m1.c_2.d
                            }
                        } else {
                            offset = m1.c_2.d
                        }
                    }
                } else {
                    offset = m1.c_2.d
                }
                return m1.c_2(offset)
            }
            /**
             * Case 6 passes the receiver's action, wrapped in p2.m_2, to the argument's u
             * callback. It always returns true.
             */
            6 -> {
                val callback = (argument as k0.g2_2).u
                val action = (receiver as p2.n_2).e
                callback.invoke(p2.m_2(action))
                return true
            }
            /**
             * Cases 1, 2 and 3 have the same shape: take the value held in i3_2, read the state's
             * current IntRange, derive a range with e0.t0_2, then build the result from state,
             * value and range. Only the types differ, along with the path to the IntRange.
             */
            1 -> {
                val value = (argument as i3_2).value as d0.i_2
                val state = receiver as d0.l0_2
                val range = e0.t0_2(state.a.e.value as IntRange, value)
                return d0.m_2(state, value, range)
            }
            2 -> {
                val value = (argument as i3_2).value as f0.d_2
                val state = receiver as f0.f0_2
                val range = e0.t0_2(state.a.h.value as IntRange, value)
                return f0.h_2(state, value, range)
            }
            3 -> {
                val value = (argument as i3_2).value as g0.r_2
                val state = receiver as g0.g0_2
                val range = e0.t0_2(state.e.f.value as IntRange, value)
                return g0.t_2(state, value, range)
            }

// lines 215-267
            16 -> (argument as c2.a1_2).K0(receiver as n1.p_2)
            /**
             * Case 15 places the delegate's coordinator. When the measure pass has no function B
             * it uses the plain a2.u0_2.e call with C and D.
             */
            15 -> {
                val delegate = argument as c2.k0_2
                val placementScope = delegate.a().l?.i ?: (sa.d_2.v(delegate.a) as d2.x_2).placementScope
                val measurePass = receiver as c2.i0_2
                val function = measurePass.B

                if (function == null) {
                    a2.u0_2.e(delegate.a(), measurePass.C, measurePass.D)
                } else {
                    // Otherwise the position is offset by coordinator.f in each axis. For example,
                    // an x of 10 in position plus an x of 4 in apparentPosition gives 14, with y
                    // summed the same way through v2.i_2.c.
                    val coordinator = delegate.a()
                    val position = measurePass.C
                    val zIndex = measurePass.D
                    val apparentPosition = coordinator.f
                    val y = v2.i_2.c(position)
                    coordinator.n0(
                        xc.a_2.v((position shr 32).toInt() + (apparentPosition shr 32).toInt(), v2.i_2.c(apparentPosition) + y),
                        zIndex,
                        function,
                    )
                }
            }
            9 -> v0.p_2.b(argument as v0.p_2, null, null)
            /**
             * Case 5 skips the write only when j2.d0_2.a holds for both b fields and the c fields
             * are equal. Any other difference replaces state.value.
             */
            5 -> {
                val newValue = argument as p2.y_2
                val state = receiver as v0.d1_2
                if (j2.d0_2.a(newValue.b, (state.value as p2.y_2).b)) {
                    val composition = (state.value as p2.y_2).c
                    if (newValue.c == composition) {
                        return
                    }
                }
                state.value = newValue
            }
            11 -> (argument as k1.c_2).q.invoke(receiver as k1.d_2)
            /**
             * Cases 25, 28 and 27 clear the view model's dialogState with j(null) before invoking
             * the captured callback, so the callback runs after the dialog is cleared.
             */
            25 -> {
                (argument as SongViewModel).dialogState.j(null)
                (receiver as Function0<*>).invoke()
            }
            28 -> {
                (argument as JourneyItemContainerViewModel).dialogState.j(null)
                (receiver as Function0<*>).invoke()
            }
            27 -> {
                (argument as StaticLevelViewModel).dialogState.j(null)
                (receiver as Function0<*>).invoke()
            }

// lines 275-441
            17 -> {
                // Case 17 detaches an Android view holder. It is removed from the handler's
                // layout, then holderToLayoutNode.remove returns the LayoutNode that is used as
                // the key to drop the reverse entry, so both maps lose the pair together.
                val view = argument as d2.x_2
                val handler: ViewGroup = view.`getAndroidViewsHandler$ui_release`()
                val holder = receiver as x2.f_2
                handler.removeViewInLayout(holder)

                val layoutNodeToHolder: HashMap<LayoutNode, x2.f_2> =
                    view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                val layoutNode = view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)

                v3.o0_2.s(holder, 0)
            }
            20 -> (argument as w6.m_2).e(receiver as v6.k_2, false)
            22 -> (argument as Function1<Any?, *>).invoke(receiver as ki.q_2)
            /**
             * Case 10 passes the first set.b slots of set.c to the composition's y in index order.
             * The cast to Any throws if any of those slots holds null.
             */
            10 -> {
                val set = argument as x0.b_2
                val composition = receiver as v0.b0_2
                val values = set.c
                val size = set.b
                var i = 0

                while (i < size) {
                    val value = values[i] as Any

                    (composition as v0.v_2).y(value)
                    i++
                }
            }
            /**
             * Case 18 reports scroll changes. f1 and f2 are the current values minus the stored d
             * and e, and each is 0 when either side is missing. For example, if f returns 120 and
             * d is 100, then f1 is 20 and the update runs.
             */
            18 -> {
                val scrollable = argument as d2.n2_2

                val f = scrollable.f
                val g = scrollable.g
                val d = scrollable.d
                val e1 = scrollable.e
                val f1 = if (f != null && d != null) (f.a.invoke() as Number).toFloat() - d else 0f
                val f2 = if (g != null && e1 != null) (g.a.invoke() as Number).toFloat() - e1 else 0f
                if (f1 != 0f || f2 != 0f) {
                    val p = receiver as d2.p0

                    val i2: Int = p.H(scrollable.b)
                    val o2 = p.q()[p.k] as d2.o2_2?
                    if (o2 != null) {
                        // Setting bounds may throw IllegalStateException, which is caught so that
                        // the invalidate and the scroll recording still run.
                        try {
                            val info: AccessibilityNodeInfo? = p.l
                            if (info != null) {
                                info.setBoundsInScreen(p.h(o2))
                            }
                        } catch (ex: IllegalStateException) {
                            // The node info may already be recycled; ignored
                        }
                    }
                    // After invalidate, the target node's f and g are stored in n and o under i2,
                    // but only when it has a layout node, which is then passed to C.
                    p.b.invalidate()
                    val target = p.q()[i2] as d2.o2_2?
                    if (target != null) {
                        val node = target.a
                        if (node != null) {
                            val layoutNode = node.c
                            if (layoutNode != null) {
                                if (f != null) {
                                    p.n.put(i2, f)
                                }
                                if (g != null) {
                                    p.o.put(i2, g)
                                }
                                p.C(layoutNode)
                            }
                        }
                    }
                }

                // The current values are stored on every call, even when nothing changed, so the
                // next difference is measured from this call. A null f or g leaves d or e as it
                // was.
                if (f != null) {
                    scrollable.d = f.a.invoke() as Float
                }
                if (g != null) {
                    scrollable.e = g.a.invoke() as Float
                }
            }
            12 -> (argument as kotlin.jvm.internal.h0_2).b = (receiver as l1.q_2).M0()
            /**
             * Case 14 runs only if bit 8 is set in nodes.e.e. It follows f links from nodes.d and
             * does a depth-first walk under each node that has bit 8 in d.
             */
            14 -> {
                val nodes = (receiver as LayoutNode).x
                val ref = argument as kotlin.jvm.internal.h0_2

                if ((nodes.e.e and 8) != 0) {
                    var node = nodes.d
                    while (node != null) {
                        if ((node.d and 8) != 0) {
                            var current: h1.l_2? = node
                            var stack: x0.g_2<h1.l_2?>? = null
                            while (current != null) {
                                // m0() starts a new h2.j_2 in ref.b with d set to true. n0() sets
                                // c. z merges into ref.b, so ref.b must already hold an h2.j_2
                                // before either of those casts.
                                if (current is c2.q1_2) {
                                    if (current.m0()) {
                                        val config = h2.j_2()
                                        ref.b = config
                                        config.d = true
                                    }
                                    if (current.n0()) (ref.b as h2.j_2).c = true
                                    current.z(ref.b as h2.j_2)
                                } else if ((current.d and 8) != 0 && current is c2.k_2) {
                                    var child = current.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.d and 8) != 0) {
                                            count++
                                            if (count == 1) current = child
                                            else {
                                                if (stack == null) stack = x0.g_2(arrayOfNulls<h1.l_2>(16))
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.g
                                    }
                                    if (count == 1) continue
                                }
                                // When there is no single child to follow, current comes from
                                // ta.i_2.e(stack), and the walk under this node ends when that
                                // gives null.
                                current = ta.i_2.e(stack)
                            }
                        }
                        node = node.f
                    }
                }
            }
            /**
             * Case 8 does nothing when the value equals holder.a. Otherwise it hands a new t0.v2_2
             * to tl.f0_2.x with holder.b, then calls b() on holder.c if one is set.
             */
            8 -> {
                val value = argument as z2_2
                val holder = receiver as t0.k0_2

                if (value != holder.a) {
                    tl.f0_2.x(holder.b, t0.v2_2(value, 1))
                    val scope = holder.c
                    if (scope != null) {
                        (scope as v0.t1_2).b()
                    }
                }
            }
            26 -> (argument as Function1<Any?, *>).invoke(receiver as MelodyPhrase)
            0 -> (argument as kotlin.jvm.internal.h0_2).b = ta.i_2.r(receiver as ReaderNode, a2.t0_2.a)
            else -> {
                // Any caseId not matched above ends up here and calls the function with the
                // model's habitualPitch and dalteZa.
                val function = argument as Function2<Any?, Any?, *>
                val model = receiver as DalteZaHabitualPitchViewModel
                function.invoke(model.habitualPitch, model.dalteZa)
            }
