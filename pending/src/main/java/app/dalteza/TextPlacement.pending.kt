// The first-commit text of TextPlacement.kt that waits for its screens: the secondary constructor (variant 2), and
// the actions of invokeAction other than 0 (the range test's result), 1 (a range step's take), 3 (the speech
// result's Try again), 9 (the paywall's purchase button) and 11 (the speech result's CHANGE), which serve the
// onboarding, playlist and video screens.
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


// lines 212-384 (variants 0, 1 and 3, the range test's result, a range step's take and the speech check's retake, are built in TextPlacement.kt)
            2 -> {
                (argument as () -> Any?).invoke()
                (target as v6.c0_2).q()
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
