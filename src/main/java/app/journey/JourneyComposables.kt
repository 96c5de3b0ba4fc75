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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.journey.nav.markItemCompleted
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import app.journey.nav.ConditionalAction
import app.journey.nav.ConditionalResetInvoke
import app.journey.nav.CountdownCoroutine
import app.journey.nav.JourneyViewModelLoadCoroutine
import app.journey.nav.CourseItemComposable
import app.journey.nav.DelayedTrueSetter
import app.journey.nav.JourneyItemClickHandler2
import app.journey.nav.JourneyStringDispatch
import app.journey.nav.JourneyScreenContent2
import journeyui.JourneyStateHolder
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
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
                // The passage to read (DalteZaContent 0), lit while a take runs or once it is done.
                val detecting = remember { mutableStateOf<Any>(false) }.apply { value = model.isDetecting.collectAsState().value }
                val ready = remember { mutableStateOf<Any>(false) }.apply { value = model.isReadyState.collectAsState().value }
                app.dalteza.DalteZaContent(Modifier, detecting, ready, 0).invoke(this)
            }
        }
        restartComposer.endRestartGroup()?.updateScope(
            (app.ui.compose2.ScreenContentLambda(onContinue, modifier, onBack, onClose, viewModel, changed, defaults, 6) as (Composer, Int) -> Unit)
        )
    }

    /**
     * The course journey (JourneyViewModel), on the first commit's pieces: JourneyScreenContent2 lays it out
     * (the courses in JourneyCoursesLazyColumn, the microphone-refused overlay); each course is
     * CourseItemComposable (CourseHeader with its progress; its items through ComposableFunctionLambda 10,
     * each with its LevelBadgeContent: START at 0, the ring, the finished badge). The first course is
     * always open, the second once premium (the library unlock) or with membership, later ones only with
     * membership (AccountManager.isEnabled()); a closed course shows UNLOCK, which opens the paywall
     * ([onPaywall], DeferredNavAction 15). START goes through JourneyItemClickHandler2: a member opens the
     * item at once (the view model's onJourneyItemClick → [onOpenItem], JourneyItemHandler 1 →
     * journey_item_container/{id}); anyone else is asked for the microphone first unless it is allowed
     * (the pending ItemIdCallbackJob runs on the answer). DelayedTrueSetter takes taps again 800 ms after
     * one. A [completedJourneyItemId] handed back by the item container is marked complete
     * (markItemCompleted) and JourneyStringDispatch unlocks the next item; the feedback tutorial then
     * opens [onFeedback] (ConditionalResetInvoke, DeferredNavAction 14), and the library unlock is told to
     * [onLibraryUnlocked] (ConditionalAction). CountdownCoroutine scrolls to the streak unless the
     * do-not-scroll cheat is on. Bits 1 and 6 of [defaults] mark the modifier and the view model as left
     * to their defaults.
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
            // The states the first commit's JourneyScreenContent2 hands its list, held from the view model's flows.
            val courses = model.courseListState.heldState()
            val journeyLocked = model.journeyLockedLiveData.heldState()
            val premium = model.premiumLiveData.heldState()
            val streak = model.completedCountLiveData.heldState()
            val unlocked = model.unlockedLiveData.heldState()
            val feedbackTutorial = model.feedbackTutorialLiveData.collectAsState()
            val doNotScroll = model.doNotScrollState.collectAsState()
            val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
            LaunchedEffect(completedJourneyItemId) {
                if (completedJourneyItemId != null) {
                    // The item turns complete (progress, streak, saved progress), then the next one opens.
                    val courseId = model.courseJourneys.entries
                        .firstOrNull { (_, items) -> items.any { it.id == completedJourneyItemId } }?.key
                    if (courseId != null) markItemCompleted(model, courseId, completedJourneyItemId)
                    JourneyStringDispatch(completedJourneyItemId, model, null).asEffect().invoke(this)
                    // Taken once: the entry keeps it, so it is removed once handled (removed earlier, a
                    // recomposition would read null and cancel this effect during markItemCompleted's delay).
                    entry?.savedStateHandle?.remove<String>("completedJourneyItemId")
                }
            }
            LaunchedEffect(feedbackTutorial.value, ConditionalResetInvoke(feedbackTutorial, model, onFeedback, null).asEffect())
            LaunchedEffect(unlocked.value, ConditionalAction(unlocked, null, onLibraryUnlocked).asEffect())
            LaunchedEffect(model) { model.journeyItemClicks.collect(onOpenItem) }
            // Repeated taps are ignored until the item has been handled (JourneyItemClickHandler2).
            val clickable = remember { mutableStateOf(true) }
            LaunchedEffect(clickable.value, DelayedTrueSetter(clickable, null).asEffect())
            val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
            // The answer goes to MultiActionLambda 0: a grant runs the waiting item, a denial shows AudioPermissionScreen.
            val denied = remember { mutableStateOf<Any?>(false) }
            val micPermission = rememberPermissionState(Manifest.permission.RECORD_AUDIO) { granted ->
                if (!granted || pendingAction.value != null) app.journey.nav.MultiActionLambda(model, pendingAction, denied, 0).invoke(granted)
                pendingAction.value = null
                clickable.value = true
            }
            val isMember = remember { derivedStateOf { !journeyLocked.value } }
            // The journey has no static stage or guidance of its own: the handler's branch for them stays closed.
            val noGuidance = remember { mutableStateOf(false) }
            val listState = rememberLazyListState()
            LaunchedEffect(listState) { CountdownCoroutine(doNotScroll, listState, streak) }
            // The first commit's resume observer (MultiScreenLambda 3): on each resume taps are taken again, a
            // pending library unlock reloads the courses for full access, and JourneyResumeTask recounts the
            // rings and scrolls back to the streak.
            val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
            val resumeScope = androidx.compose.runtime.rememberCoroutineScope()
            androidx.compose.runtime.DisposableEffect(lifecycleOwner, model) {
                val observer = app.ui.compose2.MultiScreenLambda(model, resumeScope, clickable, model, listState, streak, 3)
                val lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { source, event -> observer(source, event) }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                app.init.LifecycleDisposable(lifecycleOwner, lifecycleObserver, 0)
            }
            // Once per view model the courses' loaded items (ComposableFunctionLambda 9) bring the courses' progress
            // up to date (JourneyViewModelLoadCoroutine).
            LaunchedEffect(model) { JourneyViewModelLoadCoroutine(model, courses, model.courseJourneys) { model.updateCourseProgress() }.invoke(this) }
            // The first commit's JourneyScreenContent2: while the microphone is refused its overlay
            // (overlay.ComposableOverlay: AudioPermissionScreen, closed by actions.ActionLambda 1), else the
            // courses in a LazyColumn (JourneyCoursesLazyColumn, whose START runs JourneyItemClickHandler2).
            @Suppress("UNCHECKED_CAST")
            JourneyScreenContent2(
                modifier.takeIf { defaults and 2 == 0 } ?: Modifier, denied as MutableState<Boolean>, listState, streak,
                model.courseJourneys, journeyLocked, premium, model.courseProgress, onPaywall, 0, onOpenItem as (Any?) -> Unit,
                model, unlocked, courses, micPermission, clickable, JourneyStateHolder(isMember, noGuidance), pendingAction,
            ).invoke(currentComposer, 0)
        }
        restartComposer.endRestartGroup()?.updateScope { c, _ ->
            JourneyItem(
                onOpenItem, modifier, completedJourneyItemId, onLibraryUnlocked, onFeedback, onPaywall, viewModel,
                c, changed or 1, defaults
            )
        }
    }

    /** [this] flow's values in a state of the journey's own (the first commit hands its list MutableStates). */
    @androidx.compose.runtime.Composable
    private fun <T> StateFlow<T>.heldState(): MutableState<T> {
        val state = remember(this) { mutableStateOf(value) }
        LaunchedEffect(this) { collect { state.value = it } }
        return state
    }

    /** A coroutine body of the first commit (a SuspendLambda of arity 2) as LaunchedEffect's block. */
    @Suppress("UNCHECKED_CAST")
    private fun Any.asEffect() = this as suspend CoroutineScope.() -> Unit
}
