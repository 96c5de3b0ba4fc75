package app.compose3

import com.google.android.gms.internal.measurement.o4_2
import com.melnora.simplysingdroid.ui.game.song.SongViewModel
import fm.SessionFlow
import h1.LayoutModifier
import hf.SongScreens
import kotlin.jvm.internal.Lambda
import v0.ComposeContext

/**
 * Captures the overlay arguments so that sessionOverlay can be invoked later as a composable
 * lambda.
 */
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
    val viewModel: SongViewModel,
    val changedA: Int,
    val changedB: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Bit 0 is set on changedA before it goes through o4_2.s. changedB is passed without that
        // bit.
        SongScreens.sessionOverlay(title, enabled, flags, progress, listState, mode, paused, onClick, pitchFlow, scoreFlow, viewModel, composer, o4_2.s(changedA or 1), o4_2.s(changedB), defaultFlags)
    }
}
