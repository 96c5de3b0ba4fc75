/*
 * Applies a status-bar color through a WindowStatusBarTarget: lightContent goes to the
 * controller's D first, then the window's statusBarColor gets the color, passed through
 * transformColorForLightContent in one case.
 */
package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

interface StatusBarColorTarget {
    companion object {
        fun applyColor(target: StatusBarColorTarget, color: Color, lightContent: Boolean) {
            val transform = StatusBarHelper.transformColorForLightContent
            // Any other implementation of the interface fails this cast with a ClassCastException.
            val windowTarget = target as WindowStatusBarTarget
            
            windowTarget.systemBarsController?.a?.D(lightContent)
            
            windowTarget.window?.let { window ->
                // Dark icons that could not be applied get a transformed color instead
                val finalColor = if (lightContent && windowTarget.systemBarsController?.a?.y() != true) {
                    transform(color)
                } else {
                    color
                }
                window.statusBarColor = finalColor.toArgb()
            }
        }
    }
}
