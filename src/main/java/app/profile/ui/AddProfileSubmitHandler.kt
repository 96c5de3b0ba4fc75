package app.profile.ui

import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel

/** The add-profile screen's fields: 0 the name, 1 the year of birth (its digits, at most four). */
class AddProfileSubmitHandler(private val model: AddProfileViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> model.nameState.value = value
            else -> model.birthYearState.value = value.filter { it.isDigit() }.take(4)
        }
    }
}
