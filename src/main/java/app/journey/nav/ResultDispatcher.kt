/*
 * Runs one of two behaviours, chosen by the constructor used. The Boolean-first constructor picks
 * between two callbacks from a PitchVerdict; the callback-first one reports a result string and
 * may navigate to it. The fields are typed Any and read differently per mode, so callback, key and
 * controller hold different things in each.
 */
package app.journey.nav

import androidx.navigation.NavHostController
import com.appsflyer.internal.components.queue.exceptions.ZQf.EUKRlxFz

class ResultDispatcher : () -> Unit {
    val mode: Int
    val flag: Boolean
    val callback: Any
    val key: Any
    val controller: Any

    constructor(
        callback: (String) -> Unit,
        flag: Boolean,
        key: String,
        controller: NavHostController
    ) {
        this.mode = 1
        this.flag = flag
        this.callback = callback
        this.key = key
        this.controller = controller
    }

    constructor(
        flag: Boolean,
        verdict: PitchVerdict,
        onPerfect: () -> Unit,
        onOther: () -> Unit
    ) {
        this.mode = 0
        this.flag = flag
        this.callback = verdict
        this.key = onPerfect
        this.controller = onOther
    }

    override fun invoke() {
        when (this.mode) {
            0 -> {
                // With flag false, onPerfect always runs. With flag true, only a PERFECT verdict
                // reaches onPerfect and every other verdict runs onOther.
                if (this.flag && this.callback != PitchVerdict.PERFECT) {
                    (this.controller as () -> Unit).invoke()
                } else {
                    (this.key as () -> Unit).invoke()
                }
            }
            else -> {
                val function = this.callback as (String) -> Unit
                val result = EUKRlxFz.ATozSUVW
                // The callback gets the result before the navigation check and runs whether or not
                // navigation happens.
                function.invoke(result)
                // Only navigate when the result differs from the current key
                if (!this.flag && (this.key as String) != result) {
                    (this.controller as NavHostController).navigate(result)
                }
            }
        }
    }
}
