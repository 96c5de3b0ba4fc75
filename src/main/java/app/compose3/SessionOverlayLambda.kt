/*
 * Holds the arguments for SongScreens.SongScreen and runs the call as a Function2<Composer, Int,
 * Unit>; the file-level Suppress silences invisible-reference errors for the runtime calls it
 * makes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import androidx.compose.runtime.updateChangedFlags
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import app.loader.SessionFlow
import androidx.compose.ui.Modifier as LayoutModifier
import app.journey.nav.JourneyStageScreens as SongScreens
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer as ComposeContext

class SessionOverlayLambda(
    val title: String,
    val enabled: Boolean,
    val flags: Int,
    val progress: Float,
    val listState: LayoutModifier,
    val mode: String?,
    val paused: Boolean,
    val onClick: Function0<*>,
    val pitchFlow: SessionFlow,
    val scoreFlow: SessionFlow,
    val viewModel: SongViewModel?,
    val changedA: Int,
    val changedB: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // changed is unused. changedA has bit 0 set (for example, 4 becomes 5) before
        // updateChangedFlags, while changedB only passes through updateChangedFlags.
        SongScreens.SongScreen(title, enabled, flags, progress, listState, mode, paused, onClick, pitchFlow, scoreFlow, viewModel, composer, updateChangedFlags(changedA or 1), updateChangedFlags(changedB), defaultFlags)
    }
}
