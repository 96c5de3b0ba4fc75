package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.common.SessionComponents
import app.ui.components.PrimaryButton
import com.melnora.simplysingdroid.model.profiles.Profile

// The rows of the settings body (app.compose.content.ScreenContent 2).

/**
 * The account's profiles: the first three, then the rest (up to five) and the add entry below five
 * (ProfileRowContent 2, [onAdd]), each tapped going to [onSelect] with its id, and MANAGE PROFILES: common.CommonUi.ProfilePicker.
 */
@Composable
fun ProfilesSection(profiles: List<*>, currentProfile: Profile, onAdd: () -> Unit, onSelect: (String) -> Unit, onManage: () -> Unit) {
    Text("Profiles", style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
    common.CommonUi.ProfilePicker(profiles, currentProfile, onAdd, onSelect, onManage, Modifier, currentComposer, 0, 0)
}

/** Signed out: SIGN IN, to create an account. */
@Composable
fun SignInSection(onSignIn: () -> Unit) = PrimaryButton("SIGN IN", Modifier.fillMaxWidth(), onClick = onSignIn)

/** Not a member: GO PREMIUM, to the paywall. */
@Composable
fun SettingsBanner(onClick: () -> Unit) =
    PrimaryButton("GO PREMIUM", Modifier.fillMaxWidth().padding(vertical = 12.dp), onClick = onClick)

@Composable
fun SettingsDivider() = HorizontalDivider(color = ColorPalette.neutralGrey)

/** A row of the settings list, tapped as a whole. */
@Composable
fun SettingsItem(label: String, onClick: () -> Unit) =
    SessionComponents.SessionLabelButton(0, 0, currentComposer, Modifier, label, onClick)

