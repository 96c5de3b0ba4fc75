package app.session

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.cheats.CheatExperimentItemContent
import app.cheats.CheatExperimentSelection
import app.ui2.ComposeCallLambda
import app.cheats.CheatScreenSelectionReference
import app.cheats.CheatsContainerLambda
import app.cheats.CheatsScreenLambda
import app.cheats.CheatsTab
import app.cheats.TestsSectionItemContent
import app.cheats.DropdownMenuLambda
import androidx.compose.runtime.setValue
import app.compose.render
import app.lazy.ComposableSlotLambda
import app.init.injectedActivity
import app.init.screenViewModel
import app.onboarding.StateUpdater
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.cheats.CheatsConfigViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsContainerViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsExperimentsViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsTestsJsonViewModel
import com.melnora.simplysingdroid.ui.cheats.CheatsViewModel

/**
 * The developer options: the container over the app's screens, its experiments and tests JSON tabs
 * (CheatsScreenLambda 1 and 3; the cheats and config tabs are in SessionComponents), and the
 * secret tap sequence of the onboarding welcome that unlocks them.
 */
object SessionScreens {
    /**
     * The developer options' container: [content] (the app's screens) with, once the unlock switch
     * was on when [viewModel] was made, a button that shows the options (CheatsContainerLambda 1),
     * their tabs (CheatScreenSelectionReference) and the selected tab's screen (CheatsScreenLambda).
     */
    @JvmStatic
    fun CheatsContainer(
        viewModel: CheatsContainerViewModel,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1131502546)
        restartComposer.render {
            val enabled by viewModel.cheatsEnabled.collectAsState()
            val visible by viewModel.visible.collectAsState()
            val selected by viewModel.selectedTab.collectAsState()
            Box(Modifier.fillMaxSize()) {
                content(currentComposer, 0)
                if (enabled && !visible) {
                    TextButton(onClick = CheatsContainerLambda(viewModel, 1), modifier = Modifier.align(Alignment.BottomEnd)) {
                        Text("Developer options")
                    }
                }
                if (visible) {
                    Column(Modifier.fillMaxSize().background(ColorPalette.backgroundPrimary).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = CheatsContainerLambda(viewModel, 0)) { Text("Close") }
                        CallbackRow(CheatScreenSelectionReference(viewModel) as (Any?) -> Unit, Modifier, currentComposer, 0, 0)
                        val tabViewModel: ViewModel = when (selected) {
                            CheatsTab.CHEATS -> screenViewModel<CheatsViewModel>()
                            CheatsTab.EXPERIMENTS -> screenViewModel<CheatsExperimentsViewModel>()
                            CheatsTab.CONFIG -> screenViewModel<CheatsConfigViewModel>()
                            CheatsTab.TEST_JSON -> screenViewModel<CheatsTestsJsonViewModel>()
                        }
                        val variant = when (selected) {
                            CheatsTab.CONFIG -> 0
                            CheatsTab.EXPERIMENTS -> 1
                            CheatsTab.CHEATS -> 2
                            CheatsTab.TEST_JSON -> 3
                        }
                        CheatsScreenLambda(tabViewModel, 0, 0, variant).invoke(currentComposer, 0)
                    }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableSlotLambda(changed, defaults, 5, viewModel, content))
    }

    /**
     * The developer options' tabs, a button each that hands its tab to [onSelect]
     * (CheatScreenSelectionReference, which the container's view model shows).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CallbackRow(onSelect: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-1597035112)
        restartComposer.render {
            Row(modifier) {
                CheatsTab.entries.forEach { tab ->
                    TextButton(onClick = { onSelect(tab) }) { Text(tab.name) }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposableSlotLambda(changed, defaults, 6, onSelect, modifier))
    }

    /**
     * The experiments tab: the LIVE and TEST experiments from the CDN under the first commit's
     * TestsSectionItemContent, each a row of its CheatExperimentItemContent (variant 0 LIVE, 1 TEST)
     * over its list's active experiment.
     */
    @JvmStatic
    fun CheatsExperimentsScreen(viewModel: CheatsExperimentsViewModel, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(1826095187)
        restartComposer.render {
            val lists = listOf(
                Triple("LIVE", viewModel.liveExperiments.entries.toList(), remember { mutableStateOf<String?>(null) }),
                Triple("TEST", viewModel.testExperiments.entries.toList(), remember { mutableStateOf<String?>(null) }),
            )
            Column { LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                lists.forEachIndexed { variant, (_, entries, activeKey) ->
                    // Each list's header is the first commit's TestsSectionItemContent (Live Tests, Dev Tests).
                    item { TestsSectionItemContent(this@Column, variant).invoke(this, currentComposer, 0) }
                    items(entries.size) { index ->
                        CheatExperimentItemContent(entries, viewModel, activeKey, variant).invoke(this, index, currentComposer, 0)
                    }
                }
            } }
        }
        restartComposer.endRestartGroup()?.updateScope(CheatsScreenLambda(viewModel, changed, defaults, 1))
    }

    /**
     * One experiment of the experiments tab, as CheatExperimentItemContent calls it: its bucket, whose
     * menu (DropdownMenuLambda) picks the bucket that overrides it (CheatsExperimentsViewModel.selectBucket) and makes it the
     * list's active experiment through [onSelect] (StateSetterAction 3 or 4, as a tap on its name
     * does); the active experiment's JSON (DispatchAction 4) shows once a bucket is chosen; its name is an ItemRows.SelectableItem. Restarted by app/ui2/ComposeCallLambda 1.
     */
    @JvmStatic
    fun CheatExperimentItem(
        activeKey: String?, testId: String, isTest: Boolean, viewModel: CheatsExperimentsViewModel,
        selection: CheatExperimentSelection, onSelect: (String?) -> Unit, composer: Composer, changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1493260213)
        restartComposer.render {
            val chosen = remember { mutableIntStateOf(0) }
            chosen.intValue
            var open by remember { mutableStateOf(false) }
            Column {
                // Its JSON is set by the first commit's DispatchAction 4 (the TEST list's from the TEST experiments).
                val showJson = app.ui.actions2.DispatchAction(viewModel, testId, isTest, 4)
                items.ItemRows.SelectableItem("$testId: ${selection.bucketName}", true, { _: String -> onSelect(testId); open = true; showJson() }, currentComposer, 0)
                val buckets = listOf("ContentA", "ContentB", "ContentC", "ContentD", "ContentE", "ContentF", "ContentG")
                    .filter { selection.experimentModel.getBucketFromName(it) != null }
                // Its name opens the menu of its buckets below it, the first commit's DropdownMenuLambda 0 (N/A, then
                // each bucket).
                if (open) Column {
                    DropdownMenuLambda(buckets, { bucket: String ->
                        open = false; viewModel.selectBucket(testId, selection, bucket); chosen.intValue++; onSelect(testId); showJson()
                    }, 0).invoke(this, currentComposer, 0)
                }
                val details by viewModel.experimentDetails.collectAsState()
                if (activeKey == testId && selection.bucketName != "N/A") {
                    details?.takeIf { it.first == testId }?.let { Text(it.second) }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope(ComposeCallLambda(activeKey, testId, isTest, viewModel, selection, onSelect, changed, 1))
    }

    /** The tests JSON tab: the experiments file as the CDN served it. */
    @JvmStatic
    fun CheatsTestsJsonScreen(viewModel: CheatsTestsJsonViewModel, composer: Composer, changed: Int, defaults: Int) {
        val restartComposer = composer.startRestartGroup(-602310467)
        restartComposer.render {
            val json by viewModel.testsJson.collectAsState()
            Text(json, Modifier.verticalScroll(rememberScrollState()))
        }
        restartComposer.endRestartGroup()?.updateScope(CheatsScreenLambda(viewModel, changed, defaults, 3))
    }

    /**
     * The secret tap sequence of the onboarding welcome: eleven small zones, each a StateUpdater of
     * the one tap counter; the sequence's last zone (2) then checks it (app.lazy.ViewActionLambda 16): at 4
     * [onUnlock] runs with a haptic feedback, else the count starts over.
     */
    @Composable
    fun SecretTaps(onUnlock: () -> Unit) {
        val count = remember { mutableIntStateOf(0) }
        val haptic = androidx.compose.ui.platform.LocalHapticFeedback.current
        Row {
            (0..10).forEach { index ->
                val tap = StateUpdater(count, index)
                val check = app.lazy.ViewActionLambda(onUnlock, haptic, count, 16)
                Box(Modifier.size(20.dp).semantics { contentDescription = "secret $index" }.clickable { tap(); if (index == 2) check() })
            }
        }
    }

    /**
     * The developer options' container over the app's screens (composed after them, so it lies on
     * top); its view model is kept by the current screen's entry, so each screen's container reads
     * the unlock switch when the screen first shows.
     */
    @Composable
    fun CheatsHost(navController: NavHostController) {
        val activity = LocalContext.current.injectedActivity()
        val owner: ViewModelStoreOwner = navController.currentBackStackEntryAsState().value ?: activity
        val delegate = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        val viewModel = viewModel<CheatsContainerViewModel>(owner, factory = activity.viewModelFactory(delegate))
        CheatsContainer(viewModel, { _, _ -> }, currentComposer, 0, 0)
    }

    /**
     * A banner over a screen (the feedback form's): its text, which a tap dismisses ([onSelfDismiss]);
     * [minScreenWidthDp] is its least width, [isLowEnergy] shows it without its accent. Bits 0 and 1
     * of [defaults]: the banner and the modifier left out. Its restart lambda is BannerContentLambda.
     */
    @JvmStatic
    fun BannerContent(
        banner: app.feedback.model.BannerItem?, modifier: Modifier?, minScreenWidthDp: Float, isLowEnergy: Boolean,
        onSelfDismiss: () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1954163466)
        restartComposer.render {
            if (banner != null) {
                Text(
                    banner.text,
                    (modifier.takeIf { defaults and 2 == 0 } ?: Modifier).widthIn(min = minScreenWidthDp.dp)
                        .background(if (isLowEnergy) ColorPalette.darkSecondary else ColorPalette.lightSecondary)
                        .clickable(onClick = onSelfDismiss).padding(12.dp),
                    color = if (isLowEnergy) ColorPalette.backgroundPrimaryFont else ColorPalette.backgroundPrimary,
                )
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            app.feedback.compose.BannerContentLambda(banner, modifier ?: Modifier, minScreenWidthDp, isLowEnergy, onSelfDismiss, changed, defaults)
        )
    }

    /** [BannerContent] called from a composable. */
    @Composable
    fun BannerContent(banner: app.feedback.model.BannerItem, modifier: Modifier, minScreenWidthDp: Float, isLowEnergy: Boolean, onSelfDismiss: () -> Unit) =
        BannerContent(banner, modifier, minScreenWidthDp, isLowEnergy, onSelfDismiss, currentComposer, 0, 0)
}
