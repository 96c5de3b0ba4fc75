// The first-commit text of MultiLambda.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 12-16
import audio.pitch.Note
import audio.pitch.NoteSequence
import audio.pitch.PitchNoteTracker
import audio.pitch.VoiceType
import java.io.IOException

// lines 18-24
import app.melody.ui.Melody
import qh.AnalyticsEvent
import qh.AnalyticsValue
import app.ui2.n4_2
import v0.i2_2
import v0.i3_2
import app.ui.actions3.x1_2

// lines 84-93
            0 -> {
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }

            1 -> {
                invoke(p1 as v0.l_2, (p2 as Number).toInt())
                return Unit
            }


// lines 209-252
            else -> {
                // Header ID and data size of one zip extra field. Any other ID is ignored and
                // nothing is read.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // zip extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // Required size is 1 flag byte plus 4 bytes per flagged timestamp. Flags 0b101
                    // (modified and creation) need 9 bytes.
                    var requiredSize = 1L
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = s1 as bq.j_2
                    val flags = source.readByte().toInt() and 0xff
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreationTime = (flags and 4) == 4
                    if (hasModifiedTime) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    // The full size is checked before any timestamp is read. A short field throws
                    // without assigning any of s2, s3 or s4.
                    if (dataSize < (if (hasCreationTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // The timestamps are seconds since the Unix epoch, so multiplying by 1000
                    // gives milliseconds. They are read in the order modified, access, creation,
                    // which is their order in the field.
                    if (hasModifiedTime) {
                        (s2 as kotlin.jvm.internal.h0_2).b = source.N() * 1000L
                    }
                    if (hasAccessTime) {
                        (s3 as kotlin.jvm.internal.h0_2).b = source.N() * 1000L
                    }
                    if (hasCreationTime) {
                        (s4 as kotlin.jvm.internal.h0_2).b = source.N() * 1000L
                    }
                }
                return Unit
            }

// lines 264-270
            0 -> {
                // When the masked changed bits equal 2 and the composer allows skipping, nothing
                // below runs.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as v0.p_2
                    if (skipping.F()) {
                        skipping.T()

// lines 273-296
                }
                val transition = s1 as w.r1_2<Any?>
                val specFactory = h_2(2, s2 as w.c0_2<*>)
                val c = composer as v0.p_2
                app.binder.Z(-1338768149)
                val converter = x1_2.a
                app.binder.Z(-142660079)
                val initialState = transition.b()
                app.binder.Z(-438678252)
                // Alpha is 1 for the state equal to s3 and 0 otherwise. The content fades in as
                // the transition moves to s3 and out as it leaves it.
                val initialAlpha = if (initialState == s3) 1.0f else 0.0f
                c.s(false)
                val targetState = transition.d()
                app.binder.Z(-438678252)
                val targetAlpha = if (targetState == s3) 1.0f else 0.0f
                c.s(false)
                val alpha = hf.g_2.k0(
                    transition,
                    initialAlpha,
                    targetAlpha,
                    specFactory.invoke(transition.c(), c, 0) as w.c0_2<*>,
                    converter,
                    c,

// lines 298-346
                c.s(false)
                c.s(false)
                app.binder.Z(-928915735)
                val alphaChanged = c.g(alpha)
                var layerBlock = app.binder.O()
                // The layer block is rebuilt only when alpha changed or nothing is stored yet.
                // Otherwise the stored block is reused.
                if (alphaChanged || layerBlock == za.g_2.i) {
                    layerBlock = t0_2(alpha, 0)
                    c.l0(layerBlock)
                }
                val block = layerBlock as Function1<Any?, Unit>
                c.s(false)
                val layered = androidx.compose.ui.graphics.a_2.r(modifier, block)
                val content = s4 as fm.l_2
                val measurePolicy = s0_2.f(c, 733328855, boxAlignment, false, c, -1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val nodeFactory = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(layered)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(nodeFactory)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippableUpdate, c, 0, 2058660585)
                // The content receives s3, the state this layer shows.
                content.invoke(s3, c, 0)
                p9.g_2.x(c, false, true, false, false)
                return
            }

            1 -> {
                if ((changed and 3) == 2) {
                    val skipping = composer as v0.p_2
                    if (skipping.F()) {
                        skipping.T()
                        return

// lines 359-396
                val content = s4 as Function2<Any?, Any?, Any?>
                val c = composer as v0.p_2
                val measurePolicy = s0_2.f(c, 733328855, boxAlignment, false, c, -1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val nodeFactory = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(padded)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(nodeFactory)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                p9.g_2.v(c, skippableUpdate, c, 0, 2058660585)
                content.invoke(c, 0)
                c.s(false)
                c.s(true)
                c.s(false)
                c.s(false)
                return
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as v0.p_2
                    if (skipping.F()) {
                        skipping.T()
                        return

// lines 399-492
                val horizontalAlignment = cb.a_2.w
                val background = androidx.compose.foundation.a_2.g(s1 as h1.m_2, fj.a_2.n)
                val spacing = 16f
                val padded = androidx.compose.foundation.layout.a_2.t(background, spacing, 32f)
                val reason = s2 as i3_2<*>
                val model = s3 as NonOptinersPollViewModel
                val source = s4 as String
                val c = composer as v0.p_2
                app.binder.Z(-483455358)
                val measurePolicy = b0.y_2.a(b0.n_2.c, horizontalAlignment, c)
                app.binder.Z(-1323940314)
                val compositeKeyHash = app.binder.P
                val localMap = c.o()
                val nodeFactory = c2.g_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(padded)
                if (c.a !is v0.d_2) {
                    com.google.android.gms.internal.measurement.m0_2.k0()
                    throw NullPointerException()
                }
                c.c0()
                if (app.binder.O) {
                    c.n(nodeFactory)
                } else {
                    c.o0()
                }
                m4_2.s1(c, measurePolicy, c2.g_2.e)
                m4_2.s1(c, localMap, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (app.binder.O || app.binder.O() != compositeKeyHash) {
                    p9.g_2.t(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.invoke(i2_2(c), c, 0)
                app.binder.Z(2058660585)
                val textColor = fj.a_2.o
                val titleStyle = j2.e0_2(
                    textColor, qa.j_2.F1(30, c), o2.e0_2.l, fj.d_2.a, 0L, 0,
                    qa.j_2.F1(42, c), 16646104,
                )
                n4_2.b(
                    "Not sure if you want to subscribe?",
                    androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.layout.f_2.g(modifier), 0.0f, spacing, 0.0f, 0.0f, 13,
                    ),
                    0L, 0L, null, null, null, 0L, null, u2.i_2(3), 0L, 0, false, 0, 0,
                    null, titleStyle, c, 54, 0, 65020,
                )
                val bodyFont = fj.d_2.b
                val subtitleStyle = j2.e0_2(
                    textColor, qa.j_2.F1(18, c), o2.e0_2.i, bodyFont, 0L, 0, 0L,
                    16777176,
                )
                n4_2.b(
                    "Share with us why you're hesitant",
                    androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.layout.f_2.g(modifier), 0.0f, spacing, 0.0f, 0.0f, 13,
                    ),
                    0L, 0L, null, null, null, 0L, null, u2.i_2(3), 0L, 0, false, 0, 0,
                    null, subtitleStyle, c, 54, 0, 65020,
                )
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.s(modifier, spacing), c)
                kotlin.jvm.internal.p_2.f(
                    b0.z_2.a(androidx.compose.foundation.layout.f_2.g(modifier), 1.0f), null, null,
                    false, null, null, null, false, o2.t_2(model, 22, reason), c, 0, 254,
                )
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, spacing, 1),
                    c,
                )
                // CONTINUE is enabled only when the typed reason is non-empty. The reason is
                // re-read on each composition.
                val canContinue = (reason.value as CharSequence).length > 0
                hf.g_2.u(
                    "CONTINUE",
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.layout.f_2.g(modifier), 0.0f, 4f, 1,
                    ),
                    canContinue, null, 0L, null, null, c0.p_2(model, source, reason), c, 54, 120,
                )
                val underline = u2.j_2.c
                val linkStyle = j2.e0_2(textColor, qa.j_2.F1(18, c), null, bodyFont, 0L, 3, 0L, 16744412)
                n4_2.b(
                    "It\u2019s something else",
                    androidx.compose.foundation.a_2.m(
                        androidx.compose.foundation.layout.a_2.u(
                            androidx.compose.foundation.layout.f_2.g(modifier)
                                .i(HorizontalAlignElement(horizontalAlignment)),
                            0.0f, spacing, 1,
                        ),
                        false, x.x0_2(model, 24, source), 7,
                    ),
                    0L, 0L, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null,
                    linkStyle, c, 100663302, 0, 65276,
                )
                p9.g_2.x(c, false, true, false, false)

// lines 497-500
                if ((changed and 0xb) == 2) {
                    val skipping = composer as v0.p_2
                    if (skipping.F()) {
                        skipping.T()

// lines 514-522
                    c.s(false)
                } else {
                    val c = composer as v0.p_2
                    app.binder.Z(87147342)
                    qa.o_2.R(
                        (s3 as i3_2<List<Any?>>).value, (s4 as i3_2<List<Any?>>).value,
                        ri.x_2(11, s2 as WhoIsSingingViewModel), c, 72,
                    )
                    c.s(false)
