/*
 * Holds every argument of one AccountScreen call and replays them when it is invoked as a
 * (Composer, Int) lambda, passing the supplied composer on to ScreenComposables.AccountScreen. The
 * file-level Suppress gives it access to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.account.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier as m_2
import app.screens.ScreenComposables
import androidx.compose.runtime.Composer as l_2

class AccountScreenContent(val title: String?, val subtitle: String, val delayMillis: Long, val enabled: Boolean, val visible: Boolean, val onConfirm: () -> Unit, val onBack: () -> Unit, val onLogout: () -> Unit, val onDelete: () -> Unit, val onDismiss: () -> Unit, val modifier: m_2, val changed: Int, val changed1: Int, val defaults: Int) : (l_2, Int) -> Unit {
    // Re-invokes the account screen with updated change flags on recomposition
    override fun invoke(composer: l_2, force: Int){
        ScreenComposables.AccountScreen(
            this.title,
            this.subtitle,
            this.delayMillis,
            this.enabled,
            this.visible,
            this.onConfirm,
            this.onBack,
            this.onLogout,
            this.onDelete,
            this.onDismiss,
            this.modifier,
            composer,
            updateChangedFlags(this.changed or 1),
            updateChangedFlags(this.changed1),
            this.defaults
        )
    }
}
