package com.melnora.simplysingdroid

import android.os.Looper
import app.cheats.SelectedExperimentPrefs
import app.init.ApplicationComponent
import com.melnora.simplysingdroid.services.cheats.Cheat
import launch.Host
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The developer options: unlocked by the onboarding welcome's secret taps, their tabs, an experiment overridden. */
@RunWith(RobolectricTestRunner::class)
class CheatsJobsTest : JobsTest() {
    /** A fresh install: the start leads to the onboarding's welcome. */
    private fun start(): MainActivity {
        val activity = launch()
        assertTrue(Host.runUntil { route(activity) == "onboarding_container" })
        assertTrue(Host.runUntil { "GET STARTED" in Host.textsOnScreen(activity) })
        return activity
    }

    // Drawn each time: the experiments tab is a lazy list, whose items appear once it is laid out.
    private fun shows(activity: MainActivity, text: String) = Host.runUntil { drawn(activity); text in Host.textsOnScreen(activity) }

    private fun drawn(activity: MainActivity) = Host.screenshot(activity, File(System.getProperty("java.io.tmpdir"), "cheats.png"))

    private fun tapSecrets(activity: MainActivity, vararg zones: Int) = zones.forEach { Host.tap(activity, "secret $it") }

    @Test
    fun theWelcomesSecretTapsOpenTheDeveloperOptionsWhereAnExperimentOverrideChangesWhatTheAppReads() {
        val activity = start()
        val experiments = component.experimentsManagerProvider.get()
        val liveValue = experiments.getBooleanExperiment("showRangeButtonInJourneySong", true)
        tapSecrets(activity, 4, 7, 10, 2)
        assertTrue(Host.runUntil { component.cheatsManagerProvider.get().enabled })
        // The next screen's container reads the unlock switch.
        Host.tap(activity, "LOG IN")
        assertTrue(Host.runUntil { route(activity)?.startsWith("log_in") == true })
        assertTrue(shows(activity, "Developer options"))
        Host.tap(activity, "Developer options")
        assertTrue(shows(activity, "UnlockAllLevels"))
        Host.tap(activity, "MockLevels")
        assertTrue(Host.runUntil { component.cheatsManagerProvider.get().isEnabled(Cheat.MockLevels) })
        Host.tap(activity, "TEST_JSON")
        assertTrue(Host.runUntil { Host.textsOnScreen(activity).any { "non_optiners_poll" in it } })
        Host.tap(activity, "EXPERIMENTS")
        val bucket = if (liveValue) "ContentB" else "ContentA"
        assertTrue(shows(activity, "journey_song_range_button: N/A"))
        // Listed for LIVE and for TEST.
        assertTrue(Host.runUntil { drawn(activity); Host.textsOnScreen(activity).count { it == "journey_song_range_button: N/A" } == 2 })
        // Its name opens the menu of its buckets.
        Host.tap(activity, "journey_song_range_button: N/A")
        assertTrue(shows(activity, bucket))
        Host.tap(activity, bucket)
        assertTrue(shows(activity, "journey_song_range_button: $bucket"))
        assertEquals(!liveValue, experiments.getBooleanExperiment("showRangeButtonInJourneySong", liveValue))
        // Kept: the overrides read back from the preferences.
        val kept = SelectedExperimentPrefs(app, component.analyticsPreferencesProvider.get())
        assertEquals(bucket, kept.selectedBucketMap["journey_song_range_button"])
        Host.tap(activity, "CONFIG")
        assertTrue(shows(activity, "showRangeButtonInJourneySong = ${!liveValue}"))
    }

    /** Only the sequence unlocks: a wrong zone in it starts the count again. */
    @Test
    fun aWrongTapInTheSequenceLeavesTheDeveloperOptionsLocked() {
        val activity = start()
        tapSecrets(activity, 4, 7, 3, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(component.cheatsManagerProvider.get().enabled)
        Host.tap(activity, "LOG IN")
        assertTrue(Host.runUntil { route(activity)?.startsWith("log_in") == true })
        assertFalse(Host.textsOnScreen(activity).contains("Developer options"))
    }
}
