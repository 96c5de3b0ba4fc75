/*
 * Re-hides the given inset types on the window each time insets are dispatched to the view.
 */
package app.init

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsControllerCompat

class WindowInsetsListener(private val windowInsetsController: WindowInsetsControllerCompat) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // The hide request is issued before delegating, so the view applies insets only
        // afterwards.
        windowInsetsController.hide(2 or 1 or 4)
        return v.onApplyWindowInsets(insets)
    }
}
