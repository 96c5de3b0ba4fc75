/*
 * Turns a ScreenOrientation into an Activity requested orientation by the enum's ordinal, so
 * reordering its entries changes what each one sets, and any other ordinal does nothing.
 */
package app.melody.ui

import android.app.Activity
import android.content.Context
import app.talbevan.ui.ScreenOrientation

fun setOrientation(orientation: ScreenOrientation, context: Context) {
    // 12 = user portrait, 11 = user landscape, 4 = sensor
    when (orientation.ordinal) {
        0 -> {
            (context as Activity).requestedOrientation = 12
        }

        1 -> {
            (context as Activity).requestedOrientation = 11
        }

        2 -> {
            (context as Activity).requestedOrientation = 4
        }
    }
}
