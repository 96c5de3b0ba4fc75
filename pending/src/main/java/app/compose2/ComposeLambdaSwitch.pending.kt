// The first-commit text of ComposeLambdaSwitch.kt that waits beside it, at its place in the class: the app body
// over a composable the first commit doesn't hold, 17 (ActionCards.card of an ActionData). See README.md,
// "Files waiting in pending/".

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
