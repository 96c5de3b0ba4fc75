package app.compose2

import app.speech.EventTypeSwitchMap
import app.theme.ColorPalette
import app.ui.lambdas.ActionData
import app.dalteza.EventTypeMapping
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.R
import kotlin.jvm.internal.Lambda
import app.compose2.e3_2
import app.compose2.h6_2
import app.compose2.p5_2

/**
 * Several composable lambdas sharing one class; [index] selects the body that [invoke] runs.
 */
class ComposeLambdaSwitch(
    val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each index picks one body and casts p1..p3 to the types that body expects, so a caller
     * passing the wrong types gets a ClassCastException. Indices outside 0..24 return null.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return when (index) {
            0 -> {
                val snackbarData = p1 as p5_2
                val composer = p2 as v0.l_2
                var changed = (p3 as Number).toInt()
                // When bits 0xe are clear, the flags are filled in from g: bit 4 if g returns true
                // for the argument, else bit 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as v0.p_2).g(snackbarData)) 4 else 2)
                }
                // 0x5b keeps bits 1, 2, 8, 16 and 64. The value 18 (0x12) means only bits 2 and 16
                // are set among them. In that case, with F() true, T() runs and nothing is drawn.
                if ((changed and 0x5b) == 18 && (composer as v0.p_2).F()) {
                    composer.T()
                } else {
                    // Only bits 0xe of the flags are passed on.
                    h6_2.b(snackbarData, null, false, null, 0L, 0L, 0L, 0.0f, composer, changed and 0xe, 254)
                }
                Unit
            }

            // Indices 1-6, 8, 9 and 11-15 all share createIndicatorSpec, which branches on index
            // again.
            1 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            2 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            3 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            4 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            5 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            6 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            7 -> {
                showSnackbar(p1 as t0.z2_2, p2 as v0.l_2, (p3 as Number).toInt())
                Unit
            }

            8 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            9 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            10 -> {
                val measureScope = p1 as a2.j0_2
                val measurable = p2 as a2.g0_2
                // Example: an inset of 8 makes doubleInset 16, so a placeable with c = 100 is laid
                // out with a height of 84.
                val constraints = (p3 as v2.a_2).a

                val inset = measureScope.W(t0.o1_2.a)
                val doubleInset = inset * 2
                val placeable = measurable.b(xc.a_2.w0(constraints, 0, doubleInset))
                val height = placeable.c - doubleInset
                a2.j0_2.A0(measureScope, placeable.b, height, x.l_2(placeable, inset, 4))
            }

            11 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            12 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            13 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            14 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            15 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            16 -> Unit
            17 -> {
                val actionData = p1 as ActionData
                val composer = p2 as v0.l_2
                var changed = (p3 as Number).toInt()
                // Same flag handling as index 0, applied to actionData.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as v0.p_2).g(actionData)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as v0.p_2).F()) {
                    composer.T()
                } else {
                    ActionCards.card(actionData, null, null, null, null, null, 0f, null, false, composer, changed and 0xe, 255)
                }
                Unit
            }

            18 -> createDefaultSpec(p1 as w.l1_2, p2 as v0.l_2)
            19 -> createDefaultSpec(p1 as w.l1_2, p2 as v0.l_2)
            20 -> drawRangeIcon(p1 as VoiceType?, p2 as v0.l_2, (p3 as Number).toInt())
            21 -> {
                // This cast only checks p1's type; the value itself is never read.
                p1 as b0.m1_2
                val composer = p2 as v0.l_2
                val changed = (p3 as Number).toInt()
                // No g check runs here, so the skip test uses mask 0x51 and expects 16.
                if ((changed and 0x51) == 16 && (composer as v0.p_2).F()) {
                    composer.T()
                } else {
                    val fontFamily = gothamRoundedFontFamily
                    val fontSize = ComposeUtils.scaledFontSize(14, composer)
                    val textColor = ColorPalette.buttonText
                    t0.n4_2.b(
                        "See All",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        j2.e0_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180),
                        composer,
                        6,
                        0,
                        65534
                    )
                }
                Unit
            }

            22 -> {
                showSnackbar(p1 as t0.z2_2, p2 as v0.l_2, (p3 as Number).toInt())
                Unit
            }

            23 -> {
                // This cast only checks p1's type. The literal 54 is passed to sectionTitle
                // unchanged.
                p1 as v.l0_2
                ComposeUtils.sectionTitle(
                    "Adjust the song to your voice",
                    "Find the range where you can sing without straining your voice",
                    p2 as v0.l_2,
                    54
                )
                Unit
            }

            24 -> drawRangeIcon(p1 as VoiceType?, p2 as v0.l_2, (p3 as Number).toInt())
            else -> null
        }
    }

    /**
     * scope must be non-null for indices 1, 2, 6, 8, 9 and 14, because they call scope!!. The
     * other indices never read it.
     */
    fun createIndicatorSpec(scope: w.l1_2?, composer: v0.l_2): w.c0_2 {
        val composerImpl = composer as v0.p_2
        val spec: w.c0_2
        // Every branch calls Z once with its own key, and the single s(false) after the when runs
        // on every path. A new branch needs its own Z call and a distinct key.
        when (index) {
            1 -> {
                composerImpl.Z(-2065494304)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(30, 0, null, 6)
                } else {
                    SessionComponents.tweenSpec(75, 0, null, 6)
                }
            }

            2 -> {
                composerImpl.Z(-800950068)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(120, 0, w.b0_2.b, 2)
                } else {
                    SessionComponents.tweenSpec(1, 74, null, 4)
                }
            }

            3 -> {
                composerImpl.Z(-32667848)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            4 -> {
                composerImpl.Z(-611722692)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            5 -> {
                composerImpl.Z(-130058045)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            6 -> {
                composerImpl.Z(-1079955085)
                val focused = e3_2.Focused
                val unfocusedEmpty = e3_2.UnfocusedEmpty
                // Three outcomes. Focused to UnfocusedEmpty gets a 67 tween. UnfocusedEmpty to
                // Focused, or UnfocusedNotEmpty to UnfocusedEmpty, gets u1_2(83, 67). Anything
                // else falls back to a spring.
                spec = if (scope!!.c(focused, unfocusedEmpty)) {
                    SessionComponents.tweenSpec(67, 0, w.b0_2.d, 2)
                } else if (scope.c(unfocusedEmpty, focused) || scope.c(e3_2.UnfocusedNotEmpty, unfocusedEmpty)) {
                    w.u1_2(83, 67, w.b0_2.d)
                } else {
                    SessionComponents.springSpec(0f, 0f, null, 7)
                }
            }

            8 -> {
                composerImpl.Z(-1498621383)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(30, 0, null, 6)
                } else {
                    SessionComponents.tweenSpec(75, 0, null, 6)
                }
            }

            9 -> {
                composerImpl.Z(-952455731)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(120, 0, w.b0_2.b, 2)
                } else {
                    SessionComponents.tweenSpec(1, 74, null, 4)
                }
            }

            11 -> {
                composerImpl.Z(766065458)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            12 -> {
                composerImpl.Z(-4765522)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            13 -> {
                composerImpl.Z(2041936647)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            14 -> {
                composerImpl.Z(-1635067817)
                val focused2 = t0.n0_2.Focused
                val unfocusedEmpty2 = t0.n0_2.c
                // Same three-way choice as index 6, using the t0.n0_2 states.
                spec = if (scope!!.c(focused2, unfocusedEmpty2)) {
                    SessionComponents.tweenSpec(67, 0, w.b0_2.d, 2)
                } else if (scope.c(unfocusedEmpty2, focused2) || scope.c(t0.n0_2.UnfocusedNotEmpty, unfocusedEmpty2)) {
                    w.u1_2(83, 67, w.b0_2.d)
                } else {
                    SessionComponents.springSpec(0f, 0f, null, 7)
                }
            }

            else -> {
                composerImpl.Z(1189967029)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }
        }
        composerImpl.s(false)
        return spec
    }

    fun createDefaultSpec(scope: w.l1_2, composer: v0.l_2): w.b1_2 {
        val composerImpl = composer as v0.p_2
        // Index 18 and index 19 each use their own Z key.
        composerImpl.Z(if (index == 18) 87515116 else -439090190)
        val spec = SessionComponents.springSpec(0f, 0f, null, 7)
        composerImpl.s(false)
        return spec
    }

    fun drawRangeIcon(voice: VoiceType?, composer: v0.l_2, changed: Int) {
        val modifier = h1.j_2.b
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as v0.p_2).g(voice)) 4 else 2)
        } else {
            changed
        }
        // The same 0x5b/18 skip test as in invoke, returning early so no painter is loaded.
        if ((dirty and 0x5b) == 18 && (composer as v0.p_2).F()) {
            composer.T()
            return
        }
        // Each voice type has its own range drawable; a missing one shows the empty range.
        val drawableId = when (voice?.let { if (index == 20) EventTypeMapping.voiceType[it.ordinal] else EventTypeSwitchMap.voiceType[it.ordinal] } ?: -1) {
            1 -> R.drawable.range_bass
            2 -> R.drawable.range_baritone
            3 -> R.drawable.range_tenor
            4 -> R.drawable.range_mezzo
            5 -> R.drawable.range_soprano
            6 -> R.drawable.range_alto
            else -> R.drawable.range_none
        }

        val painter = l3.f_2.w(drawableId, composer)
        val fillModifier = androidx.compose.foundation.layout.f_2.d(modifier)
        androidx.compose.foundation.a_2.c(painter, null, fillModifier, null, null, 0.0f, null, composer, 440, 120)
    }

    fun showSnackbar(snackbarData: t0.z2_2, composer: v0.l_2, changed: Int) {
        // Index 7 uses masks 6 and 0x13. Index 22 uses 0xe and 0x5b. Both expect 18 before
        // skipping.
        if (index == 7) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or (if ((composer as v0.p_2).g(snackbarData)) 4 else 2)
            }
            if ((dirty and 0x13) == 18 && (composer as v0.p_2).F()) {
                composer.T()
                return
            }
            t0.m3_2.b(snackbarData, null, false, null, 0L, 0L, 0L, 0L, 0L, composer, dirty and 0xe, 510)
        } else {
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if ((composer as v0.p_2).g(snackbarData)) 4 else 2)
            } else {
                changed
            }
            if ((dirty and 0x5b) == 18 && (composer as v0.p_2).F()) {
                composer.T()
                return
            }
            val message = snackbarData.a.a
            val modifier = h1.j_2.b
            // The message modifier gets a fraction of 0.6f.
            ComposeUtils.snackbarText(message, androidx.compose.foundation.layout.f_2.f(modifier, 0.6f), composer, 48, 0)
        }
    }

    companion object {
        val singleton0 = ComposeLambdaSwitch(0)
        val singleton1 = ComposeLambdaSwitch(1)
        val singleton2 = ComposeLambdaSwitch(2)
        val singleton3 = ComposeLambdaSwitch(3)
        val singleton4 = ComposeLambdaSwitch(4)
        val singleton5 = ComposeLambdaSwitch(5)
        val singleton6 = ComposeLambdaSwitch(6)
        val singleton7 = ComposeLambdaSwitch(7)
        val singleton8 = ComposeLambdaSwitch(8)
        val singleton9 = ComposeLambdaSwitch(9)
        val singleton10 = ComposeLambdaSwitch(10)
        val singleton11 = ComposeLambdaSwitch(11)
        val singleton12 = ComposeLambdaSwitch(12)
        val singleton13 = ComposeLambdaSwitch(13)
        val singleton14 = ComposeLambdaSwitch(14)
        val singleton15 = ComposeLambdaSwitch(15)
        val singleton16 = ComposeLambdaSwitch(16)
        val singleton17 = ComposeLambdaSwitch(17)
        val singleton18 = ComposeLambdaSwitch(18)
        val singleton19 = ComposeLambdaSwitch(19)
        val singleton20 = ComposeLambdaSwitch(20)
        val singleton21 = ComposeLambdaSwitch(21)
        val singleton22 = ComposeLambdaSwitch(22)
        val singleton23 = ComposeLambdaSwitch(23)
        val singleton24 = ComposeLambdaSwitch(24)
        val singleton25 = ComposeLambdaSwitch(25)
    }
}
