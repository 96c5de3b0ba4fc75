/*
 * Pairs a window with a controller built from the host view and that window, or null without a
 * window.
 */
package app.statusbar

import android.view.View
import android.view.Window
import v3.x2_2

class WindowStatusBarTarget(
    hostView: View,
    val window: Window?
) : StatusBarColorTarget {
    val systemBarsController: x2_2? = 
        window?.let { x2_2(hostView, it) }
}
