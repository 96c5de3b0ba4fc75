// The cases of ComposeLambda that stay out of the build (onboarding, library, playlist and speech bodies
// whose screens are written plainly for now); the built file holds case 3, the song route's end, and case 6, the
// playlist song's key button. First-commit text.

import b0.l1_2
import b0.n1_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.melnora.simplysingdroid.model.onboarding.OnboardingQuestionConfig
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechDetectionViewModel
import app.compose2.d3_2
import app.dalteza.r0_2
import tl.w0_2
import to.j0_2
import app.ui.compose2.l0_2
import v0.d1_2
import v0.i2_2
import v0.i3_2
import v6.c0_2
import app.navigation.o0_2
            0 -> {
                val scope = p1 as r8.z_2
                val composer = p2 as v0.l_2
                var changed = (p3 as Number).toInt()
                // When the low bits (mask 0xe) are zero, they are filled in from g(scope): 4 if it
                // returns true, otherwise 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!(composer as v0.p_2).g(scope)) 2 else 4)
                }
                // The block is skipped through T() only when the masked bits equal exactly 18
                // (0x12) and F() returns true. Any other combination redraws.
                if ((changed and 0x5b) == 18 && (composer as v0.p_2).F()) {
                    (composer as v0.p_2).T()
                } else {
                    // The default content is drawn unless a callback for the current state drew something.
                    var drawDefault = true
                    // The branch is picked by the runtime class of this state value. States of
                    // classes e_2, f_2 and d_2 each have their own optional content lambda (arg0,
                    // arg1 and arg2).
                    val state = (scope as r8.u).b.r.value as r8.g_2
                    when (state) {
                        is r8.e_2 -> {
                            val composerImpl = composer as v0.p_2
                            // Each Z here is closed by s(false) in the same branch, whether or not
                            // content ran. The three content branches share the key -418317557,
                            // while c_2 and the fallback use their own keys.
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg0 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                // The content receives only the scope bits of changed (mask 0xe)
                                // with 0x40 added. For example, changed = 0x5c gives 0x4c.
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.f_2 -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg1 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.d_2 -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg2 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.c_2 -> {
                            val composerImpl = composer as v0.p_2
                            // States of class c_2 and any other class never run a callback, so
                            // drawDefault stays true for them.
                            composerImpl.Z(-418301399)
                            composerImpl.s(false)
                        }

                        else -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418301339)
                            composerImpl.s(false)
                        }
                    }
                    if (drawDefault) {
                        // This also runs when a state branch had a null lambda, so a missing
                        // callback falls back to the default content.
                        sa.d_2.h(scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255)
                    }
                }
            }

            // Inside the l0_2 overload, id 1 selects the vocal-range branch.
            1 -> invoke(p1 as l0_2, p2 as v0.l_2, (p3 as Number).toInt())

            2 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as v0.l_2
                val changed = (p3 as Number).toInt()
                // This block uses the mask 0x51 and the value 16, not 0x5b and 18, and it does not
                // derive the low bits from g() first.
                if ((changed and 0x51) == 16 && (composer as v0.p_2).F()) {
                    (composer as v0.p_2).T()
                } else {
                    val verticalAlignment = cb.a_2.t
                    val modifier = arg0 as h1.m_2
                    val fillWidthModifier = androidx.compose.foundation.layout.f_2.g(modifier)
                    // The padding values are 16 on the first side, 0 on the second and 8 on the
                    // remaining two. The trailing 2 is passed through to a_2.w unchanged.
                    val rowModifier = androidx.compose.foundation.layout.a_2.w(fillWidthModifier, 16f, 0.0f, 8f, 8f, 2)
                    val searchText: i3_2 = arg1 as d1_2
                    val model = arg2 as LibraryViewModel
                    val composerImpl = composer as v0.p_2
                    composerImpl.Z(693286680)
                    val measurePolicy = l1_2.a(b0.n_2.a, verticalAlignment, composerImpl)
                    composerImpl.Z(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val nodeFactory = c2.g_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(rowModifier)
                    // composerImpl.a must be a v0.d_2 before a node is emitted. Otherwise
                    // m0_2.k0() runs and a NullPointerException is thrown.
                    if (composerImpl.a !is v0.d_2) {
                        m0_2.k0()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    // When O is set, the node is built from nodeFactory. Otherwise o0() is called
                    // instead.
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    m4_2.s1(composerImpl, measurePolicy, c2.g_2.e)
                    m4_2.s1(composerImpl, localMap, c2.g_2.d)
                    val setCompositeKeyHash = c2.g_2.f
                    // The compositeKeyHash is written only when O is set or when O() differs from
                    // the captured hash.
                    if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                        p9.g_2.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    p9.g_2.q(0, skippableUpdate, i2_2(composerImpl), composerImpl, 2058660585)
                    val rowScope = n1_2.a
                    // The field and the icon get 0.85f and 0.15f through rowScope.a, which sums to
                    // 1.0.
                    qa.o_2.L(
                        searchText.value as String,
                        rowScope.a(modifier, 0.85f, true),
                        0L,
                        o2.t_2(model, 26, searchText),
                        composerImpl,
                        0,
                        4
                    )
                    val icon = db.b_2.n()
                    val tint = fj.a_2.o
                    d3_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.a_2.m(
                            androidx.compose.foundation.layout.f_2.o(rowScope.a(h1.j_2.b, 0.15f, true), 32f),
                            false,
                            ti.o_2(model, 0),
                            7
                        ),
                        tint,
                        composerImpl,
                        3120,
                        0
                    )
                    p9.g_2.x(composerImpl, false, true, false, false)
                }
            }

            4 -> invoke(p1 as b0.x_2, p2 as v0.l_2, (p3 as Number).toInt())

            5 -> invoke(p1 as b0.x_2, p2 as v0.l_2, (p3 as Number).toInt())

            else -> invoke(p1 as l0_2, p2 as v0.l_2, (p3 as Number).toInt())

    /**
     * Id 4 passes 8 to w.a_2 and any other id passes 9. Apart from the view model type, both
     * branches are identical.
     */
    fun invoke(scope: b0.x_2, composer: v0.l_2, changed: Int) {
        when (switchId) {
            4 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as v0.p_2).g(scope)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as v0.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                kotlin.jvm.internal.p_2.i(
                    d0.a_2(2),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    w.a_2(
                        arg0 as OnboardingQuestionConfig,
                        arg1 as i3_2,
                        scope,
                        arg2 as OnboardingMultiSelectionViewModel,
                        8
                    ),
                    composer,
                    0,
                    510
                )
            }

            else -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as v0.p_2).g(scope)) 2 else 4)
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as v0.p_2
                    if (composerImpl.F()) {
                        composerImpl.T()
                        return
                    }
                }
                kotlin.jvm.internal.p_2.i(
                    d0.a_2(2),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    w.a_2(
                        arg0 as OnboardingQuestionConfig,
                        arg1 as i3_2,
                        scope,
                        arg2 as OnboardingSingleSelectionViewModel,
                        9
                    ),
                    composer,
                    0,
                    510
                )
            }
        }
    }

    fun invoke(scope: l0_2, composer: v0.l_2, changed: Int) {
        when (switchId) {
            1 -> {
                // A null value draws nothing, and there is no fallback content.
                val value = (arg0 as i3_2).value as r0_2?
                if (value != null) {
                    j0_2.K(
                        value.a,
                        value.b,
                        value.c,
                        null,
                        ri.v_2(arg1 as ri.c0_2, arg2 as String, 1),
                        null,
                        composer,
                        0,
                        40
                    )
                }
            }

            else -> {
                // The arg0 state must hold a Boolean here, or the cast throws.
                val isListening = (arg0 as i3_2).value as Boolean
                hf.g_2.y(
                    androidx.compose.foundation.layout.a_2.s(h1.j_2.b, 16f),
                    isListening,
                    dj.l_2(arg1 as SpeechDetectionViewModel, arg2 as () -> Unit, 1),
                    composer,
                    6,
                    0
                )
            }
        }
    }
