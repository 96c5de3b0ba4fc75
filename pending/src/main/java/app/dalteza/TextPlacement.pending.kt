// The first-commit text of TextPlacement.kt that waits for its screens: the secondary constructor (variant 2), and
// the actions of invokeAction other than 0 (the range test's result), 9 (the paywall's purchase button) and 11 (the
// speech result's CHANGE), which serve the vocal range, speech detection, onboarding, playlist and video screens.
// Each block gives its first-commit line numbers.

// lines 4-5
import analytics.AnalyticsEvent
import analytics.IntParam

// lines 7-17
import audio.pitch.Note
import audio.pitch.NoteConstants
import audio.pitch.VoiceType
import app.ui.compose2.DispatchLambda
import com.melnora.simplysingdroid.model.singer.SingerRange
import com.melnora.simplysingdroid.model.song.SongData
import com.melnora.simplysingdroid.ui.infra.BaseSimplyViewModel
import com.melnora.simplysingdroid.ui.journey.essence.dalteza.DalteZaHeyViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingMultiSelectionViewModel
import com.melnora.simplysingdroid.ui.onboarding.OnboardingSingleSelectionViewModel
import com.melnora.simplysingdroid.ui.playlist.PlaylistViewModel

// lines 19-24
import com.melnora.simplysingdroid.ui.speech.SpeechResultViewModel
import com.melnora.simplysingdroid.ui.video.SimpleVideoViewModel
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import h7.mvdb.ttVZX
import items.ListEntry
import java.util.Locale

// lines 26-27
import navigation.AccountRoutes
import navigation.NavOptionLambdas

// lines 29-29
import notation.NoteParser

// lines 33-37
import selection.SelectableOption
import speechresult.SpeechResultVariant
import tl.w0_2
import v0.d1_2
import xm.AMBZ.xZNBmoJJberBjz

// lines 44-48
    /**
     * Fixes variant 2, which runs onNavigate before calling q() on the controller.
     */
    constructor(navController: v6.c0_2, onNavigate: () -> Any?) : this(navController, 2, onNavigate)


// lines 212-384 (variant 0, which saves the vocal range test's result, is built in TextPlacement.kt)
            1 -> {
                val viewModel = target as SingingExerciseViewModel
                viewModel.isRecording.j(true)
                viewModel.recordButtonText.j("Release to finish recording")
                // The start time is taken before the engine starts.
                viewModel.recordingStartTime = System.currentTimeMillis()
                viewModel.logAnalyticsAction(
                    "mic_button",
                    "speech_check",
                    w0_2.g(Pair("session_id", StringParam(TalbeVanSession.sessionId))),
                )
                val detectionParams = w0_2.g(
                    Pair("view_name", StringParam(viewModel.viewName())),
                    Pair("status", StringParam("started")),
                    Pair("session_id", StringParam(TalbeVanSession.sessionId)),
                )
                val logger = viewModel.analyticsLogger
                logger.log(AnalyticsEvent("detection", detectionParams))
                // When start returns false, isDetecting stays false and initializationFailed is
                // set. The recording flags below are set either way.
                if (viewModel.detectionEngine.start(DispatchLambda(16, viewModel))) {
                    viewModel.isDetecting.j(true)
                } else {
                    val errorParams = w0_2.g(Pair("view_name", StringParam(viewModel.viewName())))
                    logger.log(AnalyticsEvent("detection_engine_initialization_error", errorParams))
                    viewModel.initializationFailed.j(true)
                }
                viewModel.hasStartedRecording.j(true)
                viewModel.isIdle.j(false)
                viewModel.recordButtonText.j("")
                (argument as d1_2<Boolean>).value = false
            }
            2 -> {
                (argument as () -> Any?).invoke()
                (target as v6.c0_2).q()
            }
            3 -> {
                val navController = target as v6.c0_2
                val variantArgument = argument as SpeechResultVariant
                val route = RouteBuilder.build(
                    "speech_detection",
                    arguments = w0_2.h(Pair("detectionOnly", true), Pair("speechResultVariant", variantArgument)),
                )
                // detectionOnly is always true on this route.
                navController.m(route, NavOptionLambdas.speechDetection)
            }
            4 -> {
                (argument as () -> Any?).invoke()
            }
            5 -> {
                (target as (Any?) -> Any?).invoke((argument as OnboardingMultiSelectionViewModel).selectedOptions.value)
            }
            6 -> {
                // Nothing is called when no option is selected.
                val value = (target as OnboardingSingleSelectionViewModel).selectedOption.value as String?
                if (value != null) {
                    (argument as (String) -> Any?).invoke(value)
                }
            }
            7 -> {
                (target as (Any?) -> Any?).invoke((argument as SelectableOption).value())
            }
            8 -> {
                val viewModel = target as PlaylistViewModel
                val songId = (argument as SongData).id
                val isSubscribed = viewModel.subscriptionService.isSubscribed()
                val navigationEvents = viewModel.navigationEvents
                // Non-subscribers reach the paywall with songId null and transposition 0, so the
                // tapped song is not passed on.
                if (!isSubscribed) {
                    val route = RouteBuilder.build(
                        "paywall",
                        arguments = w0_2.h(Pair("songId", null), Pair("transposition", 0)),
                    )
                    navigationEvents.j(NavigationDestination(route))
                } else {
                    val route = RouteBuilder.build(
                        "playlist_player",
                        arguments = w0_2.h(Pair("startSongId", songId), Pair("initialPosition", 0.0f)),
                    )
                    navigationEvents.j(NavigationDestination(route))
                }
            }

// lines 405-425 (variant 11, the speech result's CHANGE, is built in TextPlacement.kt)
            10 -> {
                (target as (Any?) -> Any?).invoke((argument as ListEntry).payload)
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(argument)
            }
            13 -> {
                (target as VideoViewModel).videoSource.j(null)
                (argument as () -> Any?).invoke()
            }
            else -> {
                (target as SimpleVideoViewModel).videoSource.j(null)
                (argument as () -> Any?).invoke()
            }
