package app.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.ComposeUtils

/**
 * The add entry of a profile list (`app.settings.ProfileRowContent`: kind 1 under every profile,
 * kind 2 under the settings' rest while fewer than five exist): ADD PROFILE, which runs [onAdd].
 */
class ProfileScreenContent(
    val onAdd: () -> Unit,
    val flags: Int,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ComposeUtils.ProfileLabelButton(0, 0, composer, Modifier, "ADD PROFILE", onAdd)
    }
}
