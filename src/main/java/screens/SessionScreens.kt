package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.render
import app.calteto.PurchaseResultHandler
import app.calteto.PurchaseScreenActions
import app.dalteza.TextPlacement
import app.calteto.EmptySkuProvider
import app.calteto.OopsRetryContent
import app.calteto.PurchaseLaunchCoroutine
import xi.DispatchLambda as XiDispatchLambda
import components.heldState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.init.injectedActivity
import app.init.screenViewModel
import app.navigation.NavigationDestination
import app.playlist.PlayerSkipLambda
import app.playlist.PlaylistPlayerStartCoroutine
import app.compose2.ScreenLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.playlist.PlaylistActionLambda
import app.screens.ScreenContentLambda
import app.speech.SpeechMode
import app.theme.ColorPalette
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.ui.playlist.PlaylistSongsPlayerViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.purchase.AdultVerificationViewModel
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechCelebrationViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.currentComposer
import app.profile.ui.AddProfileCollector
import app.dialog.DialogScreenLambda
import app.dialog.RouteContent
import app.compose2.ComposeLambdaSwitch
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.runtime.derivedStateOf
import app.profile.ui.SelectAvatarCollector
import app.render.ScreenContentLambda as RenderContentLambda
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.input.KeyboardType
import app.compose.content.SongResultAction
import app.compose.content.SongResultCollector
import app.compose.content.SongResultPanel
import androidx.compose.foundation.layout.BoxWithConstraints
import kotlinx.coroutines.CoroutineScope
import app.ui.components.PrimaryButton
import app.ui.actions.DismissAction
import app.ui.actions2.StateSetterAction
import app.zalnono.ui.RangeSelectionScreenLambda
import androidx.compose.runtime.asIntState
import app.zalnono.ui.SongOrigin
import app.zalnono.ui.Lambda_RangeEffect
import app.zalnono.ui.RangeSliderLambda
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import rangeselection.RangeSelectionComposables
import androidx.compose.ui.unit.Dp
import com.melnora.simplysingdroid.ui.library.LibraryViewModel
import com.melnora.simplysingdroid.ui.library.SongRequestViewModel
import com.melnora.simplysingdroid.ui.library.SongResultViewModel
import com.melnora.simplysingdroid.ui.profile.AddProfileViewModel
import com.melnora.simplysingdroid.ui.profile.SelectProfileAvatarViewModel
import com.melnora.simplysingdroid.ui.range.RangeSelectionViewModel
import java.util.Calendar
import kotlin.math.roundToInt
import unnamed.ComposableWrapper

/**
 * Screens of the lesson, purchase and playlist routes that NavRouteLambda renders (route indices
 * 1, 2, 5, 6, 7, 8 and 9). In each, the last Int is the mask of parameters left to their
 * defaults: bit i set means parameter i was passed as null.
 */
object SessionScreens {
    private fun Modifier?.orScreen(defaulted: Boolean): Modifier =
        (this.takeIf { !defaulted } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp)

    /**
     * The voice type found by speech, inside a lesson (`journey_speech_detection/{voiceType}`): the
     * result is revealed, another voice type can be chosen, and [onContinue] takes the one chosen.
     * [onRetake] runs the detection again and [onClose] leaves. [option5] and [option6] are passed
     * as false by every caller; what they switch is not visible there.
     */
    @JvmStatic
    fun VoiceTypeResultScreen(
        voiceType: VoiceType,
        animationOff: Boolean,
        modifier: Modifier?,
        variant: SpeechMode?,
        disableCta: Boolean,
        option5: Boolean,
        option6: Boolean,
        onContinue: (VoiceType) -> Unit,
        onRetake: () -> Unit,
        onClose: () -> Unit,
        viewModel: SpeechResultViewModel?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1302815046)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 1024 == 0 } ?: screenViewModel<SpeechResultViewModel>()
            val revealed by model.voiceTypeState.collectAsState()
            val selected by model.selectedVoice.collectAsState()
            val completed by model.completed.collectAsState()
            LaunchedEffect(animationOff) { model.maybeStartAnimation(animationOff) }
            Column(modifier.orScreen(defaults and 4 != 0), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = onClose) { Text("Close") }
                Text("Your voice type", style = MaterialTheme.typography.titleMedium)
                if (revealed == null) {
                    CircularProgressIndicator(color = ColorPalette.lightSecondary)
                } else {
                    Text(revealed.toString(), style = MaterialTheme.typography.headlineMedium)
                }
                if (completed) {
                    VoiceType.values().forEach { type ->
                        Row(Modifier.fillMaxWidth().clickable { model.selectVoice(type) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = selected == type, onClick = { model.selectVoice(type) })
                            Text(type.label)
                        }
                    }
                    if (!disableCta) {
                        Button(onClick = { onContinue(selected ?: voiceType) }) { Text("Continue") }
                    }
                    TextButton(onClick = onRetake) { Text("Retake the test") }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            VoiceTypeResultScreen(voiceType, animationOff, modifier, variant, disableCta, option5, option6, onContinue, onRetake, onClose, viewModel, c, changed or 1, changed1, defaults)
        }
    }

    /**
     * The celebration of the voice type inside a lesson (`journey_speech_celebration/{voiceType}`):
     * the voice type and the artists who share it; [onContinue] goes on.
     */
    @JvmStatic
    fun VoiceTypeInfoScreen(
        voiceType: VoiceType,
        onContinue: () -> Unit,
        viewModel: SpeechCelebrationViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1458723201)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SpeechCelebrationViewModel>()
            val artists by model.artistsState.collectAsState()
            Column(null.orScreen(true), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The voice type beside its range picture (ComposeLambdaSwitch 20, the singleton app.dalteza.ConfigDefaults.defaultConfig).
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    app.session.SessionComponents.ComposeTextField(
                        listOf("You are a ${voiceType.label}"), Modifier, app.onboarding.OnboardingStep.VOICE, 2, Modifier,
                        MaterialTheme.typography.headlineMedium, androidx.compose.ui.graphics.Color.Unspecified.value.toLong(), currentComposer, 0, 0
                    )
                    Box(Modifier.size(16.dp, 80.dp)) { app.dalteza.ConfigDefaults.defaultConfig.invoke(voiceType, currentComposer, 0) }
                }
                app.common.ComposeUtils.ItemList(
                    Modifier.weight(1f), "", artists.map { it.name }, -1, androidx.compose.material3.LocalTextStyle.current, 2, currentComposer, 0, 0
                )
                Button(onClick = onContinue) { Text("Continue") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            VoiceTypeInfoScreen(voiceType, onContinue, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The paywall (`paywall?songId&transposition`): the products the store lists for the display
     * config's ids (PurchaseResultHandler's setup result, SwitchLambda 16), the first preselected
     * or the [selectedPurchaseSku] handed back by sign-in, another picked (PurchaseResultHandler 0);
     * the button (TextPlacement 9) goes to the parental gate, to sign-in or to the purchase; closing
     * counts (PurchaseScreenActions 0). The view model's navigation events go through [onNavigate].
     */
    @JvmStatic
    fun SongPurchaseScreen(
        songId: String,
        transposition: Int,
        onNavigate: (NavigationDestination) -> Unit,
        modifier: Modifier?,
        selectedPurchaseSku: String?,
        viewModel: GooglePurchaseViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-748211935)
        var resolvedModel = viewModel
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 32 == 0 } ?: screenViewModel<GooglePurchaseViewModel>()
            resolvedModel = model
            val activity = LocalContext.current.injectedActivity()
            val loaded by model.productsLoaded.collectAsState()
            val navigation by model.navigationEventLive.collectAsState()
            LaunchedEffect(navigation) {
                navigation?.let { model.navigationEvent.value = null; onNavigate(it) }
            }
            LaunchedEffect(model) { model.billingClient.startConnection(PurchaseResultHandler(model, 1)) }
            // A member handed a SKU by sign-in buys nothing: on to the song (PurchaseScreenActions 2).
            val success by model.isSuccessLive.collectAsState()
            LaunchedEffect(success) { if (success) PurchaseScreenActions(model, 2).invoke() }
            // The SKU a purchase was launched for (once per SKU handed back by sign-in).
            val launchedSku = rememberSaveable(init = EmptySkuProvider)
            LaunchedEffect(loaded, selectedPurchaseSku) {
                if (loaded && selectedPurchaseSku != null) PurchaseResultHandler(model, 0).invoke(selectedPurchaseSku)
                if (loaded && selectedPurchaseSku != null && launchedSku.value != selectedPurchaseSku) {
                    launchedSku.value = selectedPurchaseSku
                    PurchaseLaunchCoroutine(selectedPurchaseSku, model, activity).invoke(this)
                }
            }
            Column(modifier.orScreen(defaults and 8 != 0)) {
                GooglePurchaseScreen({ index -> PurchaseResultHandler(model, 0).invoke(model.products[index].productId) }, model, currentComposer, 0, 0)
            }
        }
        // Restarted by app.dalteza.ScreenContentLambda 1 (shared.GooglePurchaseContent).
        @Suppress("UNCHECKED_CAST")
        restartComposer.endRestartGroup()?.updateScope(app.dalteza.ScreenContentLambda(
            songId, transposition, onNavigate as (Any?) -> Unit, modifier ?: Modifier, selectedPurchaseSku, resolvedModel ?: return,
            changed, defaults
        ))
    }

    /**
     * The paywall's products and button: the store's products, one picked by its index through
     * [onSelect]; closing, the error and the button act on [viewModel] (restarted by
     * ComposableSlotLambda 10).
     */
    @JvmStatic
    fun GooglePurchaseScreen(
        onSelect: (Int) -> Unit,
        viewModel: GooglePurchaseViewModel,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1092367521)
        restartComposer.render {
            val model = viewModel
            val activity = LocalContext.current.injectedActivity()
            val buttonText by model.buttonText.collectAsState()
            val loaded by model.productsLoaded.collectAsState()
            val error by model.errorEventLive.collectAsState()
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Close, the products and the button: the first commit's ui.ComposeUtils.PurchaseContent (the
                // purchase waits for the products).
                val displayConfig by model.displayConfig.collectAsState()
                ui.ComposeUtils.PurchaseContent(
                    rememberLazyListState(), model.products, displayConfig, buttonText, { index: Int -> onSelect(index) },
                    PurchaseScreenActions(model, 0), { if (loaded) TextPlacement(model, 9, activity).invoke() }, currentComposer, 0
                )
                if (!loaded && error == null) CircularProgressIndicator(color = ColorPalette.lightSecondary)
                OopsRetryContent(loaded && model.products.isEmpty())
                error?.let { (title, message) ->
                    val dismiss = PurchaseScreenActions(model, 1)
                    components.MessageCard(0, title, message, Modifier, dismiss, dismiss, currentComposer, 0, 0)
                }
                // The privacy policy, a text with a URL annotation: a tap on it opens the page (xi.DispatchLambda 7).
                val policy = androidx.compose.ui.text.buildAnnotatedString {
                    pushStringAnnotation("URL", common.strings.StringConstants.privacyPolicyUrl); append("Privacy Policy"); pop()
                }
                val uriHandler = xi.ContextUriHandler(LocalContext.current)
                @Suppress("DEPRECATION")
                androidx.compose.foundation.text.ClickableText(policy, style = MaterialTheme.typography.bodySmall.copy(color = ColorPalette.backgroundPrimaryFont)) { xi.DispatchLambda(policy, 7, uriHandler).invoke(it) }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(changed, defaults, 10, onSelect, viewModel))
    }

    /**
     * The parental gate (`adult_verification`): a sum or difference to solve, at most 4 characters
     * typed. xi.DispatchLambda 3 checks the answer: the right one runs [onVerified], a wrong one
     * shows its message; [onClose] leaves.
     */
    @JvmStatic
    fun TwoActionScreen(
        onVerified: () -> Unit,
        onClose: () -> Unit,
        viewModel: AdultVerificationViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(391645027)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<AdultVerificationViewModel>()
            val question by model.question.collectAsState()
            val wrong by model.wrongAnswer.collectAsState()
            // The first commit's content of the gate (app.screens.ScreenContentLambda 7).
            app.screens.ScreenContentLambda(heldState(question), onClose, heldState(wrong), changed, model, onVerified)(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onVerified, onClose, viewModel, changed, defaults, 24))
    }

    /**
     * Restore purchases (`restore_purchase`): the purchase view model applies the purchases the
     * billing client holds (PurchaseScreenActions 3); its status, errors and navigation events are shown or followed, and
     * closing goes back through [onNavigate].
     */
    @JvmStatic
    fun HomeScreen(
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: GooglePurchaseViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1987322508)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 2 == 0 } ?: screenViewModel<GooglePurchaseViewModel>()
            val status by model.statusMessage.collectAsState()
            val error by model.errorEventLive.collectAsState()
            val processing by model.isProcessingLive.collectAsState()
            val navigation by model.navigationEventLive.collectAsState()
            LaunchedEffect(navigation) { navigation?.let(onNavigate) }
            Column(null.orScreen(true), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = { onNavigate(NavigationDestination("", popBackStack = true)) }) { Text("Close") }
                Text("Restore Purchase", style = MaterialTheme.typography.titleMedium)
                if (processing) CircularProgressIndicator(color = ColorPalette.lightSecondary)
                status?.takeIf { it.isNotEmpty() }?.let { Text(it) }
                error?.let { (title, message) -> Text("$title\n$message", color = MaterialTheme.colorScheme.error) }
                Button(onClick = PurchaseScreenActions(model, 3), enabled = !processing) { Text("Restore") }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            HomeScreen(onNavigate, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The playlist (`playlist`): the liked songs, each removable after a confirmation; play, or a
     * song's tap, opens the player (at that song) or, for non-members, the paywall, through
     * [onNavigate], once the microphone is allowed; refused, the microphone-denied screen shows.
     */
    @JvmStatic
    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    fun TutorialScreen(
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: PlaylistViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-220613348)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 2 == 0 } ?: screenViewModel<PlaylistViewModel>()
            val songToRemove by model.micPermissionStateFlow.collectAsState()
            val navigation by model.playlistStateFlow.collectAsState()
            LaunchedEffect(model) { model.loadSongs() }
            LaunchedEffect(navigation) {
                (navigation as? NavigationDestination)?.let {
                    model.playlistState.value = null
                    onNavigate(it)
                }
            }
            val songs = model.events
            // Play asks for the microphone first (ViewActionLambda 17), which keeps the play (PlaylistActionLambda 2) till it's granted.
            val pendingAction = remember { mutableStateOf<Any?>(null) }
            // The answer goes to MultiActionLambda 6: a grant runs the waiting play, a denial shows AudioPermissionScreen.
            val denied = remember { mutableStateOf<Any?>(false) }
            val permission = com.google.accompanist.permissions.rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { granted ->
                app.journey.nav.MultiActionLambda(model, pendingAction, denied, 6).invoke(granted)
            }
            val chosenTransposition = remember { mutableStateOf<app.song.SongItemState?>(null) }
            // Nothing the playlist shows waits on a load (loadSongs reads progress at once).
            val isLoading = remember { mutableStateOf<Any?>(false) }
            val listState = androidx.compose.foundation.lazy.rememberLazyListState()
            if (denied.value == true) app.ui2.AudioPermissionScreen(Modifier.fillMaxSize(), true, model, { denied.value = false }, LocalContext.current)()
            // The list is lifecycle-observing content over the view model (ComposeUtils.LifecycleScreen, CoroutineLaunchers.ViewModelScreen).
            else app.ui.ComposeUtils.LifecycleScreen(androidx.lifecycle.compose.LocalLifecycleOwner.current, { lc: Composer, _: Int -> app.screens.CoroutineLaunchers.ViewModelScreen(model, { c: Composer, _: Int -> c.render {
            // The body is the first commit's app.compose.content.ScreenContent 1: the header with Play
            // (ViewActionLambda 17), each row a PlaylistItemContent (a tap plays from that song), the remove dialog.
            Box(Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary)) {
                app.compose.content.ScreenContent(
                    isLoading, songs, heldState(songToRemove), model, listState, pendingAction, permission,
                    chosenTransposition as androidx.compose.runtime.MutableState<*>,
                )()
            } } }, lc, 0, 0) }, currentComposer, 0, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(app.lazy.ComposableSlotLambda(changed, defaults, 8, onNavigate, viewModel))
    }

    /**
     * The playlist player (`playlist_player?startSongId&initialPosition`): its own graph
     * (ScreenLambda kind 2) sings the liked songs one after another, each with previous and next;
     * [onPlaySong] (songId, transposition, position) opens the key selection and [onBack] leaves.
     */
    @JvmStatic
    fun PlaylistPlayerScreen(
        onPlaySong: (Any?, Any?, Any?) -> Unit,
        onBack: () -> Unit,
        startSongId: String?,
        initialPosition: Float,
        viewModel: PlaylistSongsPlayerViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1715520347)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 16 == 0 } ?: screenViewModel<PlaylistSongsPlayerViewModel>()
            val selectedId = model.selectedSongIdFlow.collectAsState()
            val position = model.positionFlow.collectAsState()
            if (model.songs.isEmpty()) {
                Column(null.orScreen(true), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    TextButton(onClick = onBack) { Text("Back") }
                    Text("No songs in your playlist")
                }
            } else {
                // The player's own graph: start_screen, then playlist_song/... for the selected song.
                val playerNavController = rememberNavController()
                @Suppress("UNCHECKED_CAST")
                // The first commit's content of it: app.screens.ScreenContentLambda 5 (its NavHost over ScreenLambda 2).
                app.screens.ScreenContentLambda(playerNavController, onBack, 0, model, onPlaySong)(currentComposer, 0)
                // Each newly selected song (the start, next, previous, the end of a song) opens in it.
                LaunchedEffect(selectedId.value, block = PlaylistPlayerStartCoroutine(selectedId, playerNavController, model, position))
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            PlaylistPlayerScreen(onPlaySong, onBack, startSongId, initialPosition, viewModel, c, changed or 1, defaults)
        }
    }


    /** The screen's background column. */
    private val screenModifier: Modifier
        get() = Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp)

    /**
     * `library`: the first commit's LibraryScreenContent: a header with the search, the library's
     * sections (each a row of songs and "See all", which goes to [onSectionSelected]), a footer.
     * LibraryRefresher fills the sections; LibraryResultCollector hands each destination the view
     * model sets (a song, the search) to [onNavigate]; ScrollAnalyticsTracker logs scrolling. A
     * tapped song opens once the microphone may be used (asked through MultiLambda 5); refused, the
     * microphone-denied screen shows.
     */
    @JvmStatic
    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    @Suppress("UNCHECKED_CAST")
    fun TwoCallbackScreen(
        onSectionSelected: (String) -> Unit,
        onNavigate: (NavigationDestination) -> Unit,
        modifier: Modifier?,
        viewModel: LibraryViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1436207118)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 8 == 0 } ?: screenViewModel<LibraryViewModel>()
            val destination = model.selectedSection.collectAsState()
            val progress by model.progress.collectAsState()
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            LaunchedEffect(model, block = app.compose.content.LibraryRefresher(model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            LaunchedEffect(destination.value, block = app.compose.content.LibraryResultCollector(destination, onNavigate, model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            // Until start-up has loaded the library there is nothing to list.
            val isLoading = remember { mutableStateOf(model.libraryRepository.displayConfig == null) }
            // Once the refresh has listed the sections, the list shows.
            LaunchedEffect(model.sections.size) { if (model.sections.isNotEmpty()) isLoading.value = false }
            val listState = androidx.compose.foundation.lazy.rememberLazyListState()
            val headerState = remember { mutableStateOf<Any?>("") }
            val voiceType = remember { mutableStateOf(model.progressManager.getVoicePart()) }
            val isExpanded = remember(progress) { mutableStateOf(progress) }
            val selectedSection = remember { mutableStateOf<com.melnora.simplysingdroid.model.library.LibrarySectionConfig?>(null) }
            val actionState = remember(onSectionSelected) { app.state.SectionActionState(onSectionSelected) }
            val isScrolling = remember { mutableStateOf(false) }
            val scrollStartTime = remember { androidx.compose.runtime.mutableLongStateOf(0L) }
            // The song that waits for the microphone permission (MultiLambda 5 stores it); the answer goes to
            // MultiActionLambda 3: a grant opens the song, a denial shows AudioPermissionScreen.
            val pendingAction = remember { mutableStateOf<Any?>(null) }
            val denied = remember { mutableStateOf<Any?>(false) }
            val permission = com.google.accompanist.permissions.rememberPermissionState(android.Manifest.permission.RECORD_AUDIO) { granted ->
                app.journey.nav.MultiActionLambda(model, pendingAction, denied, 3).invoke(granted)
            }
            if (denied.value == true) app.ui2.AudioPermissionScreen(Modifier.fillMaxSize(), true, model, { denied.value = false }, LocalContext.current)()
            else app.compose.content.LibraryScreenContent(
                modifier.takeIf { defaults and 4 == 0 } ?: Modifier,
                isLoading, listState, model.sections, headerState, model, 12.dp, voiceType, isExpanded,
                { song, section ->
                    if (permission.status == com.google.accompanist.permissions.PermissionStatus.Granted) model.openSong(song, voiceType.value)
                    else app.ui.compose2.MultiLambda(pendingAction, model, permission, section, 5).requestMicPermission(song, voiceType.value)
                },
                selectedSection, actionState, isScrolling, scrollStartTime,
            )
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            TwoCallbackScreen(onSectionSelected, onNavigate, modifier, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The song-request route, through the first commit's ScreenContentLambda mode 1: a text of songs,
     * artists or genres, sent with SEND (enabled once there is text) and then [onSent]
     * (song_request_thank_you); [onClose] goes back.
     */
    @JvmStatic
    fun ContinueScreen(
        onClose: () -> Unit,
        onSent: () -> Unit,
        viewModel: SongRequestViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-905316642)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SongRequestViewModel>()
            val textState = rememberSaveable { mutableStateOf("") }
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            // The page is the first commit's ScreenContentLambda mode 1.
            ScreenContentLambda(textState, model, onClose, onSent)(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onClose, onSent, viewModel, changed, defaults, 18))
    }

    /**
     * `range_selection/...`: the song's name and artist over the first commit's RangeSelectionScreenLambda: the key
     * within the song's range, stepped up and down, with previews of its highest and lowest parts. The confirm
     * stores the choice and hands songId, the chosen transposition, [songPosition] and [origin] to [onContinue];
     * CANCEL goes back ([onBack]).
     */
    @JvmStatic
    fun ZalnoNoAdjustmentScreen(
        songId: String,
        isJourney: Boolean,
        songPosition: Float,
        transposition: Int,
        origin: SongOrigin,
        modifier: Modifier?,
        onContinue: (String, Int, Float, SongOrigin) -> Unit,
        onBack: () -> Unit,
        viewModel: RangeSelectionViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1296531710)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 256 == 0 } ?: screenViewModel<RangeSelectionViewModel>()
            val transpositionState = model.transposition.collectAsState().asIntState()
            // Leaving the screen stops the preview still playing (Lambda_RangeEffect 0, RangeEffectDisposer).
            DisposableEffect(model, Lambda_RangeEffect(model, 0) as DisposableEffectScope.() -> DisposableEffectResult)
            Column((modifier.takeIf { defaults and 32 == 0 } ?: Modifier).then(screenModifier), horizontalAlignment = Alignment.CenterHorizontally) {
                model.songData?.let {
                    RangeSelectionComposables.SongItem(it.name, ColorPalette.backgroundPrimaryFont.value.toLong(), Modifier, 22f, currentComposer, 0, 0)
                    RangeSelectionComposables.SongItem(it.artist, ColorPalette.backgroundSecondaryFont.value.toLong(), Modifier, 16f, currentComposer, 0, 0)
                }
                // The first commit's body: the messages, the editor, CANCEL and the confirm (RangeConfirmAction).
                RangeSelectionScreenLambda(model, Modifier.weight(1f), transpositionState, songId, onBack, onContinue, songPosition, origin)(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(RangeSliderLambda(
            songId, isJourney, songPosition, transposition, origin, modifier, onContinue, onBack, viewModel, changed, defaults
        ))
    }

    /**
     * `song_result/...`: how many notes were hit and how well timed, and the stars the notes give,
     * in SongResultPanel's tall or wide layout. SING AGAIN reopens the song and CLOSE goes back, both
     * through [onNavigate] (SongResultCollector); with [isReplay] set they call [onReplay] and
     * [onClose] instead.
     */
    @JvmStatic
    fun JourneyDrawingResultsScreen(
        songId: String,
        modifier: Modifier?,
        isReplay: Boolean,
        transposition: Int,
        notesPercentage: Float,
        timingPercentage: Float,
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: SongResultViewModel?,
        onReplay: (() -> Unit)?,
        onClose: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(571922230)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 128 == 0 } ?: screenViewModel<SongResultViewModel>()
            val replay = isReplay && defaults and 4 == 0
            val song = model.songData.collectAsState()
            val stars = model.timingPercentage.collectAsState()
            val destination = model.observedSongData.collectAsState()
            // SING AGAIN posts the song's route and CLOSE a pop; the collector hands it on once.
            LaunchedEffect(destination.value) {
                (SongResultCollector(destination, onNavigate, model, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            BoxWithConstraints((modifier.takeIf { defaults and 2 == 0 } ?: Modifier).then(screenModifier)) {
                SongResultPanel(
                    maxHeight >= maxWidth, Modifier.fillMaxSize(), maxWidth.value, maxHeight.value, model,
                    SongResultAction(model, replay, onReplay.takeIf { defaults and 256 == 0 }, 0),
                    SongResultAction(model, replay, onClose.takeIf { defaults and 512 == 0 }, 1),
                    song, stars
                )
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            JourneyDrawingResultsScreen(songId, modifier, isReplay, transposition, notesPercentage, timingPercentage, onNavigate, viewModel, onReplay, onClose, c, changed or 1, defaults)
        }
    }

    /**
     * `add_profile`: the new singer's name, birth year and avatar ([avatarName] when one was just
     * picked, else the view model's random one; CHANGE AVATAR opens select_profile_avatar). SAVE
     * adds the profile and goes back.
     */
    @JvmStatic
    fun AvatarScreen(
        avatarName: String?,
        onNavigate: (NavigationDestination) -> Unit,
        viewModel: AddProfileViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1640911395)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<AddProfileViewModel>()
            val name by model.nameStateFlow.collectAsState()
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            LaunchedEffect(avatarName) {
                if (avatarName != null && avatarName != model.avatarState.value) {
                    model.avatarBitmapState.value = model.loadAvatarBitmap(avatarName)
                    model.avatarState.value = avatarName
                }
            }
            // Back, CHANGE AVATAR and SAVE set the way on; the first commit's AddProfileCollector goes there.
            val next = model.navigation.collectAsState()
            LaunchedEffect(next.value) {
                (AddProfileCollector(next, onNavigate, model, null) as suspend CoroutineScope.() -> Unit)(this)
                model.navigation.value = null
            }
            // The first commit's DialogScreenLambda (its add-profile case) shows the screen.
            val nameText = remember(model) { derivedStateOf { name.orEmpty() } }
            val bitmapState = model.avatarBitmapStateFlow.collectAsState()
            val nameMessage = model.nameMessageState.collectAsState()
            val yearMessage = model.yearMessageState.collectAsState()
            // The avatar's name describes the screen, as the picked avatar's image did.
            val avatar by model.avatarStateFlow.collectAsState()
            Column(screenModifier.semantics { contentDescription = avatar }) {
                DialogScreenLambda(nameText, bitmapState, model, nameMessage, yearMessage, 3).invoke(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onNavigate, avatarName, viewModel, changed, defaults, 22))
    }

    /**
     * `select_profile_avatar`: every avatar; picking one hands its name to [onAvatarSelected],
     * which returns it to add_profile; [onBack] goes back without one.
     */
    @JvmStatic
    fun DoubleChoiceScreen(
        onBack: (NavigationDestination) -> Unit,
        onAvatarSelected: (String) -> Unit,
        viewModel: SelectProfileAvatarViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(208311757)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 4 == 0 } ?: screenViewModel<SelectProfileAvatarViewModel>()
            val avatars = model.avatarsState.collectAsState()
            LaunchedEffect(model) { model.trackScreen(model.screenName) }
            // Back sets the way back; the first commit's SelectAvatarCollector goes there.
            val back = model.navigation.collectAsState()
            LaunchedEffect(back.value) {
                (SelectAvatarCollector(back, onBack, model, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // The first commit's ScreenContentLambda (its last mode) shows them: SelectAvatarContent.
            Column(screenModifier) {
                RenderContentLambda(avatars, model, onAvatarSelected, 11).invoke(currentComposer, 0)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableWrapper(onBack, onAvatarSelected, viewModel, changed, defaults, 23))
    }
}
