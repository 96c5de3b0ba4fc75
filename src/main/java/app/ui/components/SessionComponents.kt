package app.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.render
import app.init.screenViewModel
import app.theme.ColorPalette
import app.ui.video.ClickTrackingAction
import app.ui.video.SimpleVideoComposable
import app.ui.video.VideoScreenContent2
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
import com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel
import app.ui.common.ComposeUtils
import androidx.compose.runtime.currentComposer

/** The video screens that the first commit's restart lambdas of `app.ui.video` call again. */
object SessionComponents {
    /**
     * The video with a call to action (`journey_video_with_cta_screen`): the first commit's
     * VideoScreenContent2 over [SimpleVideoViewModel] (its loader, error, video and LET'S SING, which
     * goes on through [onComplete]); close and the system back go through [onBack], each tracked
     * (ClickTrackingAction). Bits 5 and 8 of [defaults] mark the modifier and the view model as defaulted.
     */
    @JvmStatic
    fun SimpleVideoComposable(
        videoFilename: String, videoHeight: Int, videoWidth: Int, screenName: String, backgroundColor: Long,
        modifier: Modifier?, onComplete: () -> Unit, onBack: () -> Unit, viewModel: SimpleVideoViewModel?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1528437154)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 0x100 == 0 } ?: screenViewModel<SimpleVideoViewModel>()
            val loading by model.ready.collectAsState()
            val error by model.error.collectAsState()
            val showCta by model.paused.collectAsState()
            val uri by model.subtitleFlow.collectAsState()
            LaunchedEffect(screenName) { model.trackScreen(screenName) }
            BackHandler(onBack = ClickTrackingAction(model, screenName, onBack, 0))
            VideoScreenContent2(
                modifier.takeIf { defaults and 0x20 == 0 } ?: Modifier, backgroundColor, loading, error, showCta, model,
                onBack, screenName, uri, videoWidth, videoHeight, LocalContext.current, onComplete,
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            SimpleVideoComposable(
                videoFilename, videoHeight, videoWidth, screenName, backgroundColor, modifier, onComplete, onBack,
                viewModel, changed, defaults,
            )
        )
    }

    /**
     * The high notes vocal limits video (`high_notes_vocal_limits_video_screen`): the video screen over
     * [HighNotesVocalLimitsVideoViewModel], which picks the file of the singer's voice type; its skip and
     * end continue ([onContinue]), [onBack] leaves. Bits 2 and 9 of [defaults] mark the modifier and the
     * view model as defaulted. Its restart lambda is the first commit's HighNotesVocalLimitsVideoComposable.
     */
    @JvmStatic
    fun HighNotesVocalLimitsVideoComposable(
        videoFilename: String, screenName: String, modifier: Modifier?, skippable: Boolean, isLandscape: Boolean,
        pauseable: Boolean, onBack: () -> Unit, onSkip: () -> Unit, onContinue: () -> Unit,
        viewModel: HighNotesVocalLimitsVideoViewModel?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1089341372)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 0x200 == 0 } ?: screenViewModel<HighNotesVocalLimitsVideoViewModel>()
            ComposeUtils.VideoPlayerScreen(
                videoFilename, screenName, modifier.takeIf { defaults and 4 == 0 }, skippable, true, false, isLandscape,
                onBack, null, onContinue, model, currentComposer, 0, 0, 0x10 or (if (defaults and 4 != 0 || modifier == null) 4 else 0),
            )
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.ui.video.HighNotesVocalLimitsVideoComposable(
                videoFilename, screenName, modifier, skippable, isLandscape, pauseable, onBack, onSkip, onContinue,
                viewModel, changed, defaults,
            )
        )
    }

    /**
     * A player's picture (media3's PlayerView, PlayerViewFactory 0: no controller, zoomed; PlayerViewFactory 1 releases
     * the player when it leaves) with [content] drawn over it. [autoPlay] starts the player, [looping] repeats its
     * video; the screen stays on while it shows. Bit 1 of [defaults] marks the modifier as defaulted. Its restart
     * lambda is the first commit's app.ui.video.VideoPlayerComposable.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun VideoPlayerComposableV2(
        player: androidx.media3.common.Player, modifier: Modifier?, autoPlay: Boolean, looping: Boolean,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1436181436)
        restartComposer.render {
            LaunchedEffect(player, autoPlay, looping) {
                if (looping) player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
                if (autoPlay) player.playWhenReady = true
            }
            Box((modifier.takeIf { defaults and 2 == 0 } ?: Modifier)) {
                androidx.compose.ui.viewinterop.AndroidView(
                    factory = { app.ui.video.PlayerViewFactory(player, 0)(it) as androidx.media3.ui.PlayerView },
                    modifier = Modifier.fillMaxSize(),
                    update = { it.keepScreenOn = true },
                )
                androidx.compose.runtime.DisposableEffect(player, effect = app.ui.video.PlayerViewFactory(player, 1) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
                (content as (Composer, Int) -> Unit).invoke(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.ui.video.VideoPlayerComposable(player, modifier, autoPlay, looping, content, changed, defaults)
        )
    }
}

/** A close mark (content description "Close") for the top of a screen. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.semantics { contentDescription = "Close" }.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text("\u2715", color = ColorPalette.backgroundPrimaryFont)
    }
}

/** A message in place of a screen's content: its title and text; a tap on it acts ([onAction]). */
@Composable
fun TitledMessage(title: String, subtitle: String, onAction: () -> Any?) {
    Column(Modifier.fillMaxSize().clickable { onAction() }.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
        Text(subtitle, color = ColorPalette.backgroundSecondaryFont, modifier = Modifier.padding(vertical = 12.dp))
    }
}
