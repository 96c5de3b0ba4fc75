@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.compose.render

/** The game's image buttons (`app.cheats.DropdownMenuLambda` 1, its pause). */
object IconButtons {
    /**
     * The drawable [drawableRes] as a button that runs [onClick] unless [disabled]. Bits 2 to 4 of
     * [defaults]: the content description (none), the tint (none) and [disabled] (false).
     */
    @JvmStatic
    fun ImageButton(
        drawableRes: Int,
        modifier: Modifier,
        contentDescription: String?,
        tint: ColorFilter?,
        disabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1530217962)
        val isDisabled = disabled && defaults and 16 == 0
        restartComposer.render {
            Image(
                painterResource(drawableRes),
                contentDescription.takeIf { defaults and 4 == 0 },
                modifier.clickable(enabled = !isDisabled, onClick = onClick),
                colorFilter = tint.takeIf { defaults and 8 == 0 }
            )
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            ImageButton(drawableRes, modifier, contentDescription, tint, disabled, onClick, c, updateChangedFlags(changed or 1), defaults)
        }
    }
}
