package app.profile.ui

import androidx.compose.runtime.Composable
import com.melnora.simplysingdroid.model.profiles.Profile
import kotlin.Pair
import qa.EditProfileScreen

/**
 * This takes values that were already read, unlike EditProfileScreenContent. It forwards them to
 * EditProfileScreen in the same positional order, so both call sites must change together.
 */
@Composable
fun EditProfileScreenRecomposer(
    profileState: Profile,
    nameState: String,
    formState: n1.c0_2,
    onCancel: () -> Unit,
    onParentalControl: fm.l_2,
    onParentalControlConfirm: () -> Unit,
    isSaving: Boolean,
    onDelete: () -> Unit,
    onSave: () -> Unit,
    onRetry: () -> Unit,
    primaryText: String,
    secondaryText: String,
    statusMessage: Pair<String, String?>?,
    onDismiss: () -> Unit,
    secondaryMessage: Pair<String, String?>?,
    onFieldChange: fm.l_2,
    onDone: () -> Unit
) = EditProfileScreen(
    profileState,
    nameState,
    formState,
    onCancel,
    onParentalControl,
    onParentalControlConfirm,
    isSaving,
    onDelete,
    onSave,
    onRetry,
    primaryText,
    secondaryText,
    statusMessage,
    onDismiss,
    secondaryMessage,
    onFieldChange,
    onDone,
)
