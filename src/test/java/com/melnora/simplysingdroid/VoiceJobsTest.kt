package com.melnora.simplysingdroid

import android.Manifest
import android.os.Looper
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import launch.Host
import notes.NoteParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StubServers

/** The voice type by speech and the vocal range test, sung into the microphone. */
@RunWith(RobolectricTestRunner::class)
class VoiceJobsTest : JobsTest() {
    private val singerData get() = accountManager.progressManager.singerData

    /** A returning signed-in user of [sex] who allows the microphone (unless not [micAllowed]); the app started and loaded. */
    private fun start(sex: String, micAllowed: Boolean = true): MainActivity {
        val account = servers.backend.createAccount("singer@example.com")
        singerData.finishedOnboarding = true
        singerData.sex = sex
        signIn(account)
        if (micAllowed) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch()
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

    /** Opens [route], which shows the destination whose route begins with [shown]. */
    private fun open(activity: MainActivity, route: String, shown: String = route.substringBefore('?').substringBefore('/')) {
        activity.navController!!.navigate(route)
        assertTrue(Host.runUntil { route(activity)?.startsWith(shown) == true })
    }

    private fun shows(activity: MainActivity, text: String) = Host.runUntil { text in Host.textsOnScreen(activity) }

    private fun tapOnceEnabled(activity: MainActivity, text: String) =
        assertTrue(Host.runUntil { runCatching { Host.tap(activity, text) }.isSuccess })

    private fun intArg(activity: MainActivity, name: String) = activity.navController!!.currentBackStackEntry!!.arguments!!.getInt(name)

    /** A take: the microphone hears [hz] (at [level]) for [seconds], the take lasts [holdSeconds]. */
    private fun take(activity: MainActivity, hz: Double, seconds: Double, holdSeconds: Double = seconds + 0.5, level: Double = 0.5) {
        Host.sing(hz, seconds, level)
        assertTrue(shows(activity, "Start recording"))
        Host.tap(activity, "Start recording")
        Host.runUntil((holdSeconds * 1000).toLong()) { false }
        // A take that gave its note has ended by itself.
        if ("Stop recording" in Host.textsOnScreen(activity)) Host.tap(activity, "Stop recording")
    }

    @Test
    fun aManSpeakingLowIsABassSeesItCelebratedAndGoesOnToTheLibrary() {
        val activity = start("MALE")
        activity.navController!!.navigate("speech_detection_intro_video/speech_detection_intro.mp4")
        // The intro video goes on to the detection when it ends.
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_detection?") == true })
        take(activity, 110.0, 5.0)
        assertTrue(shows(activity, "Bass"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_result/") == true })
        assertTrue(shows(activity, "Bass"))
        assertEquals("bass", singerData.voiceType)
        // Continue comes in a second after the reveal, which waits for the voice type's voice-over.
        tapOnceEnabled(activity, "Continue")
        assertTrue(Host.runUntil { route(activity) == "speech_celebration/{voiceType}" })
        assertTrue(shows(activity, "Sample Bass Singer"))
        Host.tap(activity, "CONTINUE")
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_detection_adjusting_video/") == true })
        assertTrue(shows(activity, "Continue"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity) == "library" })
    }

    @Test
    fun theCheckShowsThePassageOfItsMelodyAndTryAgainOnTheResultOpensItForDetectionOnly() {
        val activity = start("MALE")
        open(activity, "speech_detection")
        // The passage's sentences, from the check's melody on the CDN, are on the words line.
        assertTrue(shows(activity, "Speak in your natural voice."))
        take(activity, 110.0, 5.0)
        assertTrue(shows(activity, "Bass"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_result/") == true })
        tapOnceEnabled(activity, "Try again")
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_detection?") == true })
        assertTrue(activity.navController!!.currentBackStackEntry!!.arguments!!.getBoolean("detectionOnly"))
        // Detection only: the check starts at the take, without the instructions.
        assertTrue(shows(activity, "Read this part in your natural voice"))
    }

    @Test
    fun skipGivesTheDefaultATakeTooShortOrMostlySilentIsRefusedAndAWomanSpeakingLowIsAnAltoWhoMayChangeIt() {
        val activity = start("FEMALE")
        open(activity, "speech_detection")
        // Skipping with no voice type saved gives a woman's default.
        assertTrue(shows(activity, "Skip"))
        Host.tap(activity, "Skip")
        assertTrue(Host.runUntil { route(activity) == "library" })
        assertEquals("alto", singerData.voiceType)
        singerData.voiceType = null
        open(activity, "speech_detection")
        take(activity, 110.0, 1.0)
        assertTrue(shows(activity, "Recording too short. Please press and hold the microphone icon and try again."))
        // Half a second of voice in a take of four: more than three quarters of it silent.
        take(activity, 110.0, 0.5, holdSeconds = 4.0)
        assertTrue(shows(activity, "No sound detected. Please press and hold the microphone icon and try again."))
        assertEquals("speech_detection?detectionOnly={detectionOnly}&speechResultVariant={speechResultVariant}", route(activity))
        take(activity, 110.0, 4.0)
        assertTrue(shows(activity, "Continue"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity)?.startsWith("speech_result/") == true })
        assertTrue(shows(activity, "Alto"))
        // CHANGE (once the reveal's voice-over has played) picks another voice type, which is kept.
        tapOnceEnabled(activity, "Change")
        Host.tap(activity, "Soprano")
        assertTrue(Host.runUntil { singerData.voiceType == "soprano" })
    }

    @Test
    fun aTakeStartedWithoutTheMicrophoneAllowedAsksForItInTheSpeechCheckAndTheRangeTest() {
        val activity = start("MALE", micAllowed = false)
        open(activity, "speech_detection")
        assertTrue(shows(activity, "Start recording"))
        Host.tap(activity, "Start recording")
        assertTrue(Host.runUntil {
            shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true
        })
        val speechRequest = shadowOf(activity).lastRequestedPermission
        open(activity, "essence_vocal_range_entry_point?animationOff=true&speechResultVariant=STANDALONE", "essence_current_voice_type")
        assertTrue(shows(activity, "Continue"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity) == "essence_habitual_pitch" })
        assertTrue(shows(activity, "Start recording"))
        Host.tap(activity, "Start recording")
        assertTrue(Host.runUntil {
            shadowOf(activity).lastRequestedPermission.let { it !== speechRequest && it.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO) }
        })
    }

    @Test
    fun aRangeTestOfLowThenHighTonesSavesTheRangeBetweenThemAndTheVoiceTypeItGives() {
        val activity = start("MALE")
        open(activity, "essence_vocal_range_entry_point?animationOff=true&speechResultVariant=STANDALONE", "essence_current_voice_type")
        assertTrue(shows(activity, "Baritone"))
        Host.tap(activity, "Continue")
        assertTrue(Host.runUntil { route(activity) == "essence_habitual_pitch" })
        // Read aloud around C3, then hum E2, cheer C5 and shout E4 three times, each louder than the reading.
        take(activity, 131.0, 4.0)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_low_chest_pitch/") == true })
        assertEquals(NoteParser.parse("C3").semitone, intArg(activity, "habitualPitch"))
        take(activity, 82.4, 3.0)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_high_head_pitch/") == true })
        take(activity, 523.3, 3.0, level = 0.9)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_high_chest_pitch/") == true })
        assertTrue(shows(activity, "Start recording"))
        Host.tap(activity, "Start recording")
        repeat(3) {
            Host.sing(329.6, 0.5, 0.9)
            Host.runUntil(1200) { false }
        }
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity) == "essence_vocal_range_result" })
        val range = singerData.range!!
        assertEquals("E2", range.lowestChest.name())
        assertEquals("E4", range.highestChest.name())
        assertEquals("C5", range.highestHead!!.name())
        // A man's highest chest note above C4 and not above E4 makes a baritone; the habitual pitch is kept too.
        assertEquals("baritone", singerData.voiceType)
        assertEquals(NoteParser.parse("C3").semitone.toDouble(), singerData.habitualPitch, 0.0)
        assertTrue(shows(activity, "Lowest part: E2"))
    }

    @Test
    fun aRangeStepsRetryDropsItsTakeAndCountsOnlyTheNextOne() {
        val activity = start("MALE")
        open(activity, "essence_habitual_pitch")
        take(activity, 131.0, 4.0)
        assertTrue(shows(activity, "Retry"))
        Host.tap(activity, "Retry")
        // The step waits for a take again; what the first one heard is gone.
        assertTrue(shows(activity, "Start recording"))
        assertTrue("Next" !in Host.textsOnScreen(activity))
        take(activity, 98.0, 4.0)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_low_chest_pitch/") == true })
        assertEquals(NoteParser.parse("G2").semitone, intArg(activity, "habitualPitch"))
    }

    @Test
    fun theHabitualPitchCountsOnlyNotesFrom55To1046HzAndFallsBackByTheProfilesSexWhenNothingIsHeard() {
        val activity = start("MALE")
        open(activity, "essence_habitual_pitch")
        // A voice above 1046 Hz gives no note: a man's default, C#3.
        take(activity, 1200.0, 4.0)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_low_chest_pitch/") == true })
        val habitual = NoteParser.parse("C#3").semitone
        assertEquals(habitual, intArg(activity, "habitualPitch"))

        open(activity, "essence_habitual_pitch")
        // Silence: a message, then a man's default, C#3.
        take(activity, 0.0, 0.0, holdSeconds = 3.5)
        assertTrue(shows(activity, "Incomplete Recording"))
        Host.tap(activity, "Try again")
        take(activity, 0.0, 0.0, holdSeconds = 3.5)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_low_chest_pitch/") == true })
        assertEquals(habitual, intArg(activity, "habitualPitch"))

        // No hum heard: a message, then the habitual pitch less a man's step.
        take(activity, 0.0, 0.0, holdSeconds = 2.0)
        assertTrue(shows(activity, "Try once more by taking a deep breath and humming your lowest comfortable note"))
        Host.tap(activity, "Try again")
        take(activity, 0.0, 0.0, holdSeconds = 2.0)
        assertTrue(shows(activity, "Next"))
        Host.tap(activity, "Next")
        assertTrue(Host.runUntil { route(activity)?.startsWith("essence_high_head_pitch/") == true })
        assertEquals(habitual + audio.pitch.NoteConstants.octaveH, intArg(activity, "lowChestPitch"))
    }
}
