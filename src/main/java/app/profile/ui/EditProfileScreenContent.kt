package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.MutableState
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import kotlin.Pair
import app.ui.ComposeUtils.EditProfileScreen

/**
 * The edit profile screen content.
 *
 * Reads the current values of the given states and passes them, together with the
 * actions of the view model, to [EditProfileScreen].
 *
 * @param profileState The current edited profile
 * @param viewModel The viewModel instance
 */
@Composable
fun EditProfileScreenContent(
    profileState: MutableState<Profile>,
    nameState: MutableState<String>,
    formState: MutableState<ImageBitmap>,
    viewModel: EditProfileViewModel,
    isSaving: MutableState<Boolean>,
    primaryText: MutableState<String>,
    secondaryText: MutableState<String>,
    statusMessage: MutableState<Pair<String, String?>?>,
    secondaryMessage: MutableState<Pair<String, String?>?>
) {
    // Arguments are positional and follow the same order as EditProfileScreenRecomposer. The
    // wrappers share one view model, so their index is all that tells them apart. Swapping two
    // indices rewires callbacks without a compile error. Reading each .value here subscribes this
    // composable, so any state change recomposes it.
    EditProfileScreen(
        profileState.value,
        nameState.value,
        formState.value,
        ViewModelAction(viewModel, 0),
        ViewModelValueAction(viewModel, 0),
        ViewModelAction(viewModel, 1),
        isSaving.value,
        ViewModelAction(viewModel, 2),
        ViewModelAction(viewModel, 3),
        ViewModelAction(viewModel, 4),
        primaryText.value,
        secondaryText.value,
        statusMessage.value,
        ViewModelAction(viewModel, 5),
        secondaryMessage.value,
        ViewModelValueAction(viewModel, 1),
        ViewModelAction(viewModel, 6),
    )
}
