package app.profile.ui

import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel

/**
 * The edit screen's fields ([EditProfileScreenContent] hands them to `EditProfileScreen` by
 * [index]): 0 the name typed, any other the age typed (the value `saveProfile` takes, which the
 * view model keeps as its birth-year state), digits only.
 */
class ViewModelValueAction(val viewModel: EditProfileViewModel, val index: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (index) {
            0 -> viewModel.nameState.value = value
            else -> viewModel.birthYearState.value = value.filter { it.isDigit() }.take(3)
        }
    }
}
