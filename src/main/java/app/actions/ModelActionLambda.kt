package app.actions

import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel

/** A view model's action on a value (`app.render.ScreenContentLambda` 10): kind 10 edits the profile given. */
class ModelActionLambda(val kind: Int, val model: Any) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        when (kind) {
            else -> (model as ManageProfilesViewModel).editProfile(profile)
        }
    }
}
