package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.render
import app.settings.ProfileRowContent
import app.ui.common.ComposeUtils as CommonComposeUtils
import app.ui.compose2.ScreenLambda
import com.melnora.simplysingdroid.model.profiles.Profile

object CommonUi {
    /**
     * The settings' profiles: the first three, then the rest and the add entry ([onAdd], below five; the first
     * commit's ProfileRowContent 2), [selected] marked as the active one; a tap hands a profile's id to [onSelect].
     * MANAGE PROFILES runs [onManage]. The first commit's ScreenLambda (its last case) restarts it.
     */
    @JvmStatic
    fun ProfilePicker(
        profiles: List<*>, selected: Profile, onAdd: () -> Unit, onSelect: Function1<*, *>, onManage: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1396583140)
        restartComposer.render {
            @Suppress("UNCHECKED_CAST")
            val all = profiles as List<Profile>
            @Suppress("UNCHECKED_CAST")
            val select = onSelect as (String) -> Unit
            val currentId = selected.profileID.orEmpty()
            Column(modifier ?: Modifier) {
                for (profile in all.take(3)) {
                    CommonComposeUtils.ProfileItem(profile, profile.profileID == currentId, select, currentComposer, 0)
                }
                LazyColumn(Modifier.heightIn(max = 320.dp), content = ProfileRowContent(all, currentId, select, 0, onAdd, 2))
                CommonComposeUtils.ProfileLabelButton(0, 0, currentComposer, Modifier, "MANAGE PROFILES", onManage)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ScreenLambda(profiles, selected, onAdd, onSelect, onManage, modifier ?: Modifier, changed, defaults, 5))
    }
}
