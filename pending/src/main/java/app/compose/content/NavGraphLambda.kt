package app.compose.content

import app.lazy.ListContentScope
import app.lazy.ListContentScopeImpl
import app.screens.TrackedComposableLambda
import audio.pitch.VoiceType
import f7.ContentTypeLambda
import app.cheats.IndexedItemLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import app.journey.nav.NavRouteLambda
import sa.ArgumentBuilders
import v6.RouteGraphBuilder
import v6.ScreenNavigator
import app.dialog.RouteContent
import app.navigation.ComposableRouteContent
import app.navigation.ComposableScreen2
import app.navigation.CurrentVoiceTypeAnimationOffArg
import app.navigation.CurrentVoiceTypeResultVariantArg
import app.navigation.EssenceAdjustingPauseableArg
import app.navigation.EssenceAdjustingSkippableArg
import app.navigation.FeedbackLevelThankYouArg
import app.navigation.FeedbackLevelUserFeedbackArg
import app.navigation.FeedbackOriginArg
import app.navigation.FeedbackShowBottomLineArg
import app.navigation.FeedbackShowCloseButtonArg
import app.navigation.HighChestAverageVolumeArg
import app.navigation.HighChestHabitualPitchArg
import app.navigation.HighChestHighHeadPitchArg
import app.navigation.HighChestLowChestPitchArg
import app.navigation.HighHeadAverageVolumeArg
import app.navigation.HighHeadHabitualPitchArg
import app.navigation.HighHeadLowChestPitchArg
import app.navigation.JourneyNavDestination
import app.navigation.LogInCancelInsteadOfSkipArg
import app.navigation.LogInSignUpArg
import app.navigation.LowChestAverageVolumeArg
import app.navigation.LowChestHabitualPitchArg
import app.navigation.PaywallTranspositionArg
import app.navigation.PlaylistPlayerInitialPositionArg
import app.navigation.PrePaywallTranspositionArg
import app.navigation.RangeSelectionInitialTranspositionArg
import app.navigation.RangeSelectionIsJourneyArg
import app.navigation.RangeSelectionOriginArg
import app.navigation.RangeSelectionSongPositionArg
import app.navigation.SongInitialPositionArg
import app.navigation.SongIsJourneyArg
import app.navigation.SongResultNotesPercentageArg
import app.navigation.SongResultTimingPercentageArg
import app.navigation.SongResultTranspositionArg
import app.navigation.SongTranspositionArg
import app.navigation.SpeechAdjustingPauseableArg
import app.navigation.SpeechAdjustingSkippableArg
import app.navigation.SpeechCelebrationVoiceTypeArg
import app.navigation.SpeechDetectionOnlyArg
import app.navigation.SpeechDetectionResultVariantArg
import app.navigation.SpeechNavDestinations
import app.navigation.SpeechResultAnimationOffArg
import app.navigation.SpeechResultDisableCtaArg
import app.navigation.SpeechResultVariantArg
import app.navigation.SpeechResultVoiceTypeArg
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
     * The caller gives the kind: 0 fills a column list and 1 fills a row list. items must be a
     * non-null List by the time invoke runs.
     */
    constructor(items1: List<*>?, itemProvider1: VoiceType?, enabled1: Boolean,
                block1: Function2<*, *, *>?, action1: Function1<*, *>?, index1: Int, kind1: Int) :
        this(kind1, items1, itemProvider1, enabled1, block1, action1, index1)

    /**
     * Always kind 2. The navigator is stored in items, the settings action in itemProvider and the
     * song action in block, and invoke reads them back from those slots.
     */
    constructor(action1: Function1<*, *>?, index1: Int, enabled1: Boolean,
                controller: ScreenNavigator?, itemProvider1: Function0<*>?,
                block1: Function0<*>?) :
        this(2, controller, itemProvider1, enabled1, block1, action1, index1)

    /**
     * p1 must be a ListContentScope for kinds 0 and 1 and a RouteGraphBuilder for any other kind;
     * a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> {
                invoke(
                    p1 as ListContentScope,
                )
            }
            else -> {
                val root = p1 as RouteGraphBuilder
                // Null is accepted here and handed unchanged to every destination below.
                val navController = items as ScreenNavigator?
                val loadingContent = ComposableScreen2(action, index, enabled, navController)
                // Every registration in this builder passes 126 when its argument list is null and
                // 124 when a list is given; the two values differ only in bit 1. New routes follow
                // the same pairing.
                p_2.u(root, "loading", null, null, null, null, null,
                    TrackedComposableLambda(loadingContent, true, 2032795780), 126)
                // JourneyNavDestination selectors 0, 1 and 2 pick onboarding, log-in and journey.
                // All three share action and index.
                val onboardingContent = JourneyNavDestination(action, index, navController, 0)
                p_2.u(root, "onboarding_container", null, null, null, null, null,
                    TrackedComposableLambda(onboardingContent, true, 1647783355), 126)
                // Each argument name matches a placeholder in the log-in route below.
                val logInArguments = listOf(
                    ArgumentBuilders.buildArgument("signUp", LogInSignUpArg.INSTANCE),
                    ArgumentBuilders.buildArgument("cancelInsteadOfSkip", LogInCancelInsteadOfSkipArg.INSTANCE)
                )
                val logInContent = JourneyNavDestination(action, index, navController, 1)
                p_2.u(root,
                    "log_in?signUp={signUp}&selectedPurchaseSku={selectedPurchaseSku}&cancelInsteadOfSkip={cancelInsteadOfSkip}",
                    logInArguments, null, null, null, null,
                    TrackedComposableLambda(logInContent, true, -111576516), 124)

                // Nested graph for speech detection.
                val provider = root.provider
                // The second argument repeats, word for word, the route of the first destination
                // added to this graph. Edit both strings together.
                val speechGraph = RouteGraphBuilder(provider, "speech_detection_intro_video/{videoFilename}",
                    "speech_detection_entry_point")
                val introContent = SpeechNavDestinations(navController, 2)
                // Inside the speech graph, SpeechNavDestinations selectors 0 to 4 pick
                // celebration, adjusting, intro, detection and result.
                p_2.u(speechGraph, "speech_detection_intro_video/{videoFilename}", null, null, null,
                    null, null, TrackedComposableLambda(introContent, true, -1625499607), 126)
                val detectionArguments = listOf(
                    ArgumentBuilders.buildArgument("detectionOnly", SpeechDetectionOnlyArg.INSTANCE),
                    ArgumentBuilders.buildArgument("speechResultVariant", SpeechDetectionResultVariantArg.INSTANCE)
                )
                val detectionContent = SpeechNavDestinations(navController, 3)
                p_2.u(speechGraph,
                    "speech_detection?detectionOnly={detectionOnly}&speechResultVariant={speechResultVariant}",
                    detectionArguments, null, null, null, null,
                    TrackedComposableLambda(detectionContent, true, -349830944), 124)
                // The list order differs from the placeholder order in the route; only the names
                // line up.
                val resultArguments = listOf(
                    ArgumentBuilders.buildArgument("voiceType", SpeechResultVoiceTypeArg.INSTANCE),
                    ArgumentBuilders.buildArgument("animationOff", SpeechResultAnimationOffArg.INSTANCE),
                    ArgumentBuilders.buildArgument("disableCta", SpeechResultDisableCtaArg.INSTANCE),
                    ArgumentBuilders.buildArgument("variant", SpeechResultVariantArg.INSTANCE)
                )
                val resultContent = SpeechNavDestinations(navController, 4)
                p_2.u(speechGraph,
                    "speech_result/{voiceType}?animationOff={animationOff}&variant={variant}&disableCta={disableCta}",
                    resultArguments, null, null, null, null,
                    TrackedComposableLambda(resultContent, true, 875834849), 124)
                // voiceType here has its own argument object, separate from the one used by the
                // result route.
                val celebrationArguments = listOf(
                    ArgumentBuilders.buildArgument("voiceType", SpeechCelebrationVoiceTypeArg.INSTANCE)
                )
                val celebrationContent = SpeechNavDestinations(navController, 0)
                p_2.u(speechGraph, "speech_celebration/{voiceType}", celebrationArguments, null, null, null, null,
                    TrackedComposableLambda(celebrationContent, true, 2101500642), 124)
                val adjustingArguments = listOf(
                    ArgumentBuilders.buildArgument("skippable", SpeechAdjustingSkippableArg.INSTANCE),
                    ArgumentBuilders.buildArgument("pauseable", SpeechAdjustingPauseableArg.INSTANCE)
                )
                val adjustingContent = SpeechNavDestinations(navController, 1)
                p_2.u(speechGraph,
                    "speech_detection_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}",
                    adjustingArguments, null, null, null, null,
                    TrackedComposableLambda(adjustingContent, true, -967800861), 124)
                // The speech graph is attached only after all five of its destinations are added.
                root.addSubGraph(speechGraph)

                // Nested graph for the vocal range flow.
                val essenceGraph = RouteGraphBuilder(provider,
                    "essence_current_voice_type?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
                    "essence_vocal_range_entry_point?animationOff={animationOff}&speechResultVariant={speechResultVariant}")
                // The route these arguments serve is also the essence graph's start route, so the
                // placeholder names must stay the same in both places.
                val currentVoiceTypeArguments = listOf(
                    ArgumentBuilders.buildArgument("animationOff", CurrentVoiceTypeAnimationOffArg.INSTANCE),
                    ArgumentBuilders.buildArgument("speechResultVariant", CurrentVoiceTypeResultVariantArg.INSTANCE)
                )
                // Essence screens use SpeechNavDestinations selectors 6 to 13. These are kept
                // apart from the 0 to 4 used in the speech graph.
                val currentVoiceTypeContent = SpeechNavDestinations(navController, 11)
                p_2.u(essenceGraph,
                    "essence_current_voice_type?animationOff={animationOff}&speechResultVariant={speechResultVariant}",
                    currentVoiceTypeArguments, null, null, null, null,
                    TrackedComposableLambda(currentVoiceTypeContent, true, -690835424), 124)
                val habitualPitchContent = SpeechNavDestinations(navController, 12)
                p_2.u(essenceGraph, "essence_habitual_pitch", null, null, null, null, null,
                    TrackedComposableLambda(habitualPitchContent, true, 1161070359), 126)
                // Measured values travel forward as path segments. Each later pitch step repeats
                // the earlier ones and adds one more: low chest takes two, high head three and
                // high chest four.
                val lowChestArguments = listOf(
                    ArgumentBuilders.buildArgument("habitualPitch", LowChestHabitualPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("habitualPitchAverageVolume", LowChestAverageVolumeArg.INSTANCE)
                )
                val lowChestContent = SpeechNavDestinations(navController, 13)
                p_2.u(essenceGraph,
                    "essence_low_chest_pitch/{habitualPitch}/{habitualPitchAverageVolume}", lowChestArguments, null, null,
                    null, null, TrackedComposableLambda(lowChestContent, true, -2090108968), 124)
                // The high head route needs the low chest pitch from the step before, in addition
                // to the two values low chest received.
                val highHeadArguments = listOf(
                    ArgumentBuilders.buildArgument("habitualPitch", HighHeadHabitualPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("lowChestPitch", HighHeadLowChestPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("habitualPitchAverageVolume", HighHeadAverageVolumeArg.INSTANCE)
                )
                val highHeadContent = SpeechNavDestinations(navController, 6)
                p_2.u(essenceGraph,
                    "essence_high_head_pitch/{habitualPitch}/{lowChestPitch}/{habitualPitchAverageVolume}",
                    highHeadArguments, null, null, null, null,
                    TrackedComposableLambda(highHeadContent, true, -1046320999), 124)
                // The high chest route carries all four values gathered so far, with highHeadPitch
                // placed before the average volume.
                val highChestArguments = listOf(
                    ArgumentBuilders.buildArgument("habitualPitch", HighChestHabitualPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("lowChestPitch", HighChestLowChestPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("highHeadPitch", HighChestHighHeadPitchArg.INSTANCE),
                    ArgumentBuilders.buildArgument("habitualPitchAverageVolume", HighChestAverageVolumeArg.INSTANCE)
                )
                val highChestContent = SpeechNavDestinations(navController, 7)
                p_2.u(essenceGraph,
                    "essence_high_chest_pitch/{habitualPitch}/{lowChestPitch}/{highHeadPitch}/{habitualPitchAverageVolume}",
                    highChestArguments, null, null, null, null,
                    TrackedComposableLambda(highChestContent, true, -2533030), 124)
                val dalteZaResultContent = SpeechNavDestinations(navController, 8)
                p_2.u(essenceGraph, "essence_vocal_range_result", null, null, null, null, null,
                    TrackedComposableLambda(dalteZaResultContent, true, 1041254939), 126)
                val dalteZaCelebrationContent = SpeechNavDestinations(navController, 9)
                p_2.u(essenceGraph, "essence_vocal_range_celebration", null, null, null, null, null,
                    TrackedComposableLambda(dalteZaCelebrationContent, true, 2085042908), 126)
                val essenceAdjustingArguments = listOf(
                    ArgumentBuilders.buildArgument("skippable", EssenceAdjustingSkippableArg.INSTANCE),
                    ArgumentBuilders.buildArgument("pauseable", EssenceAdjustingPauseableArg.INSTANCE)
                )
                val essenceAdjustingContent = SpeechNavDestinations(navController, 10)
                p_2.u(essenceGraph,
                    "essence_adjusting_video/{videoFilename}?skippable={skippable}&pauseable={pauseable}",
                    essenceAdjustingArguments, null, null, null, null,
                    TrackedComposableLambda(essenceAdjustingContent, true, -1166136419), 124)
                // The essence graph is attached only after its eight destinations are added.
                root.addSubGraph(essenceGraph)

                val journeyContent = JourneyNavDestination(action, index, navController, 2)
                p_2.u(root, "journey", null, null, null, null, null,
                    TrackedComposableLambda(journeyContent, true, -1870936387), 126)
                // This route reaches SpeechNavDestinations selector 14 from the root graph,
                // outside both nested graphs.
                val journeyItemContent = SpeechNavDestinations(navController, 14)
                p_2.u(root, "journey_item_container/{journeyItemId}", null, null, null, null,
                    null, TrackedComposableLambda(journeyItemContent, true, 664671038), 126)
                val prePaywallArguments = listOf(
                    ArgumentBuilders.buildArgument("transposition", PrePaywallTranspositionArg.INSTANCE)
                )
                // NavRouteLambda selectors in the root and feedback graphs run from 4 to 29, and
                // each route below uses its own number.
                val prePaywallContent = NavRouteLambda(navController, 4)
                p_2.u(root,
                    "pre_paywall_song_preview?songId={songId}&transposition={transposition}", prePaywallArguments, null,
                    null, null, null, TrackedComposableLambda(prePaywallContent, true, -1094688833), 124)
                val paywallArguments = listOf(
                    ArgumentBuilders.buildArgument("transposition", PaywallTranspositionArg.INSTANCE)
                )
                val paywallContent = NavRouteLambda(navController, 5)
                p_2.u(root, "paywall?songId={songId}&transposition={transposition}", paywallArguments,
                    null, null, null, null, TrackedComposableLambda(paywallContent, true, 1440918592), 124)
                val adultVerificationContent = NavRouteLambda(navController, 6)
                p_2.u(root, "adult_verification", null, null, null, null, null,
                    TrackedComposableLambda(adultVerificationContent, true, -318441279), 126)
                // The settings action is shared by settings, edit_profile and who_is_singing.
                // ComposableRouteContent tells these apart by selectors 0, 1 and 2.
                val settingsAction = itemProvider as Function0<*>?
                val settingsContent = ComposableRouteContent(settingsAction, index, navController, 0)
                p_2.u(root, "settings", null, null, null, null, null,
                    TrackedComposableLambda(settingsContent, true, -2077801150), 126)
                val restorePurchaseContent = NavRouteLambda(navController, 7)
                p_2.u(root, "restore_purchase", null, null, null, null, null,
                    TrackedComposableLambda(restorePurchaseContent, true, 457806275), 126)
                val playlistContent = NavRouteLambda(navController, 8)
                p_2.u(root, "playlist", null, null, null, null, null,
                    TrackedComposableLambda(playlistContent, true, 1278577681), 126)
                val playlistPlayerArguments = listOf(
                    ArgumentBuilders.buildArgument("initialPosition", PlaylistPlayerInitialPositionArg.INSTANCE)
                )
                val playlistPlayerContent = NavRouteLambda(navController, 9)
                p_2.u(root,
                    "playlist_player?startSongId={startSongId}&initialPosition={initialPosition}", playlistPlayerArguments,
                    null, null, null, null, TrackedComposableLambda(playlistPlayerContent, true, -480782190), 124)
                val libraryContent = NavRouteLambda(navController, 10)
                p_2.u(root, "library", null, null, null, null, null,
                    TrackedComposableLambda(libraryContent, true, 2054825235), 126)
                val librarySectionContent = NavRouteLambda(navController, 11)
                p_2.u(root, "library_all_section_songs/{sectionName}", null, null, null, null,
                    null, TrackedComposableLambda(librarySectionContent, true, 295465364), 126)
                val librarySearchContent = NavRouteLambda(navController, 12)
                p_2.u(root, "library_search", null, null, null, null, null,
                    TrackedComposableLambda(librarySearchContent, true, -1463894507), 126)
                // This route string is read from a holder constant rather than written as a
                // literal.
                val encodedRoute = EncodedRouteHolder.ROUTE
                val encodedRouteContent = NavRouteLambda(navController, 13)
                p_2.u(root, encodedRoute, null, null, null, null, null,
                    TrackedComposableLambda(encodedRouteContent, true, 1071712918), 126)
                val songRequestThankYouContent = NavRouteLambda(navController, 14)
                p_2.u(root, "song_request_thank_you", null, null, null, null, null,
                    TrackedComposableLambda(songRequestThankYouContent, true, -687646953), 126)
                // origin also names an argument of the feedback route. Each route builds its own
                // argument object for it.
                val rangeSelectionArguments = listOf(
                    ArgumentBuilders.buildArgument("isJourney", RangeSelectionIsJourneyArg.INSTANCE),
                    ArgumentBuilders.buildArgument("songPosition", RangeSelectionSongPositionArg.INSTANCE),
                    ArgumentBuilders.buildArgument("initialTransposition", RangeSelectionInitialTranspositionArg.INSTANCE),
                    ArgumentBuilders.buildArgument("origin", RangeSelectionOriginArg.INSTANCE)
                )
                val rangeSelectionContent = NavRouteLambda(navController, 16)
                p_2.u(root,
                    "range_selection/{songId}/{isJourney}/{origin}?initialTransposition={initialTransposition}&songPosition={songPosition}",
                    rangeSelectionArguments, null, null, null, null,
                    TrackedComposableLambda(rangeSelectionContent, true, 1847960472), 124)
                val songArguments = listOf(
                    ArgumentBuilders.buildArgument("isJourney", SongIsJourneyArg.INSTANCE),
                    ArgumentBuilders.buildArgument("transposition", SongTranspositionArg.INSTANCE),
                    ArgumentBuilders.buildArgument("initialPosition", SongInitialPositionArg.INSTANCE)
                )
                // The song action taken from block reaches only the song route, through
                // RouteContent selector 2.
                val songAction = block as Function0<*>?
                val songContent = RouteContent(songAction, 2, navController)
                p_2.u(root,
                    "song/{songId}/{isJourney}/{transposition}?initialPosition={initialPosition}", songArguments, null,
                    null, null, null, TrackedComposableLambda(songContent, true, 88600601), 124)
                // The two percentages travel as path segments after transposition, in the same
                // order as their entries here.
                val songResultArguments = listOf(
                    ArgumentBuilders.buildArgument("transposition", SongResultTranspositionArg.INSTANCE),
                    ArgumentBuilders.buildArgument("notesPercentage", SongResultNotesPercentageArg.INSTANCE),
                    ArgumentBuilders.buildArgument("timingPercentage", SongResultTimingPercentageArg.INSTANCE)
                )
                val songResultContent = NavRouteLambda(navController, 17)
                p_2.u(root,
                    "song_result/{songId}/{transposition}/{notesPercentage}/{timingPercentage}", songResultArguments, null,
                    null, null, null, TrackedComposableLambda(songResultContent, true, -1670759270), 124)
                val appIntroContent = NavRouteLambda(navController, 18)
                p_2.u(root, "app_intro_video/{videoFilename}", null, null, null, null, null,
                    TrackedComposableLambda(appIntroContent, true, -1721970768), 126)
                val pollContent = NavRouteLambda(navController, 19)
                p_2.u(root, "non_optiners_poll", null, null, null, null, null,
                    TrackedComposableLambda(pollContent, true, 813636657), 126)
                val feedbackArguments = listOf(
                    ArgumentBuilders.buildArgument("showCloseButton", FeedbackShowCloseButtonArg.INSTANCE),
                    ArgumentBuilders.buildArgument("showBottomLine", FeedbackShowBottomLineArg.INSTANCE),
                    ArgumentBuilders.buildArgument("origin", FeedbackOriginArg.INSTANCE)
                )
                val feedbackContent = NavRouteLambda(navController, 20)
                p_2.u(root,
                    "give_us_feedback?titleText={titleText}&ctaText={ctaText}&showCloseButton={showCloseButton}&showBottomLine={showBottomLine}&origin={origin}",
                    feedbackArguments, null, null, null, null,
                    TrackedComposableLambda(feedbackContent, true, -945723214), 124)
                // This route has titleText and subtitleText placeholders but passes a null
                // argument list, which is why it uses 126.
                val feedbackThankYouContent = NavRouteLambda(navController, 21)
                p_2.u(root,
                    "give_us_feedback_thank_you?titleText={titleText}&subtitleText={subtitleText}", null, null,
                    null, null, null, TrackedComposableLambda(feedbackThankYouContent, true, 1589884211), 126)
                val accountContent = NavRouteLambda(navController, 22)
                p_2.u(root, "account", null, null, null, null, null,
                    TrackedComposableLambda(accountContent, true, -169475660), 126)
                val deleteConfirmationContent = NavRouteLambda(navController, 23)
                p_2.u(root, "delete_confirmation", null, null, null, null, null,
                    TrackedComposableLambda(deleteConfirmationContent, true, -1928835531), 126)
                val addProfileContent = NavRouteLambda(navController, 24)
                p_2.u(root, "add_profile", null, null, null, null, null,
                    TrackedComposableLambda(addProfileContent, true, 606771894), 126)
                // edit_profile reuses the settings action with selector 1.
                val editProfileContent = ComposableRouteContent(settingsAction, index, navController, 1)
                p_2.u(root, "edit_profile/{profileId}", null, null, null, null, null,
                    TrackedComposableLambda(editProfileContent, true, -1152587977), 126)
                val selectAvatarContent = NavRouteLambda(navController, 25)
                p_2.u(root, "select_profile_avatar", null, null, null, null, null,
                    TrackedComposableLambda(selectAvatarContent, true, 1383019448), 126)
                // Like the earlier holder route, this route string is read from a constant.
                val encodedScreenRoute = EncodedScreenHolder.ROUTE
                val encodedScreenContent = NavRouteLambda(navController, 26)
                p_2.u(root, encodedScreenRoute, null, null, null, null, null,
                    TrackedComposableLambda(encodedScreenContent, true, -376340423), 126)
                val whoIsSingingContent = ComposableRouteContent(settingsAction, index, navController, 2)
                p_2.u(root, "who_is_singing?selectedPurchaseSku={selectedPurchaseSku}", null,
                    null, null, null, null, TrackedComposableLambda(whoIsSingingContent, true, -427551921), 126)

                // Nested graph for lesson feedback.
                val feedbackGraph = RouteGraphBuilder(provider, "journey_item_feedback_how_is_lesson", "journey_item_feedback")
                // This destination's route is the start route given to the feedback graph, so the
                // two strings stay identical.
                val howIsLessonContent = NavRouteLambda(navController, 27)
                p_2.u(feedbackGraph, "journey_item_feedback_how_is_lesson", null, null, null, null, null,
                    TrackedComposableLambda(howIsLessonContent, true, 1844772001), 126)
                val userFeedbackArguments = listOf(
                    ArgumentBuilders.buildArgument("selectedFeedbackLevel", FeedbackLevelUserFeedbackArg.INSTANCE)
                )
                val userFeedbackContent = NavRouteLambda(navController, 28)
                p_2.u(feedbackGraph, "journey_item_feedback_user_feedback/{selectedFeedbackLevel}",
                    userFeedbackArguments, null, null, null, null,
                    TrackedComposableLambda(userFeedbackContent, true, -598289512), 124)
                // selectedFeedbackLevel appears in two routes, and each one gets its own argument
                // object.
                val feedbackLevelThankYouArguments = listOf(
                    ArgumentBuilders.buildArgument("selectedFeedbackLevel", FeedbackLevelThankYouArg.INSTANCE)
                )
                val feedbackLevelThankYouContent = NavRouteLambda(navController, 29)
                p_2.u(feedbackGraph, "journey_item_feedback_thank_you/{selectedFeedbackLevel}",
                    feedbackLevelThankYouArguments, null, null, null, null,
                    TrackedComposableLambda(feedbackLevelThankYouContent, true, 445498457), 124)
                // Attached last, after every root destination and the other two nested graphs.
                root.addSubGraph(feedbackGraph)
            }
        }
    }

    /**
     * Kind 0 fills a column and every other kind fills a row. invoke(Any?) only sends kinds 0 and
     * 1 here.
     */
    fun invoke(scope: ListContentScope) {
        when (kind) {
            0 -> {
                // This cast is non-null, so a null list throws here before any item is added.
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                // The key and content-type lambdas index into the same list as the item content,
                // so all three see the same positions.
                val keyLambda = IndexedItemLambda(list, ColumnItemKey.INSTANCE, 4)
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.COLUMN_ITEM_TYPE, 5)
                // The last argument 0 selects column content; the row branch passes 1.
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 0)
                // Column and row pass the same number to TrackedComposableLambda. scope must be a
                // ListContentScopeImpl, or the cast on the next line throws.
                val trackedContent = TrackedComposableLambda(itemContent, true, -632812321)
                (scope as ListContentScopeImpl).addItems(size, keyLambda, typeLambda, trackedContent)
            }
            else -> {
                val list = items as List<*>
                val voiceType = itemProvider as VoiceType?
                val content = block as Function2<*, *, *>?
                val size = list.size
                // Same structure as the column branch, with the row key and row content type.
                val keyLambda = IndexedItemLambda(list, RowItemKey.INSTANCE, 10)
                val typeLambda = IndexedItemLambda(list, ContentTypeLambda.ROW_ITEM_TYPE, 11)
                val itemContent = ListItemContent(list, voiceType, enabled, content, action, index, 1)
                val trackedContent = TrackedComposableLambda(itemContent, true, -632812321)
                (scope as ListContentScopeImpl).addItems(size, keyLambda, typeLambda, trackedContent)
            }
        }
    }
}
