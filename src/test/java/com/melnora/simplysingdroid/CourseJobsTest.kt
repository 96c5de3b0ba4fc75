package com.melnora.simplysingdroid

import android.Manifest
import android.content.Context
import android.os.Looper
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import java.io.File
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.melnora.simplysingdroid.model.pitch.StaticPitchNoteLine
import com.melnora.simplysingdroid.ui.journey.JourneyItemContainerViewModel
import com.melnora.simplysingdroid.ui.video.HighNotesVocalLimitsVideoViewModel
import androidx.compose.ui.graphics.Color
import notes.NoteParser
import java.util.Calendar
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServers

/** The course journey and a lesson run stage by stage from the program's start. */
// A tall screen, so that every course of the journey shows without scrolling.
@Config(qualifiers = "h1400dp")
@RunWith(RobolectricTestRunner::class)
class CourseJobsTest : JobsTest() {
    @Before
    fun connectSpeaker() {
        Host.connectSpeaker()
    }

    /** A returning user (a [member] by the backend's say), installed at this version (no migration counts the first course as done). */
    private fun start(member: Boolean = false, microphone: Boolean = true): MainActivity {
        account = servers.backend.createAccount("singer@example.com")
        if (member) account.membershipInfo.addProperty("daysRemaining", 30)
        accountManager.progressManager.singerData.finishedOnboarding = true
        signIn(account)
        app.getSharedPreferences("com.melnora.simplysingdroid.simplySharedPreferences", Context.MODE_PRIVATE).edit().putInt("firstInstalledVersion", 484).commit()
        if (microphone) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        // A member lands in the library; the journey is the Learn tab.
        assertTrue(Host.runUntil { route(activity) == if (member) "library" else "journey" })
        if (member) Host.tap(activity, "Learn")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        return activity
    }

    private lateinit var account: stubs.AccountBackend.Account

    private fun shows(activity: MainActivity, vararg texts: String) = Host.runUntil { Host.textsOnScreen(activity).containsAll(texts.toList()) }

    /** Lays the screen out (a list draws its new items then) and tells whether [text] shows. */
    private fun drawn(activity: MainActivity, text: String) =
        Host.runUntil { Host.screenshot(activity, File(System.getProperty("java.io.tmpdir"), "journey.png")); text in Host.textsOnScreen(activity) }

    /** The labels of the START/UNLOCK badges on screen, each with whether it can be pressed. */
    private fun badges(activity: MainActivity): List<Pair<String, Boolean>> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "START" || it.text == "UNLOCK" } }
            .map { node -> node.config[SemanticsProperties.Text].first().text to (generateSequence(node) { it.parent }.none { SemanticsProperties.Disabled in it.config }) }
    }

    /** Continues the stage once its video has played to the end. */
    private fun watch(activity: MainActivity) {
        assertTrue(shows(activity, "Restart", "Continue"))
        Host.tap(activity, "Continue")
    }

    @Test
    fun aNonMemberStartsTheFirstCourseWhileLaterCoursesStayLocked() {
        val activity = start()
        assertTrue(shows(activity, "Essence", "Getting started", "First notes", "Songs"))
        assertTrue(drawn(activity, "On stage"))
        // The first item opens, the second waits for it; the second and third courses offer the paywall.
        assertEquals(listOf("START" to true, "START" to false, "UNLOCK" to true, "UNLOCK" to true), badges(activity))
        Host.tap(activity, "UNLOCK")
        assertTrue(Host.runUntil { route(activity)!!.startsWith("paywall") })
    }

    /** A journey item started without the microphone asks for it: refused, the microphone-denied screen shows until it is closed. */
    @Test
    fun aRefusalOfTheMicrophoneOnTheJourneyShowsTheDeniedScreen() {
        val activity = start(microphone = false)
        Host.tap(activity, "START")
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        assertTrue(shows(activity, "Vocalia needs to access your microphone"))
        Host.tap(activity, "Close")
        assertTrue(shows(activity, "Essence"))
        assertEquals("journey", route(activity))
    }

    @Test
    fun aMemberHasEveryCourseOpen() {
        val activity = start(member = true)
        assertTrue(drawn(activity, "On stage"))
        // The items of every course show (their own order still holds: each opens once the one before is done).
        assertFalse(badges(activity).any { it.first == "UNLOCK" })
    }

    @Test
    fun anItemPlayedStageByStageUnlocksTheNextAndTheSongs() {
        val activity = start()
        Host.tap(activity, "START")
        assertTrue(Host.runUntil { route(activity) == "journey_item_container/{journeyItemId}" })
        // 1: a video from the CDN, played to its end.
        watch(activity)
        // 2: the song preview (PellaLiaContentLambda), its photo and LET'S SING.
        assertTrue(shows(activity, "We've picked your first song to start with", "LET'S SING"))
        Host.tap(activity, "LET'S SING")
        // 3: the vocal limits video of the singer's voice type (alto: a female singer's default).
        watch(activity)
        assertTrue(servers.cdn.requests.any { it.startsWith("assets/high_notes_alto") })
        // 4: the celebration, left out of the progress.
        assertTrue(shows(activity, "journey_vocal_range_celebration"))
        Host.tap(activity, "Continue")
        // Back on the journey the item is done; its lesson feedback opens (the item asks for it once).
        assertTrue(Host.runUntil { route(activity) == "journey_item_feedback_how_is_lesson" })
        Host.tap(activity, "Close")
        assertTrue(shows(activity, "50%", "Streak: 2"))
        assertTrue(Host.runUntil { account.progress.values.any { "getting_started" in it.toString() } })
        assertTrue(Host.runUntil { badges(activity) == listOf("START" to true, "UNLOCK" to true, "UNLOCK" to true) })

        // The second item: a video with its call to action (LET'S SING goes on), then the static level, sung note by note.
        Host.tap(activity, "START")
        assertTrue(shows(activity, "LET'S SING"))
        Host.tap(activity, "LET'S SING")
        assertTrue(shows(activity, "hold_female", "Ah C4", "Oh E4"))
        // Its backing track (a stub tone, which Robolectric's audio plays out at once) ends first; its end stops the
        // detector, which PLAY starts again.
        assertTrue(Host.runUntil { ShadowLog.getLogsForTag("Analytics").any { "bgm_ended" in it.msg } })
        // The app going to the background pauses the level.
        started.last().pause().resume()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "pause" in it.msg && "static_level_screen" in it.msg })
        Host.tap(activity, "PLAY")
        Host.sing(262.0, 2.0)
        assertTrue(shows(activity, "Ah C4 \u2713"))
        Host.sing(330.0, 2.0)
        // The last note held, the level and the item are done; the songs unlock and the second course opens.
        assertTrue(Host.runUntil { route(activity) == "journey" })
        assertTrue(shows(activity, "100%", "Songs unlocked"))
        // The songs course shows its item now; the third course stays locked for a non-member.
        assertTrue(drawn(activity, "First song"))
        assertEquals("UNLOCK" to true, badges(activity).last())
    }

    /** The container of a journey item, as its route's entry makes it. */
    private fun container(itemId: String) = component.run {
        JourneyItemContainerViewModel(
            app, analyticsLoggerProvider.get(), SavedStateHandle(mapOf("journeyItemId" to itemId)), courseLoaderProvider.get(),
            experimentsManagerProvider.get(), assetManagerProvider.get(), accountManagerProvider.get(), songCacheProvider.get(),
            progressManagerProvider.get(), networkUtilsProvider.get(), responseCacheProvider.get(), transpositionSolverProvider.get(),
        )
    }

    @Test
    fun theLevelFollowsTheSingersSexAndAYoungMaleSingerGetsTheFemaleOne() {
        val singer = accountManager.progressManager.singerData
        val year = Calendar.getInstance().get(Calendar.YEAR)
        singer.sex = "male"
        singer.yearOfBirth = year - 20
        assertEquals("First notes (male)", container("first_notes").journeyLevel.name)
        singer.yearOfBirth = year - 12
        assertEquals("First notes", container("first_notes").journeyLevel.name)
        singer.sex = "female"
        singer.yearOfBirth = year - 20
        assertEquals("First notes", container("first_notes").journeyLevel.name)
        // An item with one list of levels gives it to both.
        singer.sex = "male"
        assertEquals("Getting started", container("getting_started").journeyLevel.name)
    }

    @Test
    fun eachCompletedStageStartsTheNextAndTheLastEndsTheItem() {
        val item = container("getting_started")
        // Without the start-up's assets config its video isn't fetched; the loading over, the container's screen starts the stage.
        assertTrue(Host.runUntil { !item.isLoadingLive.value })
        item.startStage()
        assertEquals("journey_video_screen/Getting%20started_stage_0?file=welcome.mp4&landscape=false", item.navigationEventLive.value)
        item.completeStage()
        assertEquals("journey_song_preview/1", item.navigationEventLive.value)
        item.completeStage(skipped = true)
        assertTrue(item.navigationEventLive.value.startsWith("high_notes_vocal_limits_video_screen?file="))
        item.completeStage()
        assertEquals("journey_vocal_range_celebration", item.navigationEventLive.value)
        assertFalse(item.isFinishedLive.value)
        item.completeStage()
        // The celebration is left out of the progress: three stages of three counted, the item finished.
        assertEquals(3, item.totalStagesLive.value)
        assertEquals(3, item.completedStagesLive.value)
        assertTrue(item.isFinishedLive.value)
        assertFalse(item.isAbortedLive.value)
    }

    @Test
    fun aSongStageThatAsksForRangeFeedbackWaitsForItBeforeTheNext() {
        val item = container("on_stage")
        // Its stage assets downloaded, the first stage starts.
        assertTrue(Host.runUntil { !item.isLoadingLive.value })
        assertTrue(item.navigationEventLive.value.startsWith("journey_song_range_adjustment/2/"))
        item.completeStage()
        assertTrue(item.navigationEventLive.value.startsWith("journey_song/2/true/"))
        item.completeStage(recordingLength = 30, voiceScore = 0.8f)
        assertEquals("feedback_on_range", item.navigationEventLive.value)
        assertEquals(1, item.currentStageIndex.value)
        assertFalse(item.isFinishedLive.value)
        item.completeStage(seenFeedback = true)
        assertTrue(item.isFinishedLive.value)
    }

    @Test
    fun theFeedbackOnRangeTakesAVerdictAndTryAgainSingsTheStageAgain() {
        val activity = start(member = true)
        activity.navController!!.navigate("journey_item_container/on_stage")
        assertTrue(Host.runUntil { route(activity) == "journey_item_container/{journeyItemId}" })
        val item = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[JourneyItemContainerViewModel::class.java]
        assertTrue(Host.runUntil { !item.isLoadingLive.value })
        item.completeStage()
        item.completeStage(recordingLength = 30, voiceScore = 0.8f)
        // The intro with its verdicts, then the verdict's page with its message and ways on.
        assertTrue(shows(activity, "How did the song feel for your voice?", "TOO_LOW", "PERFECT"))
        Host.tap(activity, "TOO_LOW")
        Host.tap(activity, "Continue")
        // The retry text only where the range button's experiment is on (its bucket is drawn at random).
        val rangeButton = component.experimentsManagerProvider.get().getBooleanExperiment("showRangeButtonInJourneySong", true)
        assertTrue(shows(activity, "TOO_LOW", if (rangeButton) "Adjust and retry" else "Keep singing", "Try again"))
        Host.tap(activity, "Try again")
        assertTrue(Host.runUntil { item.navigationEventLive.value.startsWith("journey_song/2/true/") })
        assertFalse(item.isFinishedLive.value)
    }

    @Test
    fun aJourneySongSungToItsEndEndsItsSessionAndCompletesTheStage() {
        val activity = start()
        activity.navController!!.navigate("journey_item_container/on_stage")
        // The key adjustment first, then the song at the key the CDN stand-in has (0 of -6 to 6).
        assertTrue(shows(activity, "LET'S SING"))
        repeat(12) { if ("0 (-6 to 6)" !in Host.textsOnScreen(activity)) Host.tap(activity, "DOWN") }
        assertTrue(shows(activity, "0 (-6 to 6)"))
        Host.sing(392.0, 60.0)
        Host.tap(activity, "LET'S SING")
        // The journey's singing session (SingingSessionLambda, its standard layout for a song with no mode), sung to
        // its end (the stand-in's song lasts 4 s), ends through SongToggleCallback: the song's close logged on the
        // journey's session, then the stage completed asks for feedback on the range.
        assertTrue(Host.runUntil(60_000) { "How did the song feel for your voice?" in Host.textsOnScreen(activity) })
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "singing_session_journey" in it.msg && "close" in it.msg })
    }

    @Test
    fun aVideoNamedByVoiceTypeIsTheSingersOne() {
        accountManager.progressManager.singerData.voiceType = "tenor"
        val video = component.run {
            HighNotesVocalLimitsVideoViewModel(
                app, SavedStateHandle(mapOf("videoFilename" to "high_notes_\$VOICETYPE.mp4")), accountManagerProvider.get(),
                analyticsLoggerProvider.get(), assetManagerProvider.get(), cheatsManagerProvider.get(), networkUtilsProvider.get(),
                analyticsPreferencesProvider.get(),
            )
        }
        assertEquals("high_notes_tenor.mp4", video.getFilename())
    }

    @Test
    fun aNoteLineFillsByAFifthWhileItsNoteIsHeldWithinASemitone() {
        val c4 = NoteParser.parse("C4")
        val line = StaticPitchNoteLine(c4, 0, 0f, 1f, 1f, 0f, 0f, "Ah", Color.White)
        // Off by more than a semitone, or nothing heard: no fill.
        line.updateScore(line.distance(c4.frequency() * 1.2f))
        line.updateScore(line.distance(-1f))
        assertEquals(0f, line.fillPercent)
        repeat(4) { line.updateScore(line.distance(c4.frequency() * 1.03f)) }
        assertFalse(line.completed)
        line.updateScore(line.distance(c4.frequency()))
        assertTrue(line.completed)
        assertTrue(line.animateCompletion)
        line.updateScore(line.distance(c4.frequency()))
        assertEquals(1f, line.fillPercent)
    }

    @Test
    fun aVideoIsPlayedToItsEndAndRestarted() {
        val activity = start()
        Host.tap(activity, "START")
        // The lesson's first stage: the video from the CDN, played to its end.
        assertTrue(shows(activity, "Restart", "Continue"))
        fun finished() = ShadowLog.getLogsForTag("Analytics").count { it.msg.startsWith("video_finished") && "welcome.mp4" in it.msg }
        assertEquals(1, finished())
        Host.tap(activity, "Restart")
        assertTrue(Host.runUntil { finished() == 2 })
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("button_click") && "\"restart\"" in it.msg })
        assertTrue(shows(activity, "Restart", "Continue"))
        Host.tap(activity, "Continue")
        assertTrue(shows(activity, "We've picked your first song to start with", "LET'S SING"))
    }

    @Test
    fun aVideoTheCdnDoesNotHaveOrThePlayerCannotPlaySaysSoAndGoesBack() {
        val activity = start()
        activity.navController!!.navigate("app_intro_video/missing_video.mp4")
        assertTrue(shows(activity, "Something went wrong", "Failed to download video assets. If the problem persists - contact support"))
        Host.tap(activity, "Back")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        // A file that is no video: the player's error shows.
        activity.navController!!.navigate("app_intro_video/songs.json")
        assertTrue(shows(activity, "Something went wrong", "Failed to play the video. If the problem persists - contact support"))
        Host.tap(activity, "Back")
        assertTrue(Host.runUntil { route(activity) == "journey" })
    }

    @Test
    fun aRestartedLevelIsSungAgainFromItsFirstLine() {
        val activity = start()
        activity.navController!!.navigate("journey_item_container/first_notes")
        assertTrue(shows(activity, "LET'S SING"))
        Host.tap(activity, "LET'S SING")
        assertTrue(shows(activity, "hold_female", "Ah C4", "Oh E4"))
        assertTrue(Host.runUntil { ShadowLog.getLogsForTag("Analytics").any { "bgm_ended" in it.msg } })
        Host.tap(activity, "PLAY")
        Host.sing(262.0, 2.0)
        assertTrue(shows(activity, "Ah C4 \u2713"))
        // Silent, then paused: RESTART unticks the sung line, the level starts again at its first line.
        Host.sing(0.0, 0.0)
        started.last().pause().resume()
        assertTrue(Host.runUntil { runCatching { Host.tap(activity, "RESTART") }.isSuccess })
        assertTrue(shows(activity, "Ah C4", "Oh E4"))
        assertFalse("Ah C4 \u2713" in Host.textsOnScreen(activity))
    }
}
