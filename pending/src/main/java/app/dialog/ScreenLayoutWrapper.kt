/*
 * Captures every argument of a layoutTitled call, including its title text and five callbacks, so
 * it can be replayed as a (Composer, Int) lambda. The caller's changed value is ignored. The
 * stored changedFlags are sent with bit 0 set, through o4_2.s, and defaultFlags as stored.
 */
package app.dialog

import app.nav.NavController
import app.ui.core.Alignment
import app.ui.core.Modifier
import app.ui.nav.layoutTitled
import app.ui.runtime.Composer
import com.google.android.gms.internal.measurement.o4_2

class ScreenLayoutWrapper(
    @JvmField val navigator: NavController,
    @JvmField val route: String,
    @JvmField val modifier: Modifier,
    @JvmField val style: Alignment,
    @JvmField val title: String,
    @JvmField val onFirst: (Any?) -> Any?,
    @JvmField val onSecond: (Any?) -> Any?,
    @JvmField val onThird: (Any?) -> Any?,
    @JvmField val onFourth: (Any?) -> Any?,
    @JvmField val onFifth: (Any?) -> Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A stored changedFlags of 0 reaches o4_2.s as 1, and a stored 4 as 5.
        layoutTitled(
            navigator, route, modifier, style, title,
            onFirst, onSecond, onThird, onFourth, onFifth,
            composer, o4_2.s(changedFlags or 1), defaultFlags,
        )
    }
}
