/*
 * Renders the pre-paywall song preview, a library section, library search, the song-request thanks
 * and profile management as hand-built restartable composables. Each public screen opens a restart
 * group with a fixed key and renders its content inside it. It takes the view model it was given
 * unless that parameter's bit in defaults is set, in which case screenViewModel supplies one. It
 * reads the view model's StateFlows through collectAsState and sends each move elsewhere to
 * onNavigate as a NavigationDestination. On ending the group it registers a restart that
 * recomposes with the same arguments.
 */
package screens

import kotlinx.coroutines.CoroutineScope
import app.profile.ui.ManageProfilesCollector
import app.render.ScreenContentLambda
import androidx.compose.runtime.currentComposer
import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.render
import coil.compose.AsyncImage
import app.init.screenViewModel
import app.navigation.NavigationDestination
import app.theme.ColorPalette
import app.ui.actions.DismissAction
import app.ui.compose2.MultiLambda
import audio.pitch.VoiceType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.melnora.simplysingdroid.model.profiles.Profile
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.library.AllSectionSongsViewModel
import com.melnora.simplysingdroid.ui.library.LibrarySearchViewModel
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.profile.ManageProfilesViewModel
import com.melnora.simplysingdroid.ui.purchase.PrePaywallPellaLiaViewModel
import routes.RouteUtils
import unnamed.ComposableWrapper

/** Screens of the pre-paywall preview, the library section and search, the song-request thanks and profiles. */
@OptIn(ExperimentalPermissionsApi::class)
object JourneyScreens {
    /**
     * pre_paywall_song_preview: the song (name, artist, photo) and the call to get full access,
     * which opens the paywall for the song. Bits 4 and 5 of [defaults]: modifier, view model.
     */
    @JvmStatic
    fun SongIntroScreen(
        songId: String,
        transposition: Int,
        onClose: () -> Unit,
        onNavigate: (NavigationDestination) -> Unit,
        modifier: Modifier?,
        viewModel: PrePaywallPellaLiaViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // endRestartGroup returns null when this group needs no restart, so the ?. after it skips
        // registering a scope; the group key must stay unique among this object's screens.
        val restartComposer = composer.startRestartGroup(-1207391551)
        // Starts as the passed model and is overwritten during render, so the restart lambda
        // receives the model actually used rather than the possibly null parameter.
        var resolvedModel = viewModel
        restartComposer.render {
            // Bit 32 set means the caller left viewModel at its default, so the passed value is
            // dropped; e.g. defaults = 48 sets 16 and 32, and both the modifier and the view model
            // fall back.
            val model = viewModel.takeIf { defaults and 32 == 0 } ?: screenViewModel<PrePaywallPellaLiaViewModel>()
            resolvedModel = model
            // Each delegated collectAsState reads the flow's current value and recomposes this
            // body whenever that value changes.
            val songName by model.songName.collectAsState()
            val artistName by model.artistName.collectAsState()
            val imageUrl by model.imageUrl.collectAsState()
            val ctaText by model.ctaText.collectAsState()
            val voicePart by model.formattedAccountLabelLive.collectAsState()
            // With bit 16 set the modifier is passed as null, and ScreenColumn then starts from a
            // plain Modifier.
            ScreenColumn(modifier.takeIf { defaults and 16 == 0 }) {
                TextButton(onClick = DismissAction(model, "pre_paywall_song_preview", onClose, 1)) { Text("Close") }
                // The photo comes from the CDN (Coil); the box holds its place while it loads.
                Box(Modifier.fillMaxWidth().height(180.dp).background(ColorPalette.darkSecondary), contentAlignment = Alignment.Center) {
                    AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
                }
                Text(songName, style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                Text(artistName, style = MaterialTheme.typography.titleMedium, color = ColorPalette.backgroundSecondaryFont)
                Text(voicePart, color = ColorPalette.backgroundSecondaryFont)
                // The tap is logged before navigating; the paywall route has no path segments, so
                // songId and transposition travel only as query parameters.
                Button(onClick = {
                    model.trackButton("get_full_access", "pre_paywall_song_preview")
                    onNavigate(NavigationDestination(RouteUtils.buildRouteUrl("paywall", null, mapOf("songId" to songId, "transposition" to transposition))))
                }, modifier = Modifier.fillMaxWidth()) { Text(ctaText) }
            }
        }
        // Restarted by app.dalteza.ScreenContentLambda 2 (shared.PrePaywallSongPreviewContent).
        @Suppress("UNCHECKED_CAST")
        restartComposer.endRestartGroup()?.updateScope(app.dalteza.ScreenContentLambda(
            songId, transposition, onClose, onNavigate as (Any?) -> Unit, modifier ?: Modifier, resolvedModel ?: return, changed, defaults
        ))
    }

    /**
     * library_all_section_songs: the section's songs in the first commit's song column
     * (ComposeUtils.itemColumn, NavGraphLambda kind 0); AllSectionSongsResultCollector hands the
     * destination of a tapped song to [onNavigate]. A song opens once the microphone may be used
     * (asked through MultiLambda 4); refused, the microphone-denied screen shows. Bits 2 and 8 of
     * [defaults]: modifier, view model.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionScreen(
        sectionName: String,
        modifier: Modifier?,
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: AllSectionSongsViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Section screen: bit 8 of defaults picks the view model, bit 2 the modifier.
        val restartComposer = composer.startRestartGroup(1472093315)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<AllSectionSongsViewModel>()
            val destination = model.selectedSection.collectAsState()
            val progress by model.progressState.collectAsState()
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            // Keyed on the selected section's current value, so each new value cancels the running
            // collector and starts a fresh one with the same state holder.
            LaunchedEffect(destination.value, block = app.compose.content.AllSectionSongsResultCollector(destination, onNavigate, model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // The action that waits for the microphone permission (MultiLambda type 4 stores it); the answer
            // goes to MultiActionLambda 1: a grant opens the song, a denial shows AudioPermissionScreen.
            val pendingAction = remember { mutableStateOf<Any?>(null) }
            // Starts false; while it holds true the microphone-denied screen replaces the list,
            // and that screen's dismiss lambda sets it back to false.
            val denied = remember { mutableStateOf<Any?>(false) }
            // The permission callback gets the user's grant result and hands it to
            // MultiActionLambda together with the pending action and the denied flag, so both
            // states can be updated from the answer.
            val permission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
                app.journey.nav.MultiActionLambda(model, pendingAction, denied, 1).invoke(granted)
            }
            // Read on every recomposition rather than remembered, so a changed value reaches the
            // next tap.
            val voiceType = model.accountManager.getProgressStats()
            if (denied.value == true) app.ui2.AudioPermissionScreen(Modifier.fillMaxSize(), false, model, { denied.value = false }, androidx.compose.ui.platform.LocalContext.current)()
            else ScreenColumn(modifier.takeIf { defaults and 2 == 0 }) {
                // An empty route with popBackStack = true makes navigateTo pop the back stack and
                // return without navigating.
                TextButton(onClick = { onNavigate(NavigationDestination("", popBackStack = true)) }) { Text("Back") }
                Text(sectionName, style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                // A tap opens the song directly only when permission is already granted; otherwise
                // MultiLambda keeps the song and voice type pending and asks for the permission.
                app.compose.components.ComposeUtils.itemColumn(model.songs, voiceType, progress, 0f, Modifier.fillMaxWidth(), { song: SongData, _: Int ->
                    if (permission.status == PermissionStatus.Granted) model.openSong(song, voiceType)
                    else MultiLambda(pendingAction, model, permission, sectionName, 4).requestMicPermission(song, voiceType)
                }, { _: SongData -> }, currentComposer, 0, 0)
            }
        }
        // The restart passes the original viewModel and defaults, so the fallback to
        // screenViewModel is worked out again on every recomposition.
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            SectionScreen(sectionName, modifier, onNavigate, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * library_search: the first commit's search content (ScreenContent 0): the heading, the field
     * (focused on arrival by ActionRunner), and from two characters on the songs whose name or
     * artist holds the text (ItemContentLambda 0); a tapped song opens, its destination handed to
     * [onNavigate] by LibrarySearchResultCollector. ScrollDurationTracker logs scrolling. Bits 1
     * and 2 of [defaults]: modifier, view model.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CallbackScreen(
        onNavigate: (NavigationDestination) -> Unit,
        modifier: Modifier?,
        viewModel: LibrarySearchViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-316660858)
        restartComposer.render {
            // Search screen: bit 4 of defaults picks the view model, bit 2 the modifier.
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<LibrarySearchViewModel>()
            val destination = model.query.collectAsState()
            val progress by model.progressState.collectAsState()
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            // Restarts the result collector whenever the query's current value changes, in the
            // same way as the section screen's collector.
            LaunchedEffect(destination.value, block = app.compose.content.LibrarySearchResultCollector(destination, onNavigate, model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
            val listState = androidx.compose.foundation.lazy.rememberLazyListState()
            // Held with remember, not rememberSaveable, so the typed text starts empty again after
            // the activity is recreated.
            val query = remember { mutableStateOf("") }
            // Remembered once, so unlike the section screen this value is not re-read while the
            // search stays in composition.
            val voiceType = remember { mutableStateOf<VoiceType>(model.accountManager.getProgressStats()) }
            // Progress is the remember key, so this state is rebuilt holding the new progress each
            // time progress changes.
            val showBackground = remember(progress) { mutableStateOf(progress) }
            val isScrolling = remember { mutableStateOf(false) }
            val scrollStartTime = remember { mutableStateOf(0L) }
            // Keyed on whether a scroll is in progress, so the tracker restarts at each scroll
            // start and end; e.g. 2.379 s becomes 237.9, floors to 237 and is logged as 2.37.
            LaunchedEffect(listState.isScrollInProgress, block = app.compose.content.ScrollDurationTracker(listState, isScrolling, scrollStartTime, { seconds: Any?, index: Any? ->
                // Logged as the library's own tracker logs it: seconds rounded down to two decimals.
                model.analyticsLogger.log(analytics.AnalyticsEvent("scrolling_ended", hashMapOf(
                    "view_name" to analytics.StringParam(model.screenName),
                    "duration" to analytics.DoubleParam(Math.floor((seconds as Double) * 100.0) / 100.0),
                    "first_visible_item_index" to analytics.IntParam(index as Int),
                )))
            }, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // A plain Column, not ScreenColumn, so the search content gets no padding or spacing.
            Column((modifier.takeIf { defaults and 2 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                TextButton(onClick = { onNavigate(NavigationDestination("", popBackStack = true)) }) { Text("Back") }
                app.compose.content.ScreenContent(Modifier, focusRequester, listState, query, model, model.results, voiceType, showBackground)()
            }
            // The Unit key runs the focus request once each time the screen enters composition.
            LaunchedEffect(Unit, block = app.compose.content.ActionRunner(focusRequester, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier, onNavigate, viewModel, changed, defaults, 16))
    }

    /**
     * song_request_thank_you: thanks for the request and a close that goes back. Bits 1 and 2 of
     * [defaults]: modifier, view model.
     */
    @JvmStatic
    fun InfoScreen(
        onClose: () -> Unit,
        modifier: Modifier?,
        viewModel: BaseSimplyViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Thank-you screen: bit 4 of defaults picks the view model, bit 2 the modifier.
        val restartComposer = composer.startRestartGroup(905517660)
        restartComposer.render {
            // The parameter accepts any BaseSimplyViewModel, but the fallback is always a
            // SongRequestViewModel.
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SongRequestViewModel>()
            // The Unit key logs the screen view once per entry into composition, not on each
            // recomposition.
            LaunchedEffect(Unit) { model.trackScreen("song_request_thank_you") }
            ScreenColumn(modifier.takeIf { defaults and 2 == 0 }) {
                // The song-request screen's own title; the route names the thanks.
                Text("Request a song", style = MaterialTheme.typography.headlineSmall, color = ColorPalette.backgroundPrimaryFont)
                Text("Thank you!", style = MaterialTheme.typography.titleLarge, color = ColorPalette.lightSecondary)
                // Closes through the same DismissAction pattern as the song preview, tagged with
                // this screen's name.
                Button(onClick = DismissAction(model, "song_request_thank_you", onClose, 1), modifier = Modifier.fillMaxWidth()) { Text("Close") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(modifier, onClose, viewModel, changed, defaults, 19))
    }

    /**
     * The manage-profiles route: every profile with its avatar, edit one, add one (below five
     * profiles) and back. Bit 1 of [defaults]: view model.
     */
    @JvmStatic
    fun BackScreen(
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: ManageProfilesViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Profiles screen: only bit 2 of defaults is used, for the view model, and no modifier
        // parameter exists.
        val restartComposer = composer.startRestartGroup(-1985331790)
        var resolved = viewModel
        restartComposer.render {
            // The resolved model is stored for the restart lambda, so later recompositions reuse
            // the model from the first composition.
            val model = (viewModel.takeIf { defaults and 2 == 0 } ?: screenViewModel<ManageProfilesViewModel>()).also { resolved = it }
            val destination = model.errorStateFlow.collectAsState()
            // Restarts whenever the error flow's value changes; the collector runs with this
            // effect's coroutine scope as its receiver.
            LaunchedEffect(destination.value) {
                (ManageProfilesCollector(destination, onNavigate, model, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            val profiles = model.profilesStateFlow.collectAsState()
            val avatars = model.avatarBitmapsStateFlow.collectAsState()
            // The first commit's ScreenContentLambda 10 shows them: ManageProfilesContent (components.ScreenComposables.listSelection).
            ScreenColumn(null) {
                // Invoked with the current composer and changed 0, so it decides for itself
                // whether its inputs changed.
                ScreenContentLambda(profiles, avatars, model, 10).invoke(currentComposer, 0)
            }
        }
        // The restart keeps the view model the first composition resolved (ComposableSlotLambda 9).
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(changed, defaults, 9, onNavigate, resolved))
    }

    /**
     * Shared screen container: a null modifier becomes Modifier, then full size, the primary
     * background, 16 dp padding and 12 dp spacing between children.
     */
    @Composable
    private fun ScreenColumn(modifier: Modifier?, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        Column(
            (modifier ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }

    @Composable
    private fun SongList(songs: List<SongData>, onTap: (SongData) -> Unit) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by song id, so each row keeps its state when the list reorders;
            // LazyColumn requires these keys to be unique.
            items(songs, key = { it.id }) { song ->
                Column(Modifier.fillMaxWidth().clickable { onTap(song) }.padding(vertical = 6.dp)) {
                    Text(song.name, fontWeight = FontWeight.Bold, color = ColorPalette.backgroundPrimaryFont)
                    Text(song.artist, color = ColorPalette.backgroundSecondaryFont)
                }
            }
        }
    }

}
