/*
 * Dispatches navigation for a NavHostController by an integer fixed at construction, so one class
 * serves many destinations and callbacks. The four-argument invoke does one of two things: for the
 * callback routes it casts its arguments and calls navigate itself, and for every other route it
 * forwards to the composable overload. That overload reads each destination's values from the
 * back-stack entry's arguments Bundle or savedStateHandle and renders the matching screen. Each
 * screen gets callbacks built from the same navController paired with their own indexes. Route 16
 * hands back a new instance with index 15, so that screen's choice flows back into this
 * dispatcher.
 */
package app.journey.nav

import android.os.Bundle
import auth.AuthScreens
import app.ui.common.ComposeUtils
import components.SessionComponents
import feedback.FeedbackScreens
import app.feedback.model.FeedbackLevel
import app.feedback.compose.FeedbackDestination as FeedbackScreenOrigin
import java.io.Serializable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.dialog.NavGraphRegistrar
import audio.pitch.VoiceType
import app.zalnono.ui.SongOrigin as RangeSelectionScreenOrigin
import app.journey.nav.JourneyNavigationHandler as HouseNavigation
import routing.LibraryNavigation
import app.navigation.PlaylistPlayerNavigation
import screens.JourneyScreens
import screens.SessionScreens
import zf.ITU.ddzhfPp

/**
 * routeIndex picks the branch in both overloads. Any index without a branch of its own ends in the
 * composable else branch. The callback routes 0, 3 and 15 only navigate when called through the
 * four-argument overload.
 */
class NavRouteLambda(
    @JvmField val navController: NavHostController,
    @JvmField val routeIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    // Routes 0, 3 and 15 are navigation callbacks; all others render a composable destination.
    override operator fun invoke(p: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (routeIndex) {
            // Callers must pass a String slug, two Numbers and a nullable String, or the casts
            // throw ClassCastException. The Numbers are narrowed, so a transposition of 2.7
            // becomes 2.
            0 -> {
                val slug: String = p as String
                val transposition: Int = (p2 as Number).toInt()
                val timestamp: Float = (p3 as Number).toFloat()
                val bundle: String? = p4 as String?
                navController.navigate(ZalnoNoAdjustmentRoute.buildRoute(slug, false, false, transposition, null, timestamp, true, bundle))
                return Unit
            }
            // Builds a slash-separated path from four numbers in order. Slug 2, transposition 5,
            // timestamp 10 and 0.5 give journey_essence_high_chest_pitch/2/5/10/0.5. Because
            // timestamp is narrowed to Int here, a value of 10.9 is written as 10.
            3 -> {
                val slug: Int = (p as Number).toInt()
                val transposition: Int = (p2 as Number).toInt()
                val timestamp: Int = (p3 as Number).toInt()
                val float: Float = (p4 as Number).toFloat()
                val bundle: NavHostController = navController
                val obj: StringBuilder = StringBuilder()
                obj.append("journey_essence_high_chest_pitch/")
                obj.append(slug)
                obj.append("/")
                obj.append(transposition)
                obj.append("/")
                obj.append(timestamp)
                obj.append("/")
                obj.append(float)
                bundle.navigate(obj.toString(), EssenceDalteZaNavigation)
                return Unit
            }
            // The origin decides the target. Song opens the song route, passing the position as
            // initialPosition. Playlist opens playlist_player with the slug as startSongId. Any
            // other origin returns without navigating.
            15 -> {
                val slug: String = p as String
                val transposition: Int = (p2 as Number).toInt()
                val timestamp: Float = (p3 as Number).toFloat()
                val rangeSelectionScreenOrigin: RangeSelectionScreenOrigin = p4 as RangeSelectionScreenOrigin
                if (rangeSelectionScreenOrigin === RangeSelectionScreenOrigin.Song) {
                    navController.navigate(ComposeUtils.buildRouteUrl("song", listOf(slug, false, transposition), mapOf(Pair("initialPosition", timestamp))), LibraryNavigation)
                } else {
                    val rangeSelectionScreenOrigin1: RangeSelectionScreenOrigin = rangeSelectionScreenOrigin
                    if (rangeSelectionScreenOrigin1 === RangeSelectionScreenOrigin.Playlist) {
                        navController.navigate(ComposeUtils.buildRouteUrlWithDefaults("playlist_player", null, mapOf(Pair("startSongId", slug), Pair("initialPosition", timestamp)), 2), PlaylistPlayerNavigation)
                    }
                }
                return Unit
            }
            else -> {
                // Every other index is treated as a composable destination. The four arguments
                // must be the scope, the back-stack entry, a Composer and a Number, matching the
                // overload below, or the casts throw.
                this.invoke(p as AnimatedContentScope, p2 as NavBackStackEntry, p3 as Composer, (p4 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Composable overload: each branch reads its values from navBackStackEntry.arguments, which may be
     * null, so every read has a default.
     */
    operator fun invoke(animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, p3: Int) {
        // Fallback used when a string argument is missing.
        val s: String = ddzhfPp.QWOW
        // Bundle getters already return 0, 0f, false or null for an absent key. So the fallbacks
        // after ?: only take effect when arguments itself is null, except for strings, where a
        // missing key also yields null.
        when (routeIndex) {
            1 -> {
                val arguments: Bundle? = navBackStackEntry.arguments
                // voiceType must be present and be a VoiceType. A null Bundle or a missing key
                // makes the non-null cast throw before the screen is composed.
                val serializable: Serializable? = arguments?.getSerializable("voiceType")
                SessionScreens.VoiceTypeResultScreen(serializable as VoiceType, false, null, null, false, false, false, HouseNavigation(navController, 1), NavGraphRegistrar(navController, 1), NoOpAction2.INSTANCE, null, composer, 805330992, 0, 1132)
                return
            }
            2 -> {
                val bundle3: Bundle? = navBackStackEntry.arguments
                val serializable: Serializable? = bundle3?.getSerializable("voiceType")
                SessionScreens.VoiceTypeInfoScreen(serializable as VoiceType, NavGraphRegistrar(navController, 2), null, composer, 0, 4)
                return
            }
            4 -> {
                val arguments: Bundle? = navBackStackEntry.arguments
                // songId falls back to s whether the Bundle is null or the key is absent.
                // transposition reads 0 in both cases.
                val timestamp: String = arguments?.getString("songId") ?: s
                val bundle1: Bundle? = navBackStackEntry.arguments
                JourneyScreens.SongIntroScreen(timestamp, bundle1?.getInt("transposition") ?: 0, NavGraphRegistrar(navController, 3), HouseNavigation(navController, 2), null, null, composer, 0, 48)
                return
            }
            5 -> {
                // The SKU comes from this entry's savedStateHandle, not from the route arguments,
                // so it is null unless selectedPurchaseSku has been stored there.
                val businessName: String? = navBackStackEntry.savedStateHandle.get<String>("selectedPurchaseSku")
                val bundle: Bundle? = navBackStackEntry.arguments
                val name2: String = bundle?.getString("songId") ?: s
                val bundle1: Bundle? = navBackStackEntry.arguments
                SessionScreens.SongPurchaseScreen(name2, bundle1?.getInt("transposition") ?: 0, HouseNavigation(navController, 3), null, businessName, null, composer, 0, 40)
                return
            }
            6 -> {
                SessionScreens.TwoActionScreen(NavGraphRegistrar(navController, 4), NavGraphRegistrar(navController, 5), null, composer, 0, 4)
                return
            }
            7 -> {
                SessionScreens.HomeScreen(HouseNavigation(navController, 5), null, composer, 0, 2)
                return
            }
            8 -> {
                SessionScreens.TutorialScreen(HouseNavigation(navController, 6), null, composer, 0, 2)
                return
            }
            9 -> {
                val bundle5: Bundle? = navBackStackEntry.arguments
                // startSongId stays nullable and is passed through unchanged. The float is read
                // under a key constant from the same holder as s and defaults to 0f.
                val timestamp: String? = bundle5?.getString("startSongId")
                val arguments2: Bundle? = navBackStackEntry.arguments
                val pitchSlug: Float = arguments2?.getFloat(ddzhfPp.AoYDX) ?: 0f
                SessionScreens.PlaylistPlayerScreen(JourneyNavigationLauncher(navController, 2), NavGraphRegistrar(navController, 6), timestamp, pitchSlug, null, composer, 0, 16)
                return
            }
            10 -> {
                SessionScreens.TwoCallbackScreen(HouseNavigation(navController, 8), HouseNavigation(navController, 9), null, null, composer, 0, 12)
                return
            }
            11 -> {
                val parcelable: Bundle? = navBackStackEntry.arguments
                // sectionName is the only value read from the route here. A missing name renders
                // with the fallback s.
                val timestamp: String = parcelable?.getString("sectionName") ?: s
                JourneyScreens.SectionScreen(timestamp, null, HouseNavigation(navController, 10), null, composer, 0, 10)
                return
            }
            12 -> {
                JourneyScreens.CallbackScreen(HouseNavigation(navController, 11), null, null, composer, 0, 6)
                return
            }
            13 -> {
                SessionScreens.ContinueScreen(NavGraphRegistrar(navController, 8), NavGraphRegistrar(navController, 9), null, composer, 0, 4)
                return
            }
            14 -> {
                JourneyScreens.InfoScreen(NavGraphRegistrar(navController, 10), null, null, composer, 0, 6)
                return
            }
            16 -> {
                val parcelable2: Bundle? = navBackStackEntry.arguments
                val timestamp: String = parcelable2?.getString("songId") ?: s
                val entryArguments2: Bundle? = navBackStackEntry.arguments
                // isJourney reads false when absent, the same as its null-Bundle fallback.
                // songPosition and initialTransposition likewise read 0f and 0.
                val isJourney: Boolean = entryArguments2?.getBoolean("isJourney") ?: false
                val entryArguments3: Bundle? = navBackStackEntry.arguments
                val pitchSlug: Float = entryArguments3?.getFloat("songPosition") ?: 0f
                val entryArguments4: Bundle? = navBackStackEntry.arguments
                val transposition: Int = entryArguments4?.getInt("initialTransposition") ?: 0
                val entryArguments5: Bundle? = navBackStackEntry.arguments
                val name2: Serializable? = entryArguments5?.getSerializable("origin")
                // origin must be a RangeSelectionScreenOrigin, or the cast throws. The callback is
                // a fresh NavRouteLambda with index 15, so the screen's request runs the Song or
                // Playlist branch of the first overload.
                SessionScreens.ZalnoNoAdjustmentScreen(timestamp, isJourney, pitchSlug, transposition, name2 as RangeSelectionScreenOrigin, null, NavRouteLambda(navController, 15), NavGraphRegistrar(navController, 11), null, composer, 0, 288)
                return
            }
            17 -> {
                val parcelable3: Bundle? = navBackStackEntry.arguments
                val timestamp: String = parcelable3?.getString("songId") ?: s
                val entryArguments6: Bundle? = navBackStackEntry.arguments
                val transposition: Int = entryArguments6?.getInt("transposition") ?: 0
                val entryArguments7: Bundle? = navBackStackEntry.arguments
                val pitchSlug: Float = entryArguments7?.getFloat("notesPercentage") ?: 0f
                val entryArguments8: Bundle? = navBackStackEntry.arguments
                // Both percentages are read as floats and default to 0f. A value stored under
                // another type also reads as 0f, because getFloat returns its default on a type
                // mismatch.
                SessionScreens.JourneyDrawingResultsScreen(timestamp, null, false, transposition, pitchSlug, entryArguments8?.getFloat("timingPercentage") ?: 0f, HouseNavigation(navController, 12), null, null, null, composer, 0, 902)
                return
            }
            18 -> {
                val entryArguments9: Bundle? = navBackStackEntry.arguments
                val timestamp: String = entryArguments9?.getString("videoFilename") ?: s
                // The player gets the videoFilename argument, or s if it is missing, together with
                // the fixed tag app_intro_video. Two separate NavGraphRegistrar callbacks, with
                // indexes 12 and 13, are passed in different positions.
                ComposeUtils.VideoPlayerScreen(timestamp, "app_intro_video", null, false, false, true, false, NavGraphRegistrar(navController, 12), null, NavGraphRegistrar(navController, 13), null, composer, 199728, 0, 1364)
                return
            }
            19 -> {
                FeedbackScreens.HowItWorksScreen(null, HouseNavigation(navController, 13), null, composer, 0, 5)
                return
            }
            20 -> {
                val houseNavigation: HouseNavigation = HouseNavigation(navController, 14)
                val subscriptionState: HouseNavigation = HouseNavigation(navController, 15)
                val parcelable4: Bundle? = navBackStackEntry.arguments
                val name2: String? = parcelable4?.getString("titleText")
                val parcelable5: Bundle? = navBackStackEntry.arguments
                val transposition: String? = parcelable5?.getString("ctaText")
                val parcelable6: Bundle? = navBackStackEntry.arguments
                // showCloseButton and showBottomLine fall back to true only when arguments is
                // null. With a Bundle that lacks either key, getBoolean yields false, so the
                // button or line is hidden.
                val showCloseButton: Boolean = parcelable6?.getBoolean("showCloseButton") ?: true
                val entryArguments10: Bundle? = navBackStackEntry.arguments
                val showBottomLine: Boolean = entryArguments10?.getBoolean("showBottomLine") ?: true
                val parcelable7: Bundle? = navBackStackEntry.arguments
                // origin must be a FeedbackScreenOrigin. A missing value makes the non-null cast
                // throw.
                val timestamp: Serializable? = parcelable7?.getSerializable("origin")
                FeedbackScreens.FeedbackScreen(houseNavigation, null, null, subscriptionState, name2, transposition, showCloseButton, showBottomLine, timestamp as FeedbackScreenOrigin, null, composer, 0, 518)
                return
            }
            21 -> {
                val navigateBack: NavGraphRegistrar = NavGraphRegistrar(navController, 14)
                // Both texts may be null and are passed straight to MessageScreen without a
                // fallback.
                val titleText: String? = navBackStackEntry.arguments?.getString("titleText")
                SessionComponents.MessageScreen(navigateBack, null, null, titleText, navBackStackEntry.arguments?.getString("subtitleText"), null, composer, 0, 38)
                return
            }
            22 -> {
                AuthScreens.AccountScreen(HouseNavigation(navController, 16), null, null, composer, 0, 6)
                return
            }
            23 -> {
                AuthScreens.AuthPopup(null, null, HouseNavigation(navController, 17), composer, 0, 3)
                return
            }
            24 -> {
                // avatarName is read from savedStateHandle and is null until a value is stored
                // under that key on this entry.
                val string9: String? = navBackStackEntry.savedStateHandle.get<String>("avatarName")
                SessionScreens.AvatarScreen(string9, HouseNavigation(navController, 18), null, composer, 0, 4)
                return
            }
            25 -> {
                SessionScreens.DoubleChoiceScreen(HouseNavigation(navController, 20), HouseNavigation(navController, 21), null, composer, 0, 4)
                return
            }
            26 -> {
                JourneyScreens.BackScreen(HouseNavigation(navController, 22), null, composer, 0, 2)
                return
            }
            27 -> {
                SessionComponents.ActionSheet(null, HouseNavigation(navController, 24), NavGraphRegistrar(navController, 17), null, composer, 0, 9)
                return
            }
            28 -> {
                val feedbackEntryArguments: Bundle? = navBackStackEntry.arguments
                // The nullable cast lets a missing selectedFeedbackLevel pass as null, while a
                // value of another type throws.
                val timestamp: FeedbackLevel? = feedbackEntryArguments?.getSerializable("selectedFeedbackLevel") as FeedbackLevel?
                val feedbackOrigin: FeedbackScreenOrigin = FeedbackScreenOrigin.FeedbackLevel
                FeedbackScreens.FeedbackScreen(HouseNavigation(navController, 25), null, timestamp, HouseNavigation(navController, 26), null, null, false, false, feedbackOrigin, null, composer, 100663296, 754)
                return
            }
            else -> {
                // Covers index 29 and every index without its own branch, including 0, 3 and 15 if
                // they reach this overload. A missing feedback level is passed to MessageScreen as
                // null.
                val feedbackEntryArguments2: Bundle? = navBackStackEntry.arguments
                val timestamp: FeedbackLevel? = feedbackEntryArguments2?.getSerializable("selectedFeedbackLevel") as FeedbackLevel?
                SessionComponents.MessageScreen(NavGraphRegistrar(navController, 18), null, timestamp, null, null, null, composer, 0, 58)
                return
            }
        }
    }
}
