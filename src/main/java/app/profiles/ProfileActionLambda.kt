package app.profiles

import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel

/** The manage-profiles screen's actions (`app.render.ScreenContentLambda` 10): kind 0 goes back, kind 1 adds a profile. */
class ProfileActionLambda(val model: ManageProfilesViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.back()
            else -> model.addProfile()
        }
    }
}
