package app.profile.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melnora.simplysingdroid.model.profiles.Profile

/**
 * Creates the state holding the initial text of a profile field based on type.
 *
 * @property profileState The profile the field is read from
 * @property type The field type (0 for age, otherwise the nickname)
 */
class ProfileFieldSupplier(
    private val profileState: Profile,
    private val type: Int
) : () -> MutableState<String> {

    override operator fun invoke(): MutableState<String> {
        // Both branches throw NullPointerException if profilePersonalInfo is null. Any type other
        // than 0, including negatives, yields the nickname.
        return when (type) {
            // The age becomes text so both branches give a String state.
            0 -> mutableStateOf(
                profileState.profilePersonalInfo!!.getAgeWithDefault(18).toString()
            )
            else -> mutableStateOf(
                profileState.profilePersonalInfo!!.nickname!!
            )
        }
    }
}
