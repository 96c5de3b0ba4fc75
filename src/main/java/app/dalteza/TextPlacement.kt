/*
 * Implements a zero-argument callback whose action is picked by an integer variant, so one class
 * can serve many click and event handlers that each capture a target and an argument. invoke
 * accepts variants 0 to 14, runs invokeAction and then returns Unit. Any other variant makes
 * invoke throw IllegalArgumentException. invokeAction casts target and argument to the types its
 * branch expects, so a mismatched pairing fails with ClassCastException only when the callback
 * runs, not when it is built. The branches update Compose MutableState fields on view models, log
 * analytics, build routes through RouteUtils or forward values to captured callbacks.
 */
package app.dalteza

import android.app.Activity
import androidx.compose.runtime.MutableState
import analytics.AnalyticsEvent
import analytics.IntParam
import analytics.StringParam
import audio.pitch.Note
import audio.pitch.NoteConstants
import audio.pitch.VoiceType
import com.melnora.simplysingdroid.model.singer.SingerRange
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import items.ListEntry
import java.util.Locale
import selection.SelectableOption
import notes.NoteParser
import xm.AMBZ.xZNBmoJJberBjz
import com.melnora.simplysingdroid.ui.purchase.GooglePurchaseViewModel
import kotlin.jvm.internal.Lambda
import app.navigation.NavigationDestination
import routes.RouteUtils
import androidx.navigation.NavController
import app.navigation.NavigateSpeechDetection
import app.speech.SpeechMode as SpeechResultVariant

/**
 * Shared lambda whose behaviour is chosen by [variant]; [target] and [argument] are the captured values.
 */
class TextPlacement(val target: Any?, val variant: Int, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes variant 2, so the instance runs onNavigate first and then pops the NavController back
     * stack.
     */
    constructor(navController: NavController, onNavigate: () -> Any?) : this(navController, 2, onNavigate)

    /**
     * Handled variants always yield Unit, even when the captured callback returns a value.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                invokeAction()
                Unit
            }
            // The other variants are library copies (TextPlacement.library.kt).
            else -> throw IllegalArgumentException("variant $variant")
        }
    }

    /**
     * Each branch relies on the exact types of target and argument for its variant. The else
     * branch serves variant 14 and, because this method is public, any other variant passed to it
     * directly.
     */
    fun invokeAction() {
        when (variant) {
            // Variant 0 finishes the vocal range flow. It builds the effective range, derives a
            // habitual range and a voice type from the account's sex, logs flow_done, persists the
            // results, sets the talbeVanDone flag and then invokes the argument callback.
            0 -> {
                val viewModel = target as DalteZaHeyViewModel
                // G3–B4 with no head note is kept as the range when no highest chest note has been
                // measured.
                var range = SingerRange(NoteParser.parse("G3"), NoteParser.parse("B4"), null)
                if (viewModel.highestChestNote != null) {
                    val highestHeadPitch = viewModel.highestHeadPitch
                    // A head pitch of 0 counts as unmeasured and gives a null highestHead.
                    val highestHead = if (highestHeadPitch != 0) Note(highestHeadPitch) else null
                    // The !! depends on the null check above, which reads the same property.
                    range = SingerRange(Note(viewModel.lowestChestPitch), viewModel.highestChestNote!!, highestHead)
                }
                val accountService = viewModel.accountService
                val sex = accountService.sex
                val habitualPitch = viewModel.habitualPitch
                // Ordinal 0 takes the male voice types, ordinal 1 the female ones
                val habitualRange = when (sex.ordinal) {
                    0 -> SingerRange(
                        Note(NoteConstants.octaveH + habitualPitch),
                        Note(NoteConstants.octaveG + habitualPitch),
                        null,
                    )
                    1 -> SingerRange(
                        Note(NoteConstants.octaveJ + habitualPitch),
                        Note(NoteConstants.octaveI + habitualPitch),
                        null,
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                val voiceSex = accountService.sex
                val highestChest = range.highestChest
                // Only highestChest decides the type, and each test is a strict compareTo greater
                // than zero. For ordinal 0, a highest chest equal to E4 gives BARITONE, not TENOR,
                // and one equal to C4 gives BASS. For ordinal 1, a highest chest equal to C#5
                // gives MEZZO and one equal to A#4 gives ALTO.
                val voiceType = when (voiceSex.ordinal) {
                    0 -> if (highestChest.compareTo(NoteConstants.e4Note) > 0) {
                        VoiceType.TENOR
                    } else if (highestChest.compareTo(NoteConstants.c4Note) > 0) {
                        VoiceType.BARITONE
                    } else {
                        VoiceType.BASS
                    }
                    1 -> if (highestChest.compareTo(NoteConstants.cSharp5Note) > 0) {
                        VoiceType.SOPRANO
                    } else if (highestChest.compareTo(NoteConstants.aSharp4Note) > 0) {
                        VoiceType.MEZZO
                    } else {
                        VoiceType.ALTO
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Absent logger notes and an absent head note are logged as empty strings, so
                // every key is present in each event.
                val params = hashMapOf(
                    Pair("context", StringParam("vocal_range_finder")),
                    Pair("age", IntParam(accountService.age)),
                    Pair("sex", StringParam(accountService.sex.name)),
                    Pair("habitual", StringParam(Note(habitualPitch).noteName())),
                    Pair(xZNBmoJJberBjz.IeizumZfkbiTFVN, StringParam(PitchViewModel.primaryLogger?.noteName() ?: "")),
                    Pair("essence_highest_chest", StringParam(PitchViewModel.secondaryLogger?.noteName() ?: "")),
                    Pair("essence_highest_head", StringParam(PitchViewModel.tertiaryLogger?.noteName() ?: "")),
                    Pair("habitual_lowest_chest", StringParam(habitualRange.lowestChest.noteName())),
                    Pair("habitual_highest_chest", StringParam(habitualRange.highestChest.noteName())),
                    Pair("effective_lowest_chest", StringParam(range.lowestChest.noteName())),
                    Pair("effective_highest_chest", StringParam(range.highestChest.noteName())),
                    Pair("effective_highest_head", StringParam(range.highestHead?.noteName() ?: "")),
                    Pair("voice_type", StringParam(voiceType.name)),
                    Pair("session_id", StringParam(PitchViewModel.sessionId)),
                )
                viewModel.analyticsLogger.log(AnalyticsEvent("flow_done", params))
                // Each singerData field is saved right after it is set. The voice type is stored
                // as its lowercased label, and Locale.ROOT keeps that casing the same on every
                // device locale.
                val progressService = accountService.progressManager
                progressService.singerData.range = range
                progressService.save()
                progressService.singerData.voiceType = voiceType.label.lowercase(Locale.ROOT)
                progressService.save()
                progressService.singerData.habitualPitch = habitualPitch.toDouble()
                progressService.save()
                val editor = viewModel.preferencesProvider.sharedPreferences.edit()
                // The callback in argument runs last, after analytics, progress and the
                // talbeVanDone flag are written. apply() writes the preferences asynchronously.
                editor.putBoolean("talbeVanDone", true)
                editor.apply()
                (argument as () -> Any?).invoke()
            }
            // Variant 1 starts a press-and-hold recording. startTimeMillis is taken before the
            // engine starts, and a started detection event is logged before the engine is tried.
            1 -> {
                val viewModel = target as SingingExerciseViewModel
                viewModel.isRecording.value = true
                viewModel.statusText.value = "Release to finish recording"
                viewModel.startTimeMillis = System.currentTimeMillis()
                viewModel.analyticsLogger.logButtonEvent(
                    "mic_button",
                    "speech_check",
                    mapOf(Pair("session_id", StringParam(PitchViewModel.sessionId))),
                )
                val detectionParams = mapOf(
                    Pair("view_name", StringParam(viewModel.getScreenName())),
                    Pair("status", StringParam("started")),
                    Pair("session_id", StringParam(PitchViewModel.sessionId)),
                )
                val logger = viewModel.analyticsLogger
                logger.log(AnalyticsEvent("detection", detectionParams))
                // isDetecting is set only when startEngine returns true. On failure an
                // initialization error event is logged and initializationFailed is set. The state
                // updates after this check run in both cases.
                if (viewModel.startEngine()) {
                    viewModel.isDetecting.value = true
                } else {
                    val errorParams = mapOf(Pair("view_name", StringParam(viewModel.getScreenName())))
                    logger.log(AnalyticsEvent("detection_engine_initialization_error", errorParams))
                    viewModel.initializationFailed.value = true
                }
                viewModel.hasStartedRecording.value = true
                viewModel.isWaitingForInput.value = false
                // After the status text is cleared, the captured MutableState flag in argument is
                // set to false.
                viewModel.statusText.value = ""
                (argument as MutableState<Boolean>).value = false
            }
            // Variant 2 runs the callback before popping the back stack, so the callback still
            // runs with the current destination on top.
            2 -> {
                (argument as () -> Any?).invoke()
                (target as NavController).popBackStack()
            }
            // Variant 3 opens speech_detection in detection-only mode. The captured SpeechMode is
            // passed as the speechResultVariant route argument.
            3 -> {
                val navController = target as NavController
                val variantArgument = argument as SpeechResultVariant
                val route = RouteUtils.buildRouteUrl(
                    "speech_detection",
                    null, mapOf(Pair("detectionOnly", true), Pair("speechResultVariant", variantArgument)),
                )
                navController.navigate(route, NavigateSpeechDetection)
            }
            // Variant 4 only forwards to the captured callback.
            4 -> {
                (argument as () -> Any?).invoke()
            }
            // Variant 5 hands the target callback the current selection state of the
            // multi-selection view model.
            5 -> {
                (target as (Any?) -> Any?).invoke((argument as OnboardingMultiSelectionViewModel).selectedOptions.value)
            }
            // Variant 6 calls the argument callback only when a selection exists. A null selection
            // does nothing.
            6 -> {
                val value = (target as OnboardingSingleSelectionViewModel).selectedOption.value as String?
                if (value != null) {
                    (argument as (String) -> Any?).invoke(value)
                }
            }
            // Variant 7 passes the option's value(), not the option itself.
            7 -> {
                (target as (Any?) -> Any?).invoke((argument as SelectableOption).value())
            }
            8 -> {
                // Variant 8 navigates by writing a NavigationDestination into playlistState rather
                // than calling a NavController. Non-subscribers get the paywall with a null songId
                // and transposition 0. Subscribers get the playlist player, which starts at this
                // song from position 0.0.
                val viewModel = target as PlaylistViewModel
                val songId = (argument as SongData).id
                val isSubscribed = viewModel.accountManager.isSubscribed()
                val navigationEvents = viewModel.playlistState
                if (!isSubscribed) {
                    val route = RouteUtils.buildRouteUrl(
                        "paywall",
                        null, mapOf(Pair("songId", null), Pair("transposition", 0)),
                    )
                    navigationEvents.value = NavigationDestination(route)
                } else {
                    val route = RouteUtils.buildRouteUrl(
                        "playlist_player",
                        null, mapOf(Pair("startSongId", songId), Pair("initialPosition", 0.0f)),
                    )
                    navigationEvents.value = NavigationDestination(route)
                }
            }
            // Variant 9 handles the purchase button, and its checks run in order. First comes
            // adult verification, then login, then the purchase flow. For example, an unverified
            // user of age 10 is sent to adult_verification even when logged in. A user of age 12
            // skips that check because the test is strictly below 12.
            9 -> {
                val viewModel = target as GooglePurchaseViewModel
                val activity = argument as Activity
                // "N/A" only labels the tracked event. The login route and launchPurchaseFlow
                // receive selectedProductId as it is, which may be null.
                val sku = viewModel.selectedProductId ?: "N/A"
                viewModel.trackButton("cta", "google_purchase", mutableMapOf(Pair("sku", StringParam(sku))))
                val accountService = viewModel.accountManager
                val needsAdultVerification = accountService.age < 12 && !accountService.isAdultVerified
                val navigationEvents = viewModel.navigationEvent
                if (needsAdultVerification) {
                    navigationEvents.value = NavigationDestination(RouteUtils.buildRouteUrl("adult_verification", null, null))
                } else if (!accountService.isLoggedIn) {
                    navigationEvents.value = NavigationDestination(RouteUtils.buildRouteUrl("log_in", null, mapOf("signUp" to true, "selectedPurchaseSku" to viewModel.selectedProductId)))
                } else {
                    viewModel.launchPurchaseFlow(activity, viewModel.selectedProductId)
                }
            }
            // Variant 10 forwards the entry's payload to the target callback.
            10 -> {
                (target as (Any?) -> Any?).invoke((argument as ListEntry).payload)
            }
            // Variant 11 sets the argument flag to true, tracks the button and then flips
            // showRangeEditor. Each call therefore opens or closes the editor in turn. The Boolean
            // cast requires the state to hold a non-null value.
            11 -> {
                (argument as MutableState<Boolean>).value = true
                val viewModel = target as SpeechResultViewModel
                BaseSimplyViewModel.trackButton(viewModel, "vocal_range_change", "speech_check_result")
                val showRangeEditor = viewModel.showRangeEditor
                showRangeEditor.value = !(showRangeEditor.value as Boolean)
            }
            // Variant 12 passes the captured argument to the target callback unchanged.
            12 -> {
                (target as (Any?) -> Any?).invoke(argument)
            }
            // Variants 13 and 14 clear their view model state (videoFile here, _subtitleFlow in
            // the else branch) before invoking the callback, so the callback already sees the
            // cleared value.
            13 -> {
                (target as VideoViewModel).videoFile.value = null
                (argument as () -> Any?).invoke()
            }
            else -> {
                (target as SimpleVideoViewModel)._subtitleFlow.value = null
                (argument as () -> Any?).invoke()
            }
        }
    }
}
