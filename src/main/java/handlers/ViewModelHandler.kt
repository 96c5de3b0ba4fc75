package handlers

import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel

/**
 * A handler of one argument acting on [viewModel]; [kind] says which. 13: settings' profile tapped
 * (its id): another profile than the active one becomes the one the switch dialog asks about.
 */
class ViewModelHandler(private val kind: Int, private val viewModel: BaseSimplyViewModel) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            13 -> {
                val model = viewModel as SettingsViewModel
                val id = arg as String
                model.profilesState.value.firstOrNull { it.profileID == id && id != model.activeProfileState.value?.profileID }
                    ?.let { model.selectedProfile = it; model.pendingProfileFlow.value = it }
            }
            else -> throw IllegalStateException("ViewModelHandler kind $kind")
        }
    }
}
