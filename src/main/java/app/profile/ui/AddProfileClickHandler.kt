package app.profile.ui

import app.navigation.NavigationDestination
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import java.util.Calendar

/**
 * The add-profile screen's buttons, as `DialogScreenLambda`'s add-profile content hands them to
 * `ComposeUtils.AddProfileContent`: 0 Back, 1 CHANGE AVATAR (to `select_profile_avatar`), 2 dismisses
 * the messages, 3 SAVE. SAVE creates the profile (the view model takes the age, as edit_profile
 * passes it) and goes back, or shows the message of a missing name or a year of birth outside
 * 1900 to this year.
 */
class AddProfileClickHandler(private val model: AddProfileViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.navigation.value = NavigationDestination("", popBackStack = true)
            1 -> model.navigation.value = NavigationDestination("select_profile_avatar")
            2 -> {
                model.nameMessageState.value = null
                model.yearMessageState.value = null
            }
            else -> {
                val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                val name = model.nameState.value?.trim().orEmpty()
                val year = model.birthYearState.value?.toIntOrNull()?.takeIf { it in 1900..thisYear }
                when {
                    name.isEmpty() -> model.nameMessageState.value = Pair("Missing name", "Enter the singer's name.")
                    year == null -> model.yearMessageState.value = Pair("Invalid year", "Enter a year of birth between 1900 and $thisYear.")
                    else -> {
                        model.createProfile(thisYear - year, model.avatarState.value, name)
                        model.navigation.value = NavigationDestination("", popBackStack = true)
                    }
                }
            }
        }
    }
}
