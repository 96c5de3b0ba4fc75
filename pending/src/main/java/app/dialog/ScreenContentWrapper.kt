/*
 * Captures every argument of a layoutScreen call so it can be replayed later as a (Composer, Int)
 * lambda. The composer comes from whoever invokes it. The changed value the caller passes is
 * ignored in favour of the stored changedFlags with bit 0 forced on and run through o4_2.s. The
 * stored defaultFlags pass through untouched.
 */
package app.dialog

import app.nav.NavController
import app.nav.NavGraph
import app.ui.core.Alignment
import app.ui.core.Modifier
import app.ui.nav.layoutScreen
import app.ui.runtime.Composer
import com.google.android.gms.internal.measurement.o4_2

class ScreenContentWrapper(
    @JvmField val navigator: NavController,
    @JvmField val route: NavGraph,
    @JvmField val modifier: Modifier,
    @JvmField val style: Alignment,
    @JvmField val onFirst: (Any?) -> Any?,
    @JvmField val onSecond: (Any?) -> Any?,
    @JvmField val onThird: (Any?) -> Any?,
    @JvmField val onFourth: (Any?) -> Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 turns changedFlags 6 into 7 and leaves 7 as 7 before o4_2.s receives it.
        val flags = changedFlags or 1
        // Kinds 0, 1 and any other value each issue a layoutScreen call with the same eleven
        // arguments.
        when (kind) {
            0 -> layoutScreen(
                navigator, route, modifier, style,
                onFirst, onSecond, onThird, onFourth,
                composer, o4_2.s(flags), defaultFlags,
            )
            1 -> layoutScreen(navigator, route, modifier, style, onFirst, onSecond, onThird, onFourth, composer, o4_2.s(flags), defaultFlags)
            else -> layoutScreen(navigator, route, modifier, style, onFirst, onSecond, onThird, onFourth, composer, o4_2.s(flags), defaultFlags)
        }
    }
}
