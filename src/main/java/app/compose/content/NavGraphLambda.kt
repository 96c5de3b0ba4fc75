/*
 * Builds either the lazy list items or the whole navigation graph from one reusable Function1
 * whose kind picks the job. With kind 0 or 1 the argument is a LazyListScope, and the stored list,
 * VoiceType and item content become keyed, typed list items. With any other kind the argument is a
 * NavGraphBuilder, and every route is registered on it, three groups of them as nested graphs. All
 * graph screens share one NavHostController, and the stored action, index and Function0 callbacks
 * go to the screen content objects that need them. Each route's arguments are built with
 * navArgument before the composable that declares them.
 */
package app.compose.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope as ListContentScope
import androidx.compose.foundation.lazy.LazyListScope as ListContentScopeImpl
import androidx.compose.runtime.Composable
import app.compose.content.SongListItemContent as ListItemContent
import app.screens.TrackedComposableLambda
import audio.pitch.VoiceType
import kotlin.jvm.internal.Lambda
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.journey.nav.NavRouteLambda
import androidx.navigation.NavGraphBuilder as RouteGraphBuilder
import androidx.navigation.NavHostController as ScreenNavigator
import app.dialog.RouteContent
import app.navigation.ComposableRouteContent
import app.navigation.ComposableScreen2
import app.navigation.NavArgBoolFalseDefault as CurrentVoiceTypeAnimationOffArg
import app.navigation.JourneyTypeNavArgument as CurrentVoiceTypeResultVariantArg
import app.navigation.NavArgBoolFalseDefaultB as EssenceAdjustingPauseableArg
import app.navigation.BooleanNavArgumentC as EssenceAdjustingSkippableArg
import app.navigation.SerializableArg as FeedbackLevelThankYouArg
import app.navigation.FeedbackLevelArg as FeedbackLevelUserFeedbackArg
import app.navigation.NavArgEnumSettings as FeedbackOriginArg
import app.navigation.NavArgBoolTrueDefaultB as FeedbackShowBottomLineArg
import app.navigation.NavArgBoolTrueDefault as FeedbackShowCloseButtonArg
import app.navigation.NavArgTypeOnly as HighChestAverageVolumeArg
import app.navigation.StringNavArgumentAlt as HighChestHabitualPitchArg
import app.navigation.StringNavArgumentSecond as HighChestHighHeadPitchArg
import app.navigation.StringNavArgumentThird as HighChestLowChestPitchArg
import app.navigation.FloatNavArgumentB as HighHeadAverageVolumeArg
import app.navigation.StringNavArgumentFourth as HighHeadHabitualPitchArg
import app.navigation.StringNavArgumentFifth as HighHeadLowChestPitchArg
import app.navigation.JourneyNavDestination
import app.navigation.NavArgBoolFalseDefault as LogInCancelInsteadOfSkipArg
import app.navigation.NavArgBoolFalseDefault as LogInSignUpArg
import app.navigation.FloatNavArgumentC as LowChestAverageVolumeArg
import app.navigation.StringNavArgumentSixth as LowChestHabitualPitchArg
import app.navigation.IntArgDefault as PaywallTranspositionArg
import app.navigation.NavArgFloatDefault as PlaylistPlayerInitialPositionArg
import app.navigation.IntArgDefault as PrePaywallTranspositionArg
import app.navigation.IntArgDefault as RangeSelectionInitialTranspositionArg
import app.navigation.NavArgumentConfig as RangeSelectionIsJourneyArg
import app.navigation.SongTypeArg as RangeSelectionOriginArg
import app.navigation.FloatNavArgument as RangeSelectionSongPositionArg
import app.navigation.FloatArg as SongInitialPositionArg
import app.navigation.StringArg as SongIsJourneyArg
import app.navigation.NavArgumentTypeF as SongResultNotesPercentageArg
import app.navigation.NavArgumentTypeFAlt as SongResultTimingPercentageArg
import app.navigation.StringNavArgumentSeventh as SongResultTranspositionArg
import app.navigation.StringNavArgument as SongTranspositionArg
import app.navigation.BooleanNavArgumentB as SpeechAdjustingPauseableArg
import app.navigation.BooleanNavArgument as SpeechAdjustingSkippableArg
import app.navigation.VoiceTypeNavArgument as SpeechCelebrationVoiceTypeArg
import app.navigation.BooleanArgFalse as SpeechDetectionOnlyArg
import app.navigation.JourneyArg as SpeechDetectionResultVariantArg
import app.navigation.SpeechNavDestinations
import app.navigation.AnimationOffArg as SpeechResultAnimationOffArg
import app.navigation.NavArgBoolFalseDefault as SpeechResultDisableCtaArg
import app.navigation.SpeechModeArg as SpeechResultVariantArg
import app.navigation.VoiceTypeNavArgument as SpeechResultVoiceTypeArg
import xe.strings.EncodedRouteHolder
import ze.strings.EncodedScreenHolder

/**
 * Builder lambda whose [kind] picks the work: 0 fills a column list, 1 fills a row list,
 * anything else registers every destination of the navigation host.
 */
class NavGraphLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val items: Any?,
    @JvmField val itemProvider: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val block: Function<*>?,
    @JvmField val action: Function1<*, *>?,
    @JvmField val index: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * List constructor: kind comes last. The typed invoke reads items as the list, itemProvider as
     * its VoiceType and block as the two-argument item content, and it hands action and index on
     * to the item content.
     */
    constructor(items1: List<*>?, itemProvider1: VoiceType?, enabled1: Boolean,
                block1: Function2<*, *, *>?, action1: Function1<*, *>?, index1: Int, kind1: Int) :
        this(kind1, items1, itemProvider1, enabled1, block1, action1, index1)

    /**
     * Graph constructor: kind is fixed at 2. The controller is kept in items and the two Function0
     * callbacks in itemProvider and block, so the same fields hold different types depending on
     * kind.
     */
    constructor(action1: Function1<*, *>?, index1: Int, enabled1: Boolean,
                controller: ScreenNavigator?, itemProvider1: Function0<*>?,
                block1: Function0<*>?) :
        this(2, controller, itemProvider1, enabled1, block1, action1, index1)

    /**
     * Called with the receiver of the builder this object was passed to. Kind decides whether that
     * receiver is read as a list scope or as a graph builder.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Both list kinds go to the typed overload, which is where column and row handling
            // differ.
            0, 1 -> {
                invoke(
                    p1 as ListContentScope,
                )
            }
            else -> {
                // This branch only registers destinations. The wrapped screen content runs later,
                // when Navigation composes a back stack entry whose route matches.
                val root = p1 as RouteGraphBuilder
                // Under kind 2, items holds the controller from the graph constructor. The same
                // controller is given to every screen below, so all of them act on one back stack.
                val navController = items as ScreenNavigator
                // The action is handed unchanged, together with index, to the loading, onboarding,
                // log-in and journey content.
                @Suppress("UNCHECKED_CAST") val action = action as (Any?) -> Unit
                // enabled reaches only this loading content among all the graph's screens.
                val loadingContent = ComposableScreen2(action, index, enabled, navController)
                // A route without placeholders, such as loading, matches only that exact string
                // and carries no arguments.
                root.composable("loading", content =
                    TrackedComposableLambda(loadingContent, true, 2032795780))
                // JourneyNavDestination is built three times with the same action, index and
                // controller, and with a last int of 0, 1 or 2 for onboarding, log-in and journey.
                val onboardingContent = JourneyNavDestination(action, index, navController, 0)
                root.composable("onboarding_container", content =
                    TrackedComposableLambda(onboardingContent, true, 1647783355))
                // Each argument is declared by name, with an imported object as its navArgument
                // builder. The name is what links it to a {placeholder} in the route.
                val logInArguments = listOf(
                    navArgument("signUp", LogInSignUpArg),
                    navArgument("cancelInsteadOfSkip", LogInCancelInsteadOfSkipArg)
                )
                // This content pairs with the route below, which declares two of its three query
                // placeholders.
                val logInContent = JourneyNavDestination(action, index, navController, 1)
                // selectedPurchaseSku appears in the route but has no declared argument, so it
                // gets Navigation's default handling for route placeholders.
                root.composable(
                    "log_in?signUp={signUp}&selectedPurchaseSku={selectedPurchaseSku}&cancelInsteadOfSkip={cancelInsteadOfSkip}",
                    logInArguments, content =
                    TrackedComposableLambda(logInContent, true, -111576516))

                // Nested graph for speech detection.
                val provider = root.provider
                // The nested graph uses the root's NavigatorProvider, so its composables resolve
                // to the same navigators as the root's. Its start destination is the intro video
                // route, written exactly as it is registered below. The graph itself is reached
                // through speech_detection_entry_point.
                val speechGraph = RouteGraphBuilder(provider, "speech_detection_intro_video/{videoFilename}",
                    "speech_detection_entry_point")
                // SpeechNavDestinations is built for every speech and vocal range screen and for
                // the journey item, each time with the shared controller and an int of its own.
                // The ints do not follow route order: celebration is 0, adjusting is 1 and intro
                // is 2.
                val introContent = SpeechNavDestinations(navController, 2)
                // videoFilename is a path segment with no declared argument. A navigation must
                // fill that segment for the route to match.
                speechGraph.composable("speech_detection_intro_video/{videoFilename}", content = TrackedComposableLambda(introContent, true, -1625499607))
                // Both detection arguments sit in the query part, after the ?, so they are matched
                // by name rather than by position.
                val detectionArguments = listOf(
                    navArgument("detectionOnly", SpeechDetectionOnlyArg),
                    navArgument("speechResultVariant", SpeechDetectionResultVariantArg)
                )
                // This detection content uses the int 3 and is registered on the nested graph, not
                // on the root.
                val detectionContent = SpeechNavDestinations(navController, 3)
                speechGraph.composable(
                    "speech_detection?detectionOnly={detectionOnly}&speechResultVariant={speechResultVariant}",
                    detectionArguments, content =
                    TrackedComposableLambda(detectionContent, true, -349830944))
                // The declaration order here differs from the order in the route. Only the names
                // tie each argument to its placeholder.
                val resultArguments = listOf(
                    navArgument("voiceType", SpeechResultVoiceTypeArg),
                    navArgument("animationOff", SpeechResultAnimationOffArg),
                    navArgument("disableCta", SpeechResultDisableCtaArg),
                    navArgument("variant", SpeechResultVariantArg)
                )
                // The voiceType path segment must be present for this route to match. The other
                // three are query parameters.
                val resultContent = SpeechNavDestinations(navController, 4)
                speechGraph.composable(
                    "speech_result/{voiceType}?animationOff={animationOff}&variant={variant}&disableCta={disableCta}",
                    resultArguments, content =
                    TrackedComposableLambda(resultContent, true, 875834849))
                // voiceType is declared here and on speech_result with the same imported builder.
                // Arguments belong to one destination, so each route declares its own.
                val celebrationArguments = listOf(
                    navArgument("voiceType", SpeechCelebrationVoiceTypeArg)
                )
                val celebrationContent = SpeechNavDestinations(navController, 0)
                speechGraph.composable("speech_celebration/{voiceType}", celebrationArguments, content =
                    TrackedComposableLambda(celebrationContent, true, 2101500642))
                // The adjusting video route mixes an undeclared path segment, videoFilename, with
                // two declared query flags.
                val adjustingArguments = listOf(
                    navArgument("skippable", SpeechAdjustingSkippableArg),
                    navArgument("pauseable", SpeechAdjustingPauseableArg)
                )
                // This content uses the int 1 and goes into the speech graph like the others.
                val adjustingContent = SpeechNavDestinations(navController, 1)
                speechGraph.composable(
                    "speech_detection_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}",
                    adjustingArguments, content =
                    TrackedComposableLambda(adjustingContent, true, -967800861))
                // destination builds the nested graph and adds it to root. Every speech composable
                // must therefore be on speechGraph before this call; anything added afterwards
                // would be missing from the built graph.
                root.destination(speechGraph)

                // Nested graph for the vocal range flow.
                val essenceGraph = RouteGraphBuilder(provider,
                    "essence_current_voice_type?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
                    "essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}")
                // The graph route and its start route carry the same animationOff and
                // speechResultVariant placeholders. The start route must be repeated exactly in
                // the composable below for the graph to find its start.
                val currentVoiceTypeArguments = listOf(
                    navArgument("animationOff", CurrentVoiceTypeAnimationOffArg),
                    navArgument("speechResultVariant", CurrentVoiceTypeResultVariantArg)
                )
                // The graph's own route names them too: typed as its start route types them, so that a
                // navigation to the graph (the speech result's range test) hands them on as such.
                currentVoiceTypeArguments.forEach { essenceGraph.argument(it.name, it.argument) }
                // This current voice type content uses the int 11, and its route is the graph's
                // start destination.
                val currentVoiceTypeContent = SpeechNavDestinations(navController, 11)
                essenceGraph.composable(
                    "essence_current_voice_type?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
                    currentVoiceTypeArguments, content =
                    TrackedComposableLambda(currentVoiceTypeContent, true, -690835424))
                // The habitual pitch step takes no arguments. Each later step carries the earlier
                // results as path segments, adding one each time: low chest gets habitualPitch and
                // its average volume, high head adds lowChestPitch, and high chest adds
                // highHeadPitch.
                val habitualPitchContent = SpeechNavDestinations(navController, 12)
                essenceGraph.composable("essence_habitual_pitch", content =
                    TrackedComposableLambda(habitualPitchContent, true, 1161070359))
                val lowChestArguments = listOf(
                    navArgument("habitualPitch", LowChestHabitualPitchArg),
                    navArgument("habitualPitchAverageVolume", LowChestAverageVolumeArg)
                )
                // Both values are path segments, so this route matches only when habitualPitch and
                // habitualPitchAverageVolume are both supplied.
                val lowChestContent = SpeechNavDestinations(navController, 13)
                essenceGraph.composable(
                    "essence_low_chest_pitch/{habitualPitch}/{habitualPitchAverageVolume}", lowChestArguments, content = TrackedComposableLambda(lowChestContent, true, -2090108968))
                // Repeated names still get separate builder objects: habitualPitch uses a
                // different imported builder on each of the three pitch routes.
                val highHeadArguments = listOf(
                    navArgument("habitualPitch", HighHeadHabitualPitchArg),
                    navArgument("lowChestPitch", HighHeadLowChestPitchArg),
                    navArgument("habitualPitchAverageVolume", HighHeadAverageVolumeArg)
                )
                val highHeadContent = SpeechNavDestinations(navController, 6)
                essenceGraph.composable(
                    "essence_high_head_pitch/{habitualPitch}/{lowChestPitch}/{habitualPitchAverageVolume}",
                    highHeadArguments, content =
                    TrackedComposableLambda(highHeadContent, true, -1046320999))
                // All four path segments must be filled here. The declaration order differs from
                // the route order, and matching is by name.
                val highChestArguments = listOf(
                    navArgument("habitualPitch", HighChestHabitualPitchArg),
                    navArgument("lowChestPitch", HighChestLowChestPitchArg),
                    navArgument("highHeadPitch", HighChestHighHeadPitchArg),
                    navArgument("habitualPitchAverageVolume", HighChestAverageVolumeArg)
                )
                val highChestContent = SpeechNavDestinations(navController, 7)
                essenceGraph.composable(
                    "essence_high_chest_pitch/{habitualPitch}/{lowChestPitch}/{highHeadPitch}/{habitualPitchAverageVolume}",
                    highChestArguments, content =
                    TrackedComposableLambda(highChestContent, true, -2533030))
                // The result and celebration routes of this flow have no placeholders, so they
                // take no values from earlier steps.
                val dalteZaResultContent = SpeechNavDestinations(navController, 8)
                essenceGraph.composable("essence_vocal_range_result", content =
                    TrackedComposableLambda(dalteZaResultContent, true, 1041254939))
                val dalteZaCelebrationContent = SpeechNavDestinations(navController, 9)
                essenceGraph.composable("essence_vocal_range_celebration", content =
                    TrackedComposableLambda(dalteZaCelebrationContent, true, 2085042908))
                val essenceAdjustingArguments = listOf(
                    navArgument("skippable", EssenceAdjustingSkippableArg),
                    navArgument("pauseable", EssenceAdjustingPauseableArg)
                )
                // This route has the same shape as the speech adjusting route, but it is
                // registered in the essence graph with its own pair of builders.
                val essenceAdjustingContent = SpeechNavDestinations(navController, 10)
                essenceGraph.composable(
                    "essence_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}",
                    essenceAdjustingArguments, content =
                    TrackedComposableLambda(essenceAdjustingContent, true, -1166136419))
                // As with the speech graph, all essence composables and the graph-level arguments
                // must be set before destination builds it.
                root.destination(essenceGraph)

                // Back on the root graph: this is the last of the three JourneyNavDestination
                // uses, with the int 2.
                val journeyContent = JourneyNavDestination(action, index, navController, 2)
                root.composable("journey", content =
                    TrackedComposableLambda(journeyContent, true, -1870936387))
                // journeyItemId is a path segment with no declared argument.
                val journeyItemContent = SpeechNavDestinations(navController, 14)
                root.composable("journey_item_container/{journeyItemId}", content = TrackedComposableLambda(journeyItemContent, true, 664671038))
                // Both paywall routes declare only transposition. songId is left undeclared in
                // each of them.
                val prePaywallArguments = listOf(
                    navArgument("transposition", PrePaywallTranspositionArg)
                )
                // NavRouteLambda is built for most of the remaining screens, each time with the
                // shared controller and an int of its own between 4 and 29.
                val prePaywallContent = NavRouteLambda(navController, 4)
                root.composable(
                    "pre_paywall_song_preview?songId={songId}&transposition={transposition}", prePaywallArguments, content = TrackedComposableLambda(prePaywallContent, true, -1094688833))
                val paywallArguments = listOf(
                    navArgument("transposition", PaywallTranspositionArg)
                )
                val paywallContent = NavRouteLambda(navController, 5)
                root.composable("paywall?songId={songId}&transposition={transposition}", paywallArguments, content = TrackedComposableLambda(paywallContent, true, 1440918592))
                val adultVerificationContent = NavRouteLambda(navController, 6)
                root.composable("adult_verification", content =
                    TrackedComposableLambda(adultVerificationContent, true, -318441279))
                // Under kind 2, itemProvider holds the graph constructor's first Function0. It is
                // given, with index and the controller, to the settings, edit profile and who is
                // singing content, with a last int of 0, 1 and 2.
                val settingsAction = itemProvider as () -> Unit
                val settingsContent = ComposableRouteContent(settingsAction, index, navController, 0)
                root.composable("settings", content =
                    TrackedComposableLambda(settingsContent, true, -2077801150))
                val restorePurchaseContent = NavRouteLambda(navController, 7)
                root.composable("restore_purchase", content =
                    TrackedComposableLambda(restorePurchaseContent, true, 457806275))
                val playlistContent = NavRouteLambda(navController, 8)
                root.composable("playlist", content =
                    TrackedComposableLambda(playlistContent, true, 1278577681))
                val playlistPlayerArguments = listOf(
                    navArgument("initialPosition", PlaylistPlayerInitialPositionArg)
                )
                // initialPosition is declared here, and startSongId is left undeclared.
                val playlistPlayerContent = NavRouteLambda(navController, 9)
                root.composable(
                    "playlist_player?startSongId={startSongId}&initialPosition={initialPosition}", playlistPlayerArguments, content = TrackedComposableLambda(playlistPlayerContent, true, -480782190))
                val libraryContent = NavRouteLambda(navController, 10)
                root.composable("library", content =
                    TrackedComposableLambda(libraryContent, true, 2054825235))
                val librarySectionContent = NavRouteLambda(navController, 11)
                root.composable("library_all_section_songs/{sectionName}", content = TrackedComposableLambda(librarySectionContent, true, 295465364))
                val librarySearchContent = NavRouteLambda(navController, 12)
                root.composable("library_search", content =
                    TrackedComposableLambda(librarySearchContent, true, -1463894507))
                // This route string comes from a constant holder rather than a literal. It is
                // registered like any other top-level route.
                val encodedRoute = EncodedRouteHolder.ROUTE
                val encodedRouteContent = NavRouteLambda(navController, 13)
                root.composable( encodedRoute, content =
                    TrackedComposableLambda(encodedRouteContent, true, 1071712918))
                val songRequestThankYouContent = NavRouteLambda(navController, 14)
                root.composable("song_request_thank_you", content =
                    TrackedComposableLambda(songRequestThankYouContent, true, -687646953))
                val rangeSelectionArguments = listOf(
                    navArgument("isJourney", RangeSelectionIsJourneyArg),
                    navArgument("songPosition", RangeSelectionSongPositionArg),
                    navArgument("initialTransposition", RangeSelectionInitialTranspositionArg),
                    navArgument("origin", RangeSelectionOriginArg)
                )
                // songId, isJourney and origin are path segments that every navigation to this
                // route must supply in that order. initialTransposition and songPosition come
                // after the ? and are matched by name.
                val rangeSelectionContent = NavRouteLambda(navController, 16)
                root.composable(
                    "range_selection/{songId}/{isJourney}/{origin}?initialTransposition={initialTransposition}&songPosition={songPosition}",
                    rangeSelectionArguments, content =
                    TrackedComposableLambda(rangeSelectionContent, true, 1847960472))
                val songArguments = listOf(
                    navArgument("isJourney", SongIsJourneyArg),
                    navArgument("transposition", SongTranspositionArg),
                    navArgument("initialPosition", SongInitialPositionArg)
                )
                // block holds the graph constructor's second Function0, and only the song screen
                // uses it. It is passed to RouteContent together with 2 and the controller.
                val songAction = block as Function0<*>?
                val songContent = RouteContent(songAction, 2, navController)
                // The song path needs songId, isJourney and transposition. Of these, only the last
                // two are declared, along with the query value initialPosition.
                root.composable(
                    "song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}", songArguments, content = TrackedComposableLambda(songContent, true, 88600601))
                val songResultArguments = listOf(
                    navArgument("transposition", SongResultTranspositionArg),
                    navArgument("notesPercentage", SongResultNotesPercentageArg),
                    navArgument("timingPercentage", SongResultTimingPercentageArg)
                )
                // notesPercentage and timingPercentage are path segments, so the result route
                // matches only when songId, transposition and both percentages are all supplied.
                val songResultContent = NavRouteLambda(navController, 17)
                root.composable(
                    "song_result/{songId}/{transposition}/{notesPercentage}/{timingPercentage}", songResultArguments, content = TrackedComposableLambda(songResultContent, true, -1670759270))
                val appIntroContent = NavRouteLambda(navController, 18)
                root.composable("app_intro_video/{videoFilename}", content =
                    TrackedComposableLambda(appIntroContent, true, -1721970768))
                val pollContent = NavRouteLambda(navController, 19)
                root.composable("non_optiners_poll", content =
                    TrackedComposableLambda(pollContent, true, 813636657))
                val feedbackArguments = listOf(
                    navArgument("showCloseButton", FeedbackShowCloseButtonArg),
                    navArgument("showBottomLine", FeedbackShowBottomLineArg),
                    navArgument("origin", FeedbackOriginArg)
                )
                // titleText and ctaText are placeholders with no declared argument. The three
                // declared values follow them in the query.
                val feedbackContent = NavRouteLambda(navController, 20)
                root.composable(
                    "give_us_feedback?titleText={titleText}&ctaText={ctaText}&showCloseButton={showCloseButton}&showBottomLine={showBottomLine}&origin={origin}",
                    feedbackArguments, content =
                    TrackedComposableLambda(feedbackContent, true, -945723214))
                // This route has titleText and subtitleText placeholders but declares no arguments:
                // both are optional strings.
                val feedbackThankYouContent = NavRouteLambda(navController, 21)
                root.composable(
                    "give_us_feedback_thank_you?titleText={titleText}&subtitleText={subtitleText}", content = TrackedComposableLambda(feedbackThankYouContent, true, 1589884211))
                val accountContent = NavRouteLambda(navController, 22)
                root.composable("account", content =
                    TrackedComposableLambda(accountContent, true, -169475660))
                val deleteConfirmationContent = NavRouteLambda(navController, 23)
                root.composable("delete_confirmation", content =
                    TrackedComposableLambda(deleteConfirmationContent, true, -1928835531))
                val addProfileContent = NavRouteLambda(navController, 24)
                root.composable("add_profile", content =
                    TrackedComposableLambda(addProfileContent, true, 606771894))
                // Edit profile reuses the settings callback with the int 1, and edit profile's
                // profileId path segment stays undeclared.
                val editProfileContent = ComposableRouteContent(settingsAction, index, navController, 1)
                root.composable("edit_profile/{profileId}", content =
                    TrackedComposableLambda(editProfileContent, true, -1152587977))
                val selectAvatarContent = NavRouteLambda(navController, 25)
                root.composable("select_profile_avatar", content =
                    TrackedComposableLambda(selectAvatarContent, true, 1383019448))
                // Like the earlier constant route, this one comes from a holder constant and uses
                // its own NavRouteLambda int.
                val encodedScreenRoute = EncodedScreenHolder.ROUTE
                val encodedScreenContent = NavRouteLambda(navController, 26)
                root.composable( encodedScreenRoute, content =
                    TrackedComposableLambda(encodedScreenContent, true, -376340423))
                // This is the third use of settingsAction. The route's selectedPurchaseSku query
                // placeholder is undeclared here, as it is on log_in.
                val whoIsSingingContent = ComposableRouteContent(settingsAction, index, navController, 2)
                root.composable("who_is_singing?selectedPurchaseSku={selectedPurchaseSku}", content = TrackedComposableLambda(whoIsSingingContent, true, -427551921))

                // Nested graph for lesson feedback.
                val feedbackGraph = RouteGraphBuilder(provider, "journey_item_feedback_how_is_lesson", "journey_item_feedback")
                // Lesson feedback graph: its start is the how-is-lesson route and its own route is
                // journey_item_feedback. Its three screens are added before destination builds it
                // at the end.
                val howIsLessonContent = NavRouteLambda(navController, 27)
                feedbackGraph.composable("journey_item_feedback_how_is_lesson", content =
                    TrackedComposableLambda(howIsLessonContent, true, 1844772001))
                val userFeedbackArguments = listOf(
                    navArgument("selectedFeedbackLevel", FeedbackLevelUserFeedbackArg)
                )
                // selectedFeedbackLevel is declared on both feedback screens, but with different
                // imported builders, so each route configures it separately.
                val userFeedbackContent = NavRouteLambda(navController, 28)
                feedbackGraph.composable("journey_item_feedback_user_feedback/{selectedFeedbackLevel}",
                    userFeedbackArguments, content =
                    TrackedComposableLambda(userFeedbackContent, true, -598289512))
                val feedbackLevelThankYouArguments = listOf(
                    navArgument("selectedFeedbackLevel", FeedbackLevelThankYouArg)
                )
                val feedbackLevelThankYouContent = NavRouteLambda(navController, 29)
                feedbackGraph.composable("journey_item_feedback_thank_you/{selectedFeedbackLevel}",
                    feedbackLevelThankYouArguments, content =
                    TrackedComposableLambda(feedbackLevelThankYouContent, true, 445498457))
                // Last registration: the lesson feedback graph joins the root, and with it every
                // destination has been added.
                root.destination(feedbackGraph)
            }
        }
    }

    /**
     * Fills a LazyListScope with one item per list element. Kind 0 uses the column key, content
     * type and item content variant; any other kind uses the row set. invoke(p1) calls this only
     * with kind 0 or 1.
     */
    fun invoke(scope: ListContentScope) {
        when (kind) {
            0 -> {
                // items must be a List here. An empty list gives a count of 0, and then no items
                // are added.
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                // Keys are computed from the list at each index through ColumnItemKey. LazyList
                // requires keys to be unique within one list, so two elements that yield the same
                // key make it throw.
                val keyLambda = IndexedItemLambda(list, ColumnItemKey.INSTANCE, 4)
                // The content type lets items of the same type reuse each other's compositions.
                // Every column item gets its type through COLUMN_ITEM_TYPE.
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.COLUMN_ITEM_TYPE, 5)
                // The item content gets the whole list, the VoiceType, enabled, the caller's
                // Function2, action and index, plus 0 for the column. It is then called once per
                // index.
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 0)
                // Adapts the item content to the composable item lambda that items expects,
                // passing on the LazyItemScope receiver and the index.
                val trackedContent: @Composable LazyItemScope.(Int) -> Unit = { itemContent(this, it) }
                (scope as ListContentScopeImpl).items(size, keyLambda, typeLambda, trackedContent)
            }
            else -> {
                // The row branch mirrors the column one; only the key and type helpers and the
                // trailing ints differ: 10, 11 and 1 instead of 4, 5 and 0.
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                val keyLambda = IndexedItemLambda(list, RowItemKey.INSTANCE, 10)
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.ROW_ITEM_TYPE, 11)
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 1)
                val trackedContent: @Composable LazyItemScope.(Int) -> Unit = { itemContent(this, it) }
                (scope as ListContentScopeImpl).items(size, keyLambda, typeLambda, trackedContent)
            }
        }
    }
}
