package app.profile.ui

import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel

/**
 * The edit screen's buttons ([EditProfileScreenContent] hands them to `EditProfileScreen` by
 * [index]): 0 BACK and 1 CHANGE AVATAR set the way the screen goes (EditProfileCollector goes
 * there), 2 DELETE PROFILE asks first, 3 SAVE, 4 the delete confirmed, 5 the error dismissed,
 * 6 the delete not confirmed.
 */
class ViewModelAction(val viewModel: EditProfileViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.saveState.value = NavigationDestination("", popBackStack = true)
            1 -> {
                viewModel.trackButton("avatar", viewModel.screenName)
                viewModel.saveState.value = NavigationDestination("select_profile_avatar")
            }
            2 -> viewModel.deleteConfirmState.value = true
            3 -> {
                // What was typed (ViewModelValueAction), else the profile's own name and age (18 when
                // none is known). saveProfile takes the age: it stores the current year minus it.
                val info = viewModel.profileState.value.profilePersonalInfo!!
                viewModel.saveProfile(
                    viewModel.birthYearState.value?.toIntOrNull() ?: info.getAgeWithDefault(18),
                    viewModel.selectedAvatarState.value,
                    (viewModel.nameState.value ?: info.nickname!!).trim(),
                )
            }
            4 -> viewModel.deleteProfile()
            5 -> {
                viewModel.errorState.value = null
                viewModel.deleteConfirmState.value = false
            }
            else -> viewModel.deleteConfirmState.value = false
        }
    }
}
