// The first-commit text of NavComposableLambda.kt's kind 2, which waits here: the restart lambda of
// hf.SessionComponents.sessionItem (two texts, a value, a modifier, a flag, a weight and a callback), a composable the
// first commit doesn't hold and no written screen stands for; its constructor stays in the built class.

import hf.SessionComponents

            else -> SessionComponents.sessionItem(
                first as String?,
                second,
                colors,
                enabled,
                third as String?,
                weight,
                onClick,
                composer,
                o4_2.s(flags or 1),
                extraFlags
            )
