/*
 * Forwards its seventeen plain values and callbacks, unchanged and in the same order, to
 * EditProfileScreen.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import com.melnora.simplysingdroid.model.profiles.Profile
import kotlin.Pair
import app.ui.ComposeUtils.EditProfileScreen

/**
 * Unlike EditProfileScreenContent, which reads MutableState holders itself, this takes values that
 * are already read, so the caller decides which state contents reach the screen.
 */
@Composable
fun EditProfileScreenRecomposer(
    profileState: Profile,
    nameState: String,
    formState: ImageBitmap,
    onCancel: () -> Unit,
    onParentalControl: (String) -> Unit,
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
    onFieldChange: (String) -> Unit,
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
