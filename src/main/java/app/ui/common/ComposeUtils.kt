@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.common

import analytics.StringProperty
import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import app.compose.render
import app.dalteza.TextPlacement
import app.ui.video.VideoScreenContent
import app.init.screenViewModel
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.OutlinedButton
import app.env.PreviewScreens
import app.journey.nav.SessionStateKeys
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.draw.clip
import app.settings.ProfileActionContent
import app.cheats.CheatsScreenLambda
import app.settings.ProfileLabelContent
import com.melnora.simplysingdroid.model.profiles.Profile

/**
 * The video screen of the speech, essence and intro routes, and the route builders that the
 * navigation glue calls under this name. The first commit's R8-merged class of the same name,
 * whose `videoScreen` this screen is, stays in pending/ as ComposeUtils.library.kt.
 */
object ComposeUtils {
    /**
     * The song's error in landscape: Exit ([onAction]) above Dismiss ([onDismiss], which clears the error),
     * in a column. Bit 2 of [defaults]: modifier. Its restart is the first commit's ActionContent 1.
     */
    @JvmStatic
    fun actionContent(onAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1433562178)
        restartComposer.render {
            Column(modifier.takeIf { defaults and 4 == 0 } ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                app.compose.PressedColorButton("Exit", ColorPalette.backgroundPrimaryFont, ColorPalette.lightSecondary, onAction)
                TextButton(onClick = onDismiss) { Text("Dismiss") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(app.melody.ui.ActionContent(onAction, onDismiss, modifier ?: Modifier, changed, defaults, 1))
    }


    /**
     * Plays [videoFilename] (loaded by [VideoViewModel]: a bundled raw resource or the file from
     * the CDN) with its ExoPlayer. [skippable] shows a skip button (the skip-levels cheat shows it
     * too), [pauseable] the pause button; with [continueOnEnd] the screen calls [onVideoEnded] as
     * soon as the video ends, otherwise it offers restart and continue. [back] is the exit and the
     * system back; [info], when given, an info button. Bits 0 to 10 of [defaults] mark the
     * parameters left to their defaults, as in the first commit: skippable and pauseable true,
     * continueOnEnd and isLandscape false, back and info doing nothing, the injected view model.
     */
    @JvmStatic
    fun VideoPlayerScreen(
        videoFilename: String,
        screenName: String,
        modifier: Modifier?,
        skippable: Boolean,
        pauseable: Boolean,
        continueOnEnd: Boolean,
        isLandscape: Boolean,
        back: (() -> Unit)?,
        info: (() -> Unit)?,
        onVideoEnded: () -> Unit,
        model: VideoViewModel?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-830643109)
        restartComposer.render {
            val viewModel = model.takeIf { defaults and 0x400 == 0 } ?: screenViewModel<VideoViewModel>()
            val canSkip = if (defaults and 8 != 0) true else skippable
            val canPause = if (defaults and 0x10 != 0) true else pauseable
            val autoContinue = defaults and 0x20 == 0 && continueOnEnd
            val landscape = defaults and 0x40 == 0 && isLandscape
            val onBack = back.takeIf { defaults and 0x80 == 0 } ?: {}
            val onInfo = info.takeIf { defaults and 0x100 == 0 }
            val loading by viewModel.ready.collectAsState()
            val error by viewModel.error.collectAsState()
            val videoFile by viewModel.videoFile.collectAsState()
            val skipLevels by viewModel.skipLevels.collectAsState()
            val fileProperty = mapOf("file_name" to StringProperty(videoFilename))
            // Each button is logged under its action before it acts.
            val act = { action: String, then: () -> Unit -> viewModel.logButtonEvent(action, screenName, fileProperty); then() }
            // The loader hands the player over together with the file it settled on.
            val player = remember(videoFile) { viewModel.videoPlayer }
            var playing by remember(player) { mutableStateOf(player?.playWhenReady ?: false) }
            var ended by remember(player) { mutableStateOf(false) }
            DisposableEffect(player) {
                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) { playing = isPlaying || player?.playWhenReady == true }
                    override fun onPlaybackStateChanged(state: Int) { ended = state == Player.STATE_ENDED }
                }
                player?.addListener(listener)
                onDispose { player?.removeListener(listener) }
            }
            LaunchedEffect(ended) { if (ended && autoContinue) onVideoEnded() }
            // The screen stays on while the video plays.
            val view = LocalView.current
            DisposableEffect(playing) { view.keepScreenOn = playing; onDispose { view.keepScreenOn = false } }
            // The first commit's SwitchLambda 17: the app going to the background pauses the video; back again, it
            // stays paused once past its first second, else plays on.
            val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, viewModel) {
                val observer = androidx.lifecycle.LifecycleEventObserver { owner, event -> app.dispatch3.SwitchLambda(viewModel, 17, view).invoke(owner, event) }
                lifecycleOwner.lifecycle.addObserver(observer)
                app.init.LifecycleDisposable(lifecycleOwner, observer, 0)
            }
            // The first commit's back here is ViewActionLambda case 20 (tracked, then onBack).
            BackHandler { app.lazy.ViewActionLambda(viewModel, screenName, onBack, 20)() }
            val isReady by viewModel.loop.collectAsState()
            val controlsShown by viewModel.fullscreen.collectAsState()
            val paused by viewModel.muted.collectAsState()
            // The first commit's body of the screen: the loader, the error or the picture with its controls
            // (their callbacks log each press, then act on the player or go on); the exit and the info above it.
            // Inside the first commit's frame of it (VideoScaffold): the screen tracked, the orientation turned.
            val orientation = if (landscape) app.talbevan.ui.ScreenOrientation.LANDSCAPE else app.talbevan.ui.ScreenOrientation.PORTRAIT
            VideoScaffold(viewModel, screenName, orientation, null, { frame: Composer, _: Int -> frame.render {
            Box((modifier.takeIf { defaults and 4 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                VideoScreenContent(
                    loading, error, player != null, skipLevels && !canSkip, onVideoEnded, onVideoEnded, onBack, viewModel,
                    videoFilename, screenName, isReady, !playing, canPause, paused, controlsShown, canSkip,
                    ended && !autoContinue, Modifier,
                )
                if (!loading && error == null) {
                    Row(Modifier.fillMaxWidth().align(Alignment.TopStart).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Back lets the video go and leaves (TextPlacement 13).
                        TextButton(onClick = { act("close") { TextPlacement(viewModel, 13, onBack).invoke() } }) { Text("Back") }
                        if (onInfo != null) TextButton(onClick = { act("info", onInfo) }) { Text("Info") }
                    }
                }
            }
            } } as kotlin.jvm.functions.Function2<*, *, *>, currentComposer, 0, 0)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            VideoPlayerScreen(
                videoFilename, screenName, modifier, skippable, pauseable, continueOnEnd, isLandscape, back, info,
                onVideoEnded, model, c, changed or 1, changed1, defaults
            )
        }
    }

    @JvmStatic
    fun buildRoute(route: String, path: List<Any>?, query: Map<String, Any?>?): String {
        val uriBuilder = Uri.parse(route).buildUpon()
        // Each segment is converted with toString() and appended in list order. Uri.Builder
        // encodes it, so "a b" becomes "a%20b".
        path?.fold(uriBuilder) { acc, param -> acc.appendPath(param.toString()) }

        // Entries with a null value are dropped completely. For example, buildRoute("detail",
        // listOf(7), mapOf("tab" to "notes", "x" to null)) gives "detail/7?tab=notes".
        query?.entries
            ?.filterNot { it.value == null }
            ?.fold(uriBuilder) { acc, param -> acc.appendQueryParameter(
                param.key, param.value.toString()
            )}

        return uriBuilder.build().toString()
    }

    /** Calls [buildRoute], dropping the path (bit 2) or query (bit 4) selected in [mask]. */
    @JvmStatic
    fun buildRouteDefault(
        route: String,
        path: List<Any>?,
        query: Map<String, Any?>?,
        mask: Int
    ): String = buildRoute(
        route = route,
        path = if ((mask and 2) != 0) null else path,
        query = if ((mask and 4) != 0) null else query
    )

    /** [buildRoute] under the name and parameter names the navigation glue calls. */
    @JvmStatic
    fun buildRouteUrl(base: String, tail: List<Any?>? = null, query: Map<String, Any?>? = null): String =
        buildRoute(base, tail?.map { it.toString() }, query)

    /** [buildRouteDefault] under the name the navigation glue calls. */
    @JvmStatic
    fun buildRouteUrlWithDefaults(route: String, path: List<Any?>?, query: Map<String, Any?>?, mask: Int): String =
        buildRouteDefault(route, path?.map { it.toString() }, query, mask)

    /**
     * One profile of a profile list: its initial ([ProfileActionIcon]) and nickname, marked
     * "(active)" when [isSelected]; a tap hands its profileID to [onSelect].
     */
    @JvmStatic
    fun ProfileItem(profile: Profile, isSelected: Boolean, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1393613127)
        restartComposer.render {
            val name = profile.profilePersonalInfo?.nickname.orEmpty()
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(profile.profileID!!) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProfileActionIcon(name.take(1), Modifier.size(40.dp), currentComposer, 0, 0)
                Text(name + if (isSelected) " (active)" else "", Modifier.padding(start = 12.dp), color = ColorPalette.backgroundPrimaryFont)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ -> ProfileItem(profile, isSelected, onSelect, c, updateChangedFlags(changed or 1)) }
    }

    /** [label] in the look of a text button, over [modifier] (which carries its click, if any). */
    @JvmStatic
    fun ProfileActionButton(label: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-715139950)
        restartComposer.render {
            Text(label, modifier.padding(vertical = 12.dp), color = ColorPalette.lightSecondary, style = MaterialTheme.typography.labelLarge)
        }
        restartComposer.endRestartGroup()?.updateScope(ProfileActionContent(changed, defaults, 0, modifier, label))
    }

    /** A round badge over [modifier] showing [label] (a profile's initial). */
    @JvmStatic
    fun ProfileActionIcon(label: String, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1838465447)
        restartComposer.render {
            Box(modifier.clip(CircleShape).background(ColorPalette.darkSecondary), contentAlignment = Alignment.Center) {
                Text(label, color = ColorPalette.lightSecondary)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ProfileActionContent(changed, defaults, 1, modifier, label))
    }

    /**
     * A text button of the profile lists: [label] over [modifier], running [onClick] (ADD PROFILE,
     * MANAGE PROFILES). [defaults] is handed on as it came: every argument is given.
     */
    @JvmStatic
    fun ProfileLabelButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, label: String, onClick: () -> Unit) {
        val restartComposer = composer.startRestartGroup(-1846207296)
        restartComposer.render {
            TextButton(onClick = onClick, modifier = modifier) { Text(label, color = ColorPalette.lightSecondary) }
        }
        restartComposer.endRestartGroup()?.updateScope(ProfileLabelContent(label, onClick, modifier, changed, defaults))
    }

    /** [text] as a plain label (`app.cheats.CheatsScreenLambda`'s other variants); every argument is given. */
    @JvmStatic
    fun LabelContent(text: String, changed: Int, composer: Composer, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1510342329)
        restartComposer.render {
            Text(text, color = ColorPalette.backgroundPrimaryFont)
        }
        restartComposer.endRestartGroup()?.updateScope(CheatsScreenLambda(text, changed, defaults, 4))
    }
    /** The game's pause menu: Replay ([onRestart]) and Continue ([onContinue]) in a row. Bit 2 of [defaults]: the modifier. */
    @JvmStatic
    fun RestartContinueButtons(onRestart: () -> Unit, onContinue: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1294612231)
        restartComposer.render {
            Row(modifier.takeIf { defaults and 4 == 0 } ?: Modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Replay (PreviewScreens 4 and 8) and Continue (6, the journey's SessionStateKeys).
                OutlinedButton(onClick = onRestart) { PreviewScreens.iconBoxPreview.invoke(currentComposer, 0); PreviewScreens.replayPreview.invoke(currentComposer, 0) }
                OutlinedButton(onClick = onContinue) { SessionStateKeys.sessionStateKey.invoke(currentComposer, 0) }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            RestartContinueButtons(onRestart, onContinue, modifier, c, updateChangedFlags(changed or 1), defaults)
        }
    }
}
