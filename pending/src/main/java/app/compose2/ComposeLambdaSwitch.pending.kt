// The first-commit text of ComposeLambdaSwitch.kt that waits beside it, at its places in the class: the app bodies
// over Compose Material (not in the build) and composables the first commit doesn't hold: 0, 7 and 22 (a snackbar's
// content: Material's Snackbar, then the app's ComposeUtils.snackbarText), 17 (ActionCards.card of an ActionData),
// 21 ("See All" in gothamRoundedFontFamily) and 23 (ComposeUtils.sectionTitle of the key choice). See README.md,
// "Files waiting in pending/".

import app.theme.ColorPalette
import app.ui.lambdas.ActionData
import app.compose2.h6_2
import app.compose2.p5_2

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
            7 -> {
                showSnackbar(p1 as t0.z2_2, p2 as v0.l_2, (p3 as Number).toInt())
                Unit
            }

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
