package common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import app.compose.render
import app.ui.components.PrimaryButton
import app.zalnono.ui.ActionButtonComposable

/** The key choice's continue button (SessionScreens.ZalnoNoAdjustmentScreen). */
object CoroutineLaunchers {
    /**
     * A primary button showing [text], [width] wide where given and [height] high, pressable while
     * [enabled], to [onClick]; [buttonState] is the state its enabling is read from. Bit 6 of [defaults]: modifier.
     */
    @JvmStatic
    fun actionButton(
        text: String, width: Dp, height: Dp, onClick: () -> Unit, enabled: Boolean, buttonState: State<*>,
        modifier: Modifier?, composer: Composer, changed: Int, defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-827015893)
        restartComposer.render {
            val base = modifier.takeIf { defaults and 64 == 0 } ?: Modifier
            PrimaryButton(text, (if (width.isSpecified) base.width(width) else base).height(height), enabled, onClick)
        }
        restartComposer.endRestartGroup()?.updateScope(ActionButtonComposable(
            text, width, height, onClick, enabled, buttonState, modifier ?: Modifier, changed, defaults
        ))
    }
}
