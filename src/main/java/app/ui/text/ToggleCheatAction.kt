package app.ui.text

import com.melnora.simplysingdroid.services.cheats.Cheat
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

/** The switch of a cheat's row (`app.dialog.RouteContent` 1; kind 19): the cheat is set on or off. */
class ToggleCheatAction(val model: CheatsViewModel, val kind: Int, val cheat: Cheat) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) {
        model.setCheat(cheat, on)
    }
}
