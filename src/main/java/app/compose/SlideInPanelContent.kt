/*
 * Composable lambda that calls micPermissionPanel again with all fifteen captured arguments in
 * declaration order, followed by the supplied composer and three change masks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.panels.micPermissionPanel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import androidx.compose.runtime.updateChangedFlags

@OptIn(ExperimentalPermissionsApi::class)
class SlideInPanelContent(val text: String, val manager: PermissionState, val actionPos: () -> Unit, val onPlay: () -> Unit, val onCancel: () -> Unit, val action: () -> Unit, val onPause: (Any?) -> Unit, val onResume: (Any?) -> Unit, val onStop: Modifier, val height: Float, val width: Color?, val rotation: Color?, val start: Boolean, val isPlaying: Boolean, val isPaused: Boolean, val mask: Int, val mask1: Int, val mask2: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, mask: Int) {
        // The captured mask gets its lowest bit set and goes through updateChangedFlags. mask1
        // goes through updateChangedFlags unchanged, and mask2 is passed as is. invoke's own mask
        // argument is shadowed and not read.
        micPermissionPanel(text, manager, actionPos, onPlay, onCancel, action, onPause, onResume, onStop, height, width, rotation, start, isPlaying, isPaused, c, updateChangedFlags(this.mask or 1), updateChangedFlags(mask1), mask2)
    }
}
