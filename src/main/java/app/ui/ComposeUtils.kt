package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.render
import app.init.screenViewModel
import app.navigation.NavigationDestination
import app.theme.ColorPalette
import app.ui.components.PrimaryButton
import app.settings.SettingsClickAction
import app.settings.ProfileRowContent
import app.ui.common.ComposeUtils as CommonComposeUtils
import app.ui.common.SessionComponents
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import app.profile.ui.EditProfileCollector
import app.profile.ui.ComposeWrapper
import app.profile.ui.ProfileFieldSupplier
import app.profile.ui.EditProfileScreenContent
import androidx.compose.ui.graphics.ImageBitmap
import com.melnora.simplysingdroid.model.profiles.Profile
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.melnora.simplysingdroid.ui.profile.EditProfileViewModel
import com.melnora.simplysingdroid.ui.settings.SettingsViewModel
import java.util.Calendar
import routes.RouteUtils
import app.constants7.StringConstants
import ze.strings.EncodedScreenHolder
import unnamed.ComposableWrapper
import app.compose.content.ScreenContent
import components.heldState
import app.ui.compose2.ScreenContentLambda

object ComposeUtils {
    /**
     * Hosts lifecycle-observing [content] under [owner]: the content's LocalLifecycleOwner is [owner]
     * (the playlist's list, whose rows ask for the microphone). Its restart is the first commit's
     * ComposableSlotLambda 11.
     */
    @JvmStatic
    fun LifecycleScreen(
        owner: androidx.lifecycle.LifecycleOwner,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1790233507)
        restartComposer.render {
            androidx.compose.runtime.CompositionLocalProvider(androidx.lifecycle.compose.LocalLifecycleOwner provides owner) {
                content(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(changed, defaults, 11, owner, content))
    }

    /**
     * The `settings` destination: the profiles (switch, add, manage) or sign-in, the premium
     * banner, Account, Help Center, Have a Question? and Restore Purchase. Routes go to
     * [onNavigate]; [onProfileSwitched] runs once a profile switch is done. Bit 2 of [defaults]:
     * the view model.
     */
    @JvmStatic
    fun ActionScreen(
        onNavigate: (NavigationDestination) -> Unit,
        onProfileSwitched: () -> Unit,
        viewModel: SettingsViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-2077801150)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SettingsViewModel>()
            val destination by model.navigation.collectAsState()
            LaunchedEffect(destination) {
                destination?.let {
                    onNavigate(it)
                    model.navigation.value = null
                    // After a profile switch (SettingsClickAction 5), the main screen refreshes.
                    if (model.syncingFlow.value) { model.syncingFlow.value = false; onProfileSwitched() }
                }
            }
            val isLoggedIn by model.loggedInState.collectAsState()
            val profiles by model.profilesState.collectAsState()
            val currentProfile by model.activeProfileState.collectAsState()
            val pendingProfile by model.pendingProfileState.collectAsState()
            val switchingProfile by model.syncingState.collectAsState()
            val notEnabled by model.notEnabledState.collectAsState()
            // The switch is asked by the first commit's settings body (app.compose.content.ScreenContent 2).
            val switchMessage = pendingProfile?.let { "Switch to ${it.profilePersonalInfo?.nickname.orEmpty()}?" }
            Box(Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                ScreenContent(
                    rememberScrollState(), heldState(isLoggedIn), heldState(profiles), heldState(currentProfile), model,
                    heldState(switchMessage), heldState(notEnabled), heldState(notEnabled),
                )()
                if (switchingProfile) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = ColorPalette.lightSecondary)
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onNavigate, onProfileSwitched, viewModel, changed, defaults, 26))
    }

    /**
     * `edit_profile/{profileId}`: the profile's avatar (CHANGE AVATAR picks another, which comes
     * back as [avatarName]) and name, SAVE, DELETE PROFILE while more than one profile exists,
     * and BACK. The way back goes to [onNavigate]; [onProfileChanged] runs after a save or a
     * delete. Bit 4 of [defaults]: the view model.
     */
    @JvmStatic
    fun ProfileAvatarScreen(
        avatarName: String?,
        profileId: String?,
        onNavigate: (NavigationDestination) -> Unit,
        onProfileChanged: () -> Unit,
        viewModel: EditProfileViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1152587977)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 16 == 0 } ?: screenViewModel<EditProfileViewModel>()
            // An avatar picked on select_profile_avatar replaces the shown one. It comes as its file name
            // ("avatar_red.png"); the profile keeps the bare name, as add_profile's createProfile does.
            LaunchedEffect(avatarName) {
                val picked = avatarName?.removePrefix("avatar_")?.removeSuffix(".png")
                if (picked != null && picked != model.selectedAvatarState.value) {
                    model.selectedAvatarState.value = picked
                    model.avatarBitmapState.value = model.loadAvatarBitmap(avatarName)
                }
            }
            val saved = model.saveStateFlow.collectAsState()
            // A save or a delete sets the way back; the first commit's EditProfileCollector goes there.
            LaunchedEffect(saved.value) {
                (EditProfileCollector(saved, { it: NavigationDestination -> onProfileChanged(); onNavigate(it) }, model, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // The screen's values as the first commit's EditProfileScreenContent reads them: states
            // that follow the view model's flows; its buttons and fields are ViewModelAction and
            // ViewModelValueAction of the view model.
            val profile = remember { mutableStateOf(model.profileState.value) }
            val selectedAvatar = remember { mutableStateOf(model.selectedAvatarState.value) }
            val avatar = remember { mutableStateOf(model.avatarBitmapState.value) }
            val canDelete = remember { mutableStateOf(model.canDeleteState.value) }
            // The fields start from the profile (the first commit's ProfileFieldSupplier: 1 the nickname, 0 the age).
            val nameField = remember { ProfileFieldSupplier(model.profileState.value, 1)() }
            val ageField = remember { ProfileFieldSupplier(model.profileState.value, 0)() }
            val error = remember { mutableStateOf<Pair<String, String?>?>(null) }
            val deleteQuestion = remember { mutableStateOf<Pair<String, String?>?>(null) }
            LaunchedEffect(model) {
                launch { model.profileStateFlow.collect { profile.value = it } }
                launch { model.selectedAvatarStateFlow.collect { selectedAvatar.value = it } }
                launch { model.avatarBitmapStateFlow.collect { avatar.value = it } }
                launch { model.canDeleteState.collect { canDelete.value = it } }
                launch { model.nameStateFlow.filterNotNull().collect { nameField.value = it } }
                launch { model.birthYearStateFlow.filterNotNull().collect { ageField.value = it } }
                @Suppress("UNCHECKED_CAST")
                launch { model.errorStateFlow.collect { error.value = it as Pair<String, String?>? } }
                // DELETE PROFILE asks first; the question stays until the delete is done or fails.
                launch {
                    combine(model.deleteConfirmStateFlow, model.errorStateFlow) { ask, failed -> ask && failed == null }.collect {
                        deleteQuestion.value = if (it) Pair("Delete profile", "Delete the profile ${nameField.value}?") else null
                    }
                }
            }
            EditProfileScreenContent(profile, selectedAvatar, avatar, model, canDelete, nameField, ageField, error, deleteQuestion)
        }
        restartComposer.endRestartGroup()?.updateScope(
            ScreenContentLambda(
                avatarName, profileId, onNavigate as kotlin.jvm.functions.Function1<*, *>, onProfileChanged as kotlin.jvm.functions.Function0<*>,
                viewModel, changed, defaults,
            ) as (Composer, Int) -> Unit
        )
    }

    /**
     * The edit screen of `edit_profile/{profileId}` (the first commit's EditProfileScreenContent
     * hands it these): the [avatar] (CHANGE AVATAR, [onChangeAvatar]), the [name] and [age] fields,
     * SAVE, DELETE PROFILE while [canDelete] (its [deleteQuestion] confirmed or not), BACK, and the
     * [error] of a failed save or delete until dismissed.
     */
    @Composable
    fun EditProfileScreen(
        profile: Profile,
        avatarName: String,
        avatar: ImageBitmap,
        onBack: () -> Unit,
        onNameChange: (String) -> Unit,
        onChangeAvatar: () -> Unit,
        canDelete: Boolean,
        onDelete: () -> Unit,
        onSave: () -> Unit,
        onDeleteConfirm: () -> Unit,
        name: String,
        age: String,
        error: Pair<String, String?>?,
        onErrorDismiss: () -> Unit,
        deleteQuestion: Pair<String, String?>?,
        onAgeChange: (String) -> Unit,
        onDeleteCancel: () -> Unit,
    ) {
        Column(
            Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(Modifier.fillMaxWidth()) {
                ComposeWrapper(onBack, 0)
            }
            Text("Edit profile", style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
            Image(avatar, avatarName, Modifier.padding(16.dp).size(120.dp).clip(CircleShape))
            ComposeWrapper(onChangeAvatar, 1)
            OutlinedTextField(name, onNameChange, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            OutlinedTextField(age, onAgeChange, Modifier.fillMaxWidth(), label = { Text("Age") }, singleLine = true)
            error?.let { (title, message) ->
                Text("$title. ${message ?: ""}", Modifier.padding(top = 8.dp).clickable(onClick = onErrorDismiss), color = ColorPalette.redSecondary)
            }
            Spacer(Modifier.weight(1f))
            PrimaryButton("SAVE", Modifier.fillMaxWidth(), enabled = name.isNotBlank() && age.toIntOrNull() != null, onClick = onSave)
            if (canDelete) {
                ComposeWrapper(onDelete, 2)
            }
        }
        deleteQuestion?.let { (title, message) ->
            AlertDialog(
                onDismissRequest = onDeleteCancel,
                title = { Text(title) },
                text = { message?.let { Text(it) } },
                confirmButton = { TextButton(onClick = onDeleteConfirm) { Text("Delete") } },
                dismissButton = { TextButton(onClick = onDeleteCancel) { Text("Cancel") } },
            )
        }
    }

    /**
     * The add-profile screen (`DialogScreenLambda`'s add-profile content hands it these): Back, the
     * [avatar] and CHANGE AVATAR, the [name] and year-of-birth fields, SAVE, and the [nameMessage] and
     * [yearMessage] dialogs until [onDismiss]. The year's text is kept here; each change goes to [onYearChange].
     */
    @JvmStatic
    fun AddProfileContent(
        name: String,
        avatar: ImageBitmap?,
        onBack: () -> Unit,
        onNameChange: (String) -> Unit,
        onChangeAvatar: () -> Unit,
        nameMessage: Pair<*, *>?,
        yearMessage: Pair<*, *>?,
        onDismiss: () -> Unit,
        onYearChange: (String) -> Unit,
        onSave: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.render {
        var year by androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf("") }
        Column(
            Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth()) { TextButton(onBack) { Text("Back") } }
            avatar?.let { Image(it, null, Modifier.size(120.dp).clip(CircleShape)) }
            TextButton(onChangeAvatar) { Text("CHANGE AVATAR") }
            OutlinedTextField(name, onNameChange, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
            OutlinedTextField(
                year,
                { value -> year = value.filter { it.isDigit() }.take(4); onYearChange(year) },
                Modifier.fillMaxWidth(),
                label = { Text("Year of birth") },
                singleLine = true,
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
            )
            Spacer(Modifier.weight(1f))
            PrimaryButton("SAVE", Modifier.fillMaxWidth(), onClick = onSave)
        }
        for (message in listOfNotNull(nameMessage, yearMessage)) {
            app.components.CommonComponents.MessageDialog(null, message.first as String, message.second as String, 0, "OK", onDismiss, currentComposer, 24576, 9)
        }
    }

}
