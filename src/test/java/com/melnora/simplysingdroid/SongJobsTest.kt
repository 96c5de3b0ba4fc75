package com.melnora.simplysingdroid

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.model.account.AccountInfo
import com.melnora.simplysingdroid.model.account.MembershipInfo
import androidx.lifecycle.SavedStateHandle
import com.melnora.simplysingdroid.services.pitch.PitchDetector
import com.melnora.simplysingdroid.ui.library.SongResultViewModel
import kotlin.math.PI
import kotlin.math.sin
import com.melnora.simplysingdroid.model.song.LibrarySongData
import launch.Host
import launch.TimedAudioTrack
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import stubs.StubServers

/** Choosing a song's key, singing it to its result, and the playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TimedAudioTrack::class])
class SongJobsTest : JobsTest() {
    private fun returningMember() {
        val account = servers.backend.createAccount("singer@example.com")
        account.membershipInfo.addProperty("daysRemaining", 30)
        accountManager.progressManager.singerData.finishedOnboarding = true
        signIn(account)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    private fun start(): MainActivity {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity).let { it != null && it != "loading" } })
        return activity
    }

    private fun shows(activity: MainActivity, text: String) = Host.runUntil(stepMillis = 20) { text in Host.textsOnScreen(activity) }

    private fun arguments(activity: MainActivity) = activity.navController!!.currentBackStackEntry!!.arguments!!

    /** Opens Twinkle's key choice at [initialTransposition] (its range is -1 to 1 on the CDN stand-in). */
    private fun chooseKey(initialTransposition: Int): MainActivity {
        val activity = start()
        activity.navController!!.navigate("range_selection/2/false/Song?initialTransposition=$initialTransposition")
        assertTrue(shows(activity, "LET'S SING"))
        return activity
    }

    @Test
    fun aKeyIsChosenWithinTheSongsRangeWithItsPreviewsAndHandedToTheSong() {
        returningMember()
        val activity = chooseKey(1)
        // The route's initial transposition is the one the key choice opens at.
        assertTrue(shows(activity, "+1 (-1 to 1)"))
        // At either end of the range its button can't be pressed.
        assertThrows(IllegalStateException::class.java) { Host.tap(activity, "UP") }
        Host.tap(activity, "DOWN")
        Host.tap(activity, "DOWN")
        assertTrue(shows(activity, "-1 (-1 to 1)"))
        assertThrows(IllegalStateException::class.java) { Host.tap(activity, "DOWN") }
        // The previews of the chosen key come from the CDN and play.
        assertTrue(Host.runUntil { servers.cdn.requests.any { it.startsWith("assets/twinkle_twinkle_ph_v2_-1-") } })
        assertTrue(Host.runUntil { servers.cdn.requests.any { it.startsWith("assets/twinkle_twinkle_pl_v2_-1-") } })
        Host.runUntil(2000) { false }
        Host.tap(activity, "HIGH PREVIEW")
        assertTrue(Host.runUntil { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("button_click") && "\"highest_preview\"" in it.msg } })
        Host.tap(activity, "LET'S SING")
        Host.runUntil { route(activity)?.startsWith("song/") == true }.let { assertTrue(route(activity).toString() + Host.textsOnScreen(activity), it) }
        assertEquals("2", arguments(activity).getString("songId"))
        assertEquals(-1, arguments(activity).getInt("transposition"))
        assertEquals(-1, accountManager.progressManager.getOrCreateLibrarySong("2").transposition)
        assertTrue(shows(activity, "Key -1"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theKeysHandleDragsTheKeyWithinTheSongsRange() {
        returningMember()
        val activity = chooseKey(-1)
        // Dragged up, the key rises a semitone for each 30 pixels, up to the top of its range; dragged down, it falls.
        drag(activity, "DRAG", -300f)
        assertTrue(shows(activity, "+1 (-1 to 1)"))
        drag(activity, "DRAG", 300f)
        assertTrue(shows(activity, "-1 (-1 to 1)"))
    }

    /** Drags the node showing [text] by [dy] pixels, through its compose view's touch events, in 30 moves. */
    private fun drag(activity: MainActivity, text: String, dy: Float) {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val root = roots(activity.window.decorView).first()
        val node = walk(root.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { label -> label.text == text } }
        val center = node.boundsInRoot.center
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, center.x, center.y + dy * step / 30, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..30) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 30)
    }

    /**
     * Waits for Twinkle (C4 C4 G4 G4 A4 A4 G4), sung at its own key on the tone handed to the microphone before it started, to
     * reach its result; returns the score line at the end.
     */
    private fun sing(activity: MainActivity): String {
        var score = ""
        // The song's clock moves at half real time at most, so that the pitch detector's thread keeps up with its moments.
        assertTrue(Host.runUntil(60_000, stepMillis = 10) {
            Host.textsOnScreen(activity).firstOrNull { it.startsWith("Score: ") }?.let { score = it }
            route(activity)?.startsWith("song_result") == true
        })
        return score
    }

    @Test
    fun aSongIsSungToItsResultWithTheStarsOfItsNotes() {
        returningMember()
        val activity = chooseKey(0)
        // Sung from the song's start.
        Host.sing(392.0, 60.0)
        Host.tap(activity, "LET'S SING")
        assertTrue(shows(activity, "Twinkle, twinkle, little star"))
        assertTrue(Host.runUntil(stepMillis = 20) { servers.cdn.requests.any { it.startsWith("assets/twinkle_twinkle.melody-") } })
        // Sung on G4 throughout: the G4 moments are hits, the C4 and A4 ones not (the screen's last score may lack the
        // last moment, which the result opens on).
        assertTrue(Regex("""Score: \d+% \([12] of [56] notes\)""").matches(sing(activity)))
        // Six of the seven moments were heard (the last one is never scored), two of them on their note.
        assertEquals(6f / 7, arguments(activity).getFloat("notesPercentage"), 0.001f)
        assertEquals(2f / 7, arguments(activity).getFloat("timingPercentage"), 0.001f)
        assertTrue(shows(activity, "3.0 / 3"))
    }

    /** A moment is a hit when sung on its note or an octave from it, else a miss; SING AGAIN sings it afresh. */
    @Test
    fun aMomentIsHitOnItsNoteOrAnOctaveAwayAndMissedOffIt() {
        returningMember()
        val activity = chooseKey(0)
        Host.sing(196.0, 60.0)
        Host.tap(activity, "LET'S SING")
        assertTrue(Regex("""Score: \d+% \([12] of [56] notes\)""").matches(sing(activity)))
        // The two G4 moments are locked, of the seven sung notes (six when the last is not yet in when the result opens).
        val timing = arguments(activity).getFloat("timingPercentage")
        assertTrue("$timing", timing == 2f / 7 || timing == 2f / 6)
        // Sung before the song starts again, so that no moment of it hears the last tone.
        Host.sing(300.0, 60.0)
        Host.tap(activity, "SING AGAIN")
        assertTrue(Host.runUntil { route(activity)?.startsWith("song/") == true })
        // Off every note: only the first moment may count, when it is scored before a pitch is heard (the song's controller
        // starts the sung notes on the melody's first).
        assertTrue(Regex("""Score: \d+% \([01] of [56] notes\)""").matches(sing(activity)))
        assertEquals(0f, arguments(activity).getFloat("timingPercentage"))
    }

    /**
     * The app going to the background (not a rotation) pauses a song, which holds where it is until play; the vocals'
     * volume goes 50, 100, 0, 50 %. (The pause is the activity's: a tap on Pause while the player is still starting
     * resumes it instead, so a tap can't be timed here.)
     */
    @Test
    fun aSongPausedInTheBackgroundHoldsUntilPlayAndItsVocalsCycle() {
        returningMember()
        val activity = chooseKey(0)
        Host.tap(activity, "LET'S SING")
        assertTrue(shows(activity, "Pause"))
        // Paused once the song plays (a moment of its melody, from 0.5 s on, is shown).
        Host.runUntil(stepMillis = 20) { Host.textsOnScreen(activity).any { it.startsWith("Melody: ") && !it.startsWith("Melody: -") } }
            .let { assertTrue(route(activity).toString() + Host.textsOnScreen(activity), it) }
        started.last().pause()
        assertTrue(shows(activity, "Play"))
        // The game's pause menu (DropdownMenuLambda's other kind) offers Replay and Continue while paused.
        assertTrue(shows(activity, "Continue") && shows(activity, "Replay"))
        started.last().resume()
        // Twinkle lasts 4 s.
        Host.runUntil(10_000) { false }
        assertTrue(route(activity)!!.startsWith("song/"))
        for (volume in listOf(100, 0, 50)) {
            Host.tap(activity, "Vocals ")
            assertTrue(shows(activity, "Vocals $volume%"))
        }
        Host.tap(activity, "Play")
        assertTrue(Host.runUntil { route(activity)?.startsWith("song_result") == true })
    }

    /** The song's position slider seeks: let go at 2.6 s, the song sings on from its A4 moments there. */
    @Test
    fun theSongsSliderSeeksItWhereItIsLetGo() {
        returningMember()
        val activity = chooseKey(0)
        Host.tap(activity, "LET'S SING")
        assertTrue(Host.runUntil(stepMillis = 20) { Host.textsOnScreen(activity).any { it.startsWith("Melody: C4") } })
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val slider = walk(roots(activity.window.decorView).first().semanticsOwner.rootSemanticsNode)
            .single { SemanticsActions.SetProgress in it.config }
        // Twinkle's moments run 0.5 s apart from 0.5 s: C4 C4 G4 G4 A4 A4 G4.
        assertEquals(0f..4f, slider.config[SemanticsProperties.ProgressBarRangeInfo].range)
        slider.config[SemanticsActions.SetProgress].action!!(2.6f)
        // Played on from there, not from 1 s: within a second of song time A4 is the melody's note.
        assertTrue(Host.runUntil(1500, stepMillis = 20) { Host.textsOnScreen(activity).any { it.startsWith("Melody: A4") } })
        assertTrue(Host.runUntil { route(activity)?.startsWith("song_result") == true })
    }

    @Test
    fun thePitchOfAToneIsDetected() {
        val detector = PitchDetector(component.experimentsManagerProvider.get())
        for (hz in listOf(196.0, 440.0)) {
            val tone = FloatArray(PitchDetector.SAMPLE_COUNT) { (0.5 * sin(2 * PI * hz * it / PitchDetector.SAMPLE_RATE)).toFloat() }
            assertEquals(hz.toFloat(), PitchDetector.detectPitch(detector, tone), 1f)
        }
        assertEquals(0f, PitchDetector.detectPitch(detector, FloatArray(PitchDetector.SAMPLE_COUNT)))
    }

    /** The result's CLOSE (SongResultDispatch's action button) is logged and goes back to the library, where the song was chosen. */
    @Test
    fun aResultIsClosedByItsCloseButton() {
        returningMember()
        val activity = chooseKey(0)
        Host.tap(activity, "LET'S SING")
        assertTrue(Host.runUntil(60_000) { route(activity)?.startsWith("song_result") == true })
        assertTrue(shows(activity, "CLOSE"))
        Host.tap(activity, "CLOSE")
        assertTrue(Host.runUntil { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("button_click") && "\"close\"" in it.msg } })
        Host.runUntil { route(activity) == "library" }.let { assertTrue(route(activity).toString(), it) }
    }

    /** The stars of a result are the notes' fraction in bands, half a star apart; what lies outside 0 to 1 gets none. */
    @Test
    fun theStarsOfAResultFollowItsNotes() {
        fun stars(notes: Float) = SongResultViewModel(
            app, component.analyticsLoggerProvider.get(),
            SavedStateHandle(mapOf("songId" to "2", "transposition" to 0, "notesPercentage" to notes, "timingPercentage" to 0f)),
            component.songLibraryProvider.get()
        ).timingPercentage.value
        assertEquals(
            listOf(0f, 0f, 0.5f, 1f, 1.5f, 2f, 2.5f, 3f, 3f, 0f),
            listOf(0f, 0.05f, 0.1f, 0.2f, 0.3f, 0.5f, 0.8f, 0.81f, 1f, 1.01f).map(::stars)
        )
    }

    /** A returning user (a [member], with the microphone allowed, or not) who liked Amazing Grace and Twinkle and has opened the library. */
    private fun likedTwoSongs(member: Boolean): MainActivity {
        if (member) returningMember() else {
            val account = servers.backend.createAccount("singer@example.com")
            accountManager.progressManager.singerData.finishedOnboarding = true
            accountManager.accountInfo = AccountInfo(account.accountID, account.email, MembershipInfo("free", "", "", "", "", isTrialPeriod = 0), "")
            accountManager.accessToken = servers.backend.openSession(account)
        }
        for (id in listOf("1", "2")) accountManager.progressManager.putLibrarySong(id, LibrarySongData(isLiked = true), false)
        accountManager.progressManager.singerData.seenEvents.add("unlocked_songs_4")
        val activity = start()
        Host.tap(activity, "Playlist")
        assertTrue(Host.runUntil { route(activity) == "playlist" })
        assertTrue(shows(activity, "Amazing Grace"))
        assertTrue(shows(activity, "Twinkle, Twinkle, Little Star"))
        return activity
    }

    @Test
    fun aSongIsRemovedFromThePlaylistAndPlayLeadsANonMemberOnceTheMicrophoneIsAllowedToThePaywall() {
        val activity = likedTwoSongs(member = false)
        Host.tap(activity, "Remove")
        assertTrue(shows(activity, "Remove \"Amazing Grace\" from your playlist?"))
        Host.tap(activity, "REMOVE")
        assertTrue(Host.runUntil { "Amazing Grace" !in Host.textsOnScreen(activity) })
        assertEquals(false, accountManager.progressManager.getLibrarySong("1")!!.isLiked)
        assertTrue(shows(activity, "Twinkle, Twinkle, Little Star"))
        // Play asks for the microphone first and waits on the playlist until it's allowed.
        Host.tap(activity, "Play")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        Host.runUntil(1000) { false }
        assertEquals("playlist", route(activity))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(Host.runUntil { route(activity)?.startsWith("paywall") == true })
    }

    /** Answers the microphone's last request as the system does, which also ends that request, so that another may be made. */
    private fun answerMicrophone(activity: MainActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
    }

    /**
     * A song tapped on a non-member's playlist asks for the microphone: refused, the microphone-denied screen shows,
     * with the way to the app's settings, until it is closed; allowed, the paywall opens (TextPlacement 8: without
     * the tapped song).
     */
    @Test
    fun aPlaylistSongLeadsToThePaywallOnceTheMicrophoneIsAllowedAndARefusalShowsTheDeniedScreen() {
        val activity = likedTwoSongs(member = false)
        Host.tap(activity, "Twinkle, Twinkle, Little Star")
        answerMicrophone(activity, granted = false)
        assertTrue(shows(activity, "Vocalia needs to access your microphone"))
        Host.tap(activity, "GO TO SETTINGS")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        Host.tap(activity, "Close")
        assertTrue(shows(activity, "Twinkle, Twinkle, Little Star"))
        assertEquals("playlist", route(activity))
        Host.tap(activity, "Twinkle, Twinkle, Little Star")
        answerMicrophone(activity, granted = true)
        assertTrue(Host.runUntil { route(activity)?.startsWith("paywall") == true })
        assertNull(arguments(activity).getString("songId"))
    }

    /** A member's player sings the liked songs one after another: next skips on, and a song's end goes on to the next. */
    @Test
    fun aMembersPlaylistPlaysItsSongsOneAfterAnother() {
        val activity = likedTwoSongs(member = true)
        Host.tap(activity, "Play")
        assertTrue(Host.runUntil { route(activity)?.startsWith("playlist_player") == true })
        assertTrue(shows(activity, "Amazing grace"))
        Host.tap(activity, "Next")
        assertTrue(shows(activity, "Twinkle, twinkle, little star"))
        assertTrue(shows(activity, "Score: 0% (0 of 6 notes)"))
        assertTrue(shows(activity, "Amazing grace"))
    }
}
