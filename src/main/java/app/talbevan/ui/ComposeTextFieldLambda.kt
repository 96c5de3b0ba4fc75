/*
 * Captures every argument of a SessionComponents.ComposeTextField call so that the call can be
 * repeated with a new Composer when its scope recomposes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.talbevan.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.session.SessionComponents
import app.onboarding.OnboardingStep
import androidx.compose.runtime.updateChangedFlags
import kotlin.Function2
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls [SessionComponents.ComposeTextField] again
 * with the captured arguments.
 */
class ComposeTextFieldLambda(
    val items: List<Any>,
    val modifier: Modifier,
    val state: OnboardingStep,
    val flags: Int,
    val trailingModifier: Modifier,
    val style: TextStyle,
    val seed: Long,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The second argument is not read. The call reuses the captured changed mask with bit 0 set,
     * which is the bit Compose treats as forcing the call to run. It passes defaults through
     * unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SessionComponents.ComposeTextField(
            items, modifier, state, flags, trailingModifier, style, seed,
            p1, updateChangedFlags(changed or 1), defaults,
        )
    }
}
