/*
 * Serves as a composer restart callback. When invoked, it re-runs one of eight preview
 * composables, chosen by the caseId fixed at construction, and forwards the stored flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.journey.nav

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer as l_2
import ui.ComposeUtils
import ui.CoroutineLaunchers

// Restart lambda: caseId selects which composable is called again.
class DelegatingComposable(
    private val flags: Int, private val caseId: Int,
) : (l_2, Int) -> Unit {

    override fun invoke(
        arg: l_2, _unused_changed: Int,
    ) {
        // caseId 0 to 6 each map to a named preview. Any other value, negative ones included,
        // falls through to FullPreview.
        when (caseId) {
            // Every branch sets the lowest bit of the stored flags and passes them through
            // updateChangedFlags. The incoming changed argument plays no part.
            0 -> CoroutineLaunchers.MainPreview(arg, updateChangedFlags(flags or 1))

            1 -> CoroutineLaunchers.AlternatePreview(arg, updateChangedFlags(flags or 1))

            2 -> ComposeUtils.PurchasePreview(arg, updateChangedFlags(flags or 1))

            3 -> ComposeUtils.LoadingPreview(arg, updateChangedFlags(flags or 1))

            4 -> ComposeUtils.ErrorPreview(arg, updateChangedFlags(flags or 1))

            5 -> ComposeUtils.EmptyPreview(arg, updateChangedFlags(flags or 1))

            6 -> ComposeUtils.CompactPreview(arg, updateChangedFlags(flags or 1))

            else -> ComposeUtils.FullPreview(arg, updateChangedFlags(flags or 1))
        }
    }
}
