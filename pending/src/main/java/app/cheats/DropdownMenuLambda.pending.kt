// The cases of DropdownMenuLambda that stay out of the build, at their places in the class: kind 1 (the game's
// pause image button) and the other kinds (its restart and continue buttons), whose screens call
// IconButtons.ImageButton and ComposeUtils.RestartContinueButtons, which the first commit does not hold. First-commit text.

import app.ui.common.ComposeUtils
import app.ui.controls.IconButtons
import b0.w_2
import com.melnora.simplysingdroid.R
import app.ui.compose2.l0_2

            else -> invoke(p1 as l0_2, p2 as l_2, (p3 as Number).toInt())

    fun invoke(scope: l0_2, composer: l_2, changed: Int) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                IconButtons.ImageButton(
                    R.drawable.round_pause,
                    (content as w_2).a(
                        androidx.compose.foundation.layout.a_2.s(
                            androidx.compose.foundation.layout.f_2.o(h1.j_2.b, 100),
                            10
                        ),
                        cb.a_2.j
                    ),
                    null,
                    null,
                    false,
                    items as Function0<Unit>,
                    composer,
                    (flags shl 6) and 0x70000,
                    28
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                ComposeUtils.RestartContinueButtons(
                    content as Function0<Unit>,
                    items as Function0<Unit>,
                    null,
                    composer,
                    ((flags shr 15) and 0xe) or ((flags shr 21) and 0x70),
                    4
                )
            }
        }
    }
