/*
 * Walks a new user through the onboarding questions to the journey by tapping visible texts in
 * order, then checks what the singer data kept. The second test skips the questions: switching the
 * cheat on while onboarding shows takes the app to the journey. It then checks the preset singer
 * stored. Both tests start with no sign-in, so launch leads to onboarding.
 */
package com.melnora.simplysingdroid

import android.os.Looper
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.services.cheats.Cheat
import launch.Host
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
import java.util.Calendar

/** The onboarding questions of a new user, from the start to the journey. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : JobsTest() {
    /**
     * Each text is waited for before its tap; the text is the assertion's message, so a failure
     * names the step it stopped at.
     */
    private fun tapAll(activity: MainActivity, vararg texts: String) = texts.forEach {
        assertTrue(it, Host.runUntil { it in Host.textsOnScreen(activity) })
        Host.tap(activity, it)
    }

    @Test
    fun aNewUserAnswersTheQuestionsAndGoesOnToTheJourney() {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity) == "onboarding_container" && "GET STARTED" in Host.textsOnScreen(activity) })
        // The order is that of the screens; "Age" is tapped to focus the field typed into next.
        tapAll(activity, "GET STARTED", "A little", "Improve my singing", "CONTINUE", "Every day", "Social media", "CONTINUE",
            "Pop", "Rock", "CONTINUE", "CONTINUE", "CONTINUE", "Female", "Age")
        Host.type(activity, "14")
        Host.tap(activity, "CONTINUE")
        // Under 16 the parents' permission is asked before the age is kept.
        assertTrue(Host.runUntil { "I have my parents permission to use Melodia" in Host.textsOnScreen(activity) })
        // yearOfBirth is still 0 at this point, since the age is only kept once the permission is
        // confirmed.
        assertEquals(0, accountManager.progressManager.singerData.yearOfBirth)
        tapAll(activity, "CONFIRM", "YES")
        assertTrue(Host.runUntil { route(activity) == "journey" })
        val singer = accountManager.progressManager.singerData
        assertTrue(singer.finishedOnboarding)
        assertEquals("female", singer.sex)
        // The year of birth is the current year minus the typed age, 14.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 14, singer.yearOfBirth)
    }

    /** The skip-levels cheat, switched on while the onboarding shows, skips the rest of it with the preset adult singer. */
    @Test
    fun theSkipLevelsCheatSkipsTheOnboardingWithThePresetSinger() {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity) == "onboarding_container" && "GET STARTED" in Host.textsOnScreen(activity) })
        // The cheat is switched on only once onboarding is on screen, so it acts on a running
        // onboarding.
        component.cheatsManagerProvider.get().setEnabled(Cheat.SkipLevels, true)
        assertTrue(Host.runUntil { route(activity) == "journey" })
        val singer = accountManager.progressManager.singerData
        assertTrue(singer.finishedOnboarding)
        assertEquals("female", singer.sex)
        // The preset singer is female and 18, so the year of birth is the current year minus 18.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, singer.yearOfBirth)
    }
}
