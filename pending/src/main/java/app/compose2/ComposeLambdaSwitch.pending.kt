// The first-commit text of ComposeLambdaSwitch.kt that waits beside it, at its places in the class: the app bodies
// over composables the first commit doesn't hold: 17 (ActionCards.card of an ActionData), 21 ("See All" in
// gothamRoundedFontFamily) and 23 (ComposeUtils.sectionTitle of the key choice). See README.md,
// "Files waiting in pending/".

import app.theme.ColorPalette
import app.ui.lambdas.ActionData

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
