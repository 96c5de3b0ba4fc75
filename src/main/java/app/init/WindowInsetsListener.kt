package app.init

import android.view.View
import android.view.WindowInsets
import viewcompat.InsetsControllerCompat

class WindowInsetsListener(private val windowInsetsController: InsetsControllerCompat) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Re-hides these types on every insets pass before the view applies the insets normally.
        windowInsetsController.impl.hide(2 or 1 or 4)
        return v.onApplyWindowInsets(insets)
    }
}
