package app.journey

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.render
import app.init.screenViewModel
import app.screens.VocalRangeExercise
import app.theme.ColorPalette
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHabitualPitchViewModel
import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.journey.nav.markItemCompleted
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.melnora.simplysingdroid.ui.journey.JourneyViewModel

object JourneyComposables {
    /**
     * The habitual pitch (essence_habitual_pitch): the user reads the passage aloud in their
     * natural voice; once the model has its most common note, [onContinue] gets that pitch and the
     * average volume of the take. Bits 3 and 4 of [defaults] mark the modifier and the view model
     * as defaulted.
     */
    @JvmStatic
    fun Intro(
        onContinue: (Int, Float) -> Any?,
        onBack: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier?,
        viewModel: DalteZaHabitualPitchViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1160383733)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 16 == 0 } ?: screenViewModel<DalteZaHabitualPitchViewModel>()
            VocalRangeExercise(
                model, modifier.takeIf { defaults and 8 == 0 } ?: Modifier, onBack, onClose,
                onContinue = { onContinue(model.habitualPitch, model.averagePitch) }
            ) {
                Text(
                    "You are braver than you believe, stronger than you " +
                        "seem, and smarter than you think.\n\nEven if we\u2019re " +
                        "apart, I\u2019ll always be with you.",
                    style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont
                )
                Text("From \u2018Winnie-the-Pooh\u2019 by A.A. Milne", color = ColorPalette.backgroundSecondaryFont)
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            Intro(onContinue, onBack, onClose, modifier, viewModel, c, changed or 1, defaults)
        }
    }

    /**
     * The course journey (JourneyViewModel): each course with its progress and its items, locked
     * or open, and the streak of completed items. Tapping an open item goes through the first
     * commit's JourneyItemClickHandler2 gate: a member opens it at once ([onOpenItem],
     * JourneyItemHandler 1 → journey_item_container/{id}); anyone else is asked for the microphone
     * first. Items that only membership opens (AccountManager.isEnabled()) show UNLOCK, which opens
     * the paywall ([onPaywall], DeferredNavAction 15). A [completedJourneyItemId] handed back by the
     * item container is marked complete (the first commit's markItemCompleted) and unlocks the
     * next item; the feedback tutorial then opens [onFeedback]
     * (DeferredNavAction 14), and the library unlock is told to [onLibraryUnlocked]. Bits 1 and 6
     * of [defaults] mark the modifier and the view model as left to their defaults.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @JvmStatic
    fun JourneyItem(
        onOpenItem: (String) -> Unit,
        modifier: Modifier?,
        completedJourneyItemId: String?,
        onLibraryUnlocked: () -> Unit,
        onFeedback: () -> Unit,
        onPaywall: () -> Unit,
        viewModel: JourneyViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-1176385083)
        restartComposer.render {
            val model = viewModel.takeIf { defaults and 64 == 0 } ?: screenViewModel<JourneyViewModel>()
            val courses by model.courseListState.collectAsState()
            val journeyLocked by model.journeyLockedLiveData.collectAsState()
            val streak by model.completedCountLiveData.collectAsState()
            val unlocked by model.unlockedLiveData.collectAsState()
            val feedbackTutorial by model.feedbackTutorialLiveData.collectAsState()
            val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
            LaunchedEffect(completedJourneyItemId) {
                if (completedJourneyItemId != null) {
                    // Taken once: the entry keeps it, so it is removed after it has been handled.
                    entry?.savedStateHandle?.remove<String>("completedJourneyItemId")
                    // The item turns complete (progress, streak, saved progress), then the next one opens.
                    val courseId = model.courseJourneys.entries
                        .firstOrNull { (_, items) -> items.any { it.id == completedJourneyItemId } }?.key
                    if (courseId != null) markItemCompleted(model, courseId, completedJourneyItemId)
                    model.onJourneyItemCompleted(completedJourneyItemId)
                }
            }
            LaunchedEffect(feedbackTutorial) { if (feedbackTutorial) onFeedback() }
            LaunchedEffect(unlocked) { if (unlocked) onLibraryUnlocked() }
            // Repeated taps are ignored until the item has been handled (JourneyItemClickHandler2).
            val clickable = remember { mutableStateOf(true) }
            val pendingItem = remember { mutableStateOf<String?>(null) }
            val micPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) {
                pendingItem.value?.let(onOpenItem)
                pendingItem.value = null
                clickable.value = true
            }
            val onStart: (String) -> Unit = { itemId ->
                if (clickable.value) {
                    clickable.value = false
                    model.trackButton("journey_item", itemId)
                    if (!journeyLocked || micPermission.status.isGranted) {
                        onOpenItem(itemId)
                        clickable.value = true
                    } else {
                        pendingItem.value = itemId
                        model.logMicPermissionRequest(itemId)
                        micPermission.launchPermissionRequest()
                    }
                }
            }
            LazyColumn(
                (modifier.takeIf { defaults and 2 == 0 } ?: Modifier).fillMaxSize().background(ColorPalette.backgroundPrimary),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item { Text("Streak: $streak", style = MaterialTheme.typography.titleMedium, color = ColorPalette.highlight) }
                if (unlocked) item { Text("Songs unlocked", color = ColorPalette.highlight) }
                courses.forEachIndexed { courseIndex, course ->
                    item(key = course.id) {
                        val progress = model.courseProgress[course.id] ?: 0
                        Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                            Text(course.name, style = MaterialTheme.typography.titleLarge, color = ColorPalette.backgroundPrimaryFont)
                            Text("$progress%", color = ColorPalette.backgroundSecondaryFont)
                            LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth(), color = ColorPalette.lightSecondary)
                        }
                    }
                    items(model.courseJourneys[course.id].orEmpty(), key = { course.id + "/" + it.id }) { item ->
                        Row(
                            Modifier.fillMaxWidth().background(ColorPalette.darkSecondary).padding(12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(item.displayName, Modifier.weight(1f), color = ColorPalette.backgroundPrimaryFont)
                            when (item.progress) {
                                100 -> Text("COMPLETED", color = ColorPalette.highlight)
                                0 -> {
                                    // Courses after the second open only with membership (as in
                                    // JourneyViewModel.loadCourseJourneys); those show UNLOCK.
                                    val isLocked = !item.enabled && journeyLocked && courseIndex >= 2
                                    Button(
                                        { if (isLocked) onPaywall() else onStart(item.id) },
                                        Modifier.alpha(if (item.enabled || isLocked) 1f else 0.5f),
                                        enabled = item.enabled || isLocked
                                    ) { Text(if (isLocked) "UNLOCK" else "START") }
                                }
                                else -> Text("${item.progress}%", color = ColorPalette.backgroundSecondaryFont)
                            }
                        }
                    }
                }
            }
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            JourneyItem(
                onOpenItem, modifier, completedJourneyItemId, onLibraryUnlocked, onFeedback, onPaywall, viewModel,
                c, changed or 1, defaults
            )
        }
    }
}

